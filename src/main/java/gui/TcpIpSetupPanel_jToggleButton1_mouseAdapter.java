/*
 * Mouse listener for the host button. Only mouse release is passed on, to
 * jToggleButton1_mouseReleased, which sets the server role and the connect phase.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TcpIpSetupPanel_jToggleButton1_mouseAdapter extends MouseAdapter {
  TcpIpSetupPanel adaptee;

  TcpIpSetupPanel_jToggleButton1_mouseAdapter(TcpIpSetupPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jToggleButton1_mouseReleased(e);
  }
}
