/*
 * Forwards each action event to GameModeSelection2.jButton3_actionPerformed on the panel given to
 * the constructor, adding no logic of its own.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GameModeSelection2_jButton3_actionAdapter implements ActionListener {
  GameModeSelection2 adaptee;

  GameModeSelection2_jButton3_actionAdapter(GameModeSelection2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton3_actionPerformed(e);
  }
}
