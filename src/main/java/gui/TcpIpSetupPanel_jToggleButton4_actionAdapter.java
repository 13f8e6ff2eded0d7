/*
 * Action listener for the first bottom-row button. It passes each ActionEvent unchanged to
 * jToggleButton4_actionPerformed on the panel it was built with.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TcpIpSetupPanel_jToggleButton4_actionAdapter implements ActionListener {
  TcpIpSetupPanel adaptee;

  TcpIpSetupPanel_jToggleButton4_actionAdapter(TcpIpSetupPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton4_actionPerformed(e);
  }
}
