/*
 * Calls GameModeSelection2.this_windowActivated when a window this adapter listens to becomes
 * active; all other window events are ignored.
 */
package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GameModeSelection2_this_windowAdapter extends WindowAdapter {
  GameModeSelection2 adaptee;

  GameModeSelection2_this_windowAdapter(GameModeSelection2 adaptee) {
    this.adaptee = adaptee;
  }
  public void windowActivated(WindowEvent e) {
    adaptee.this_windowActivated(e);
  }
}
