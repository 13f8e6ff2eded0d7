/*
 * Action listener for the accept button. It passes each ActionEvent unchanged to
 * jToggleButton6_actionPerformed on the panel it was built with.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TcpIpSetupPanel_jToggleButton6_actionAdapter implements ActionListener {
  TcpIpSetupPanel adaptee;

  TcpIpSetupPanel_jToggleButton6_actionAdapter(TcpIpSetupPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton6_actionPerformed(e);
  }
}
