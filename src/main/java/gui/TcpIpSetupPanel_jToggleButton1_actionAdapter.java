/*
 * Action listener for the host button. It passes each ActionEvent unchanged to
 * jToggleButton1_actionPerformed on the panel it was built with.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TcpIpSetupPanel_jToggleButton1_actionAdapter implements ActionListener {
  TcpIpSetupPanel adaptee;

  TcpIpSetupPanel_jToggleButton1_actionAdapter(TcpIpSetupPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton1_actionPerformed(e);
  }
}
