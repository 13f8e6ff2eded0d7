/*
 * Passes the cancel button's ActionEvent to jToggleButton5_actionPerformed, which resets the game
 * and the menu and then shows the main menu again.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TcpIpSetupPanel_jToggleButton5_actionAdapter implements ActionListener {
  TcpIpSetupPanel adaptee;

  TcpIpSetupPanel_jToggleButton5_actionAdapter(TcpIpSetupPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton5_actionPerformed(e);
  }
}
