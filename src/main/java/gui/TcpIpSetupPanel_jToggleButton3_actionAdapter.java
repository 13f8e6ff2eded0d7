/*
 * Action listener for the join button. It passes each ActionEvent unchanged to
 * jToggleButton3_actionPerformed on the panel it was built with.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TcpIpSetupPanel_jToggleButton3_actionAdapter implements ActionListener {
  TcpIpSetupPanel adaptee;

  TcpIpSetupPanel_jToggleButton3_actionAdapter(TcpIpSetupPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton3_actionPerformed(e);
  }
}
