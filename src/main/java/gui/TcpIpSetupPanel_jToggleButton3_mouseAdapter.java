/*
 * Mouse listener for the join button. Only mouse release is passed on, to
 * jToggleButton3_mouseReleased, which sets the client role, the address and the connect phase.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TcpIpSetupPanel_jToggleButton3_mouseAdapter extends MouseAdapter {
  TcpIpSetupPanel adaptee;

  TcpIpSetupPanel_jToggleButton3_mouseAdapter(TcpIpSetupPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jToggleButton3_mouseReleased(e);
  }
}
