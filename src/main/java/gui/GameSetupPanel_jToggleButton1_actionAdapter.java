/*
 * Forwards each action event to GameSetupPanel.jToggleButton1_actionPerformed on the panel given
 * to the constructor, adding no logic of its own.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GameSetupPanel_jToggleButton1_actionAdapter implements ActionListener {
  GameSetupPanel adaptee;

  GameSetupPanel_jToggleButton1_actionAdapter(GameSetupPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton1_actionPerformed(e);
  }
}
