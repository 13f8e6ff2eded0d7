/*
 * Forwards mouse-release events to GameModeSelection2.jButton1_mouseReleased; the other inherited
 * MouseAdapter callbacks stay empty and ignore their events.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GameModeSelection2_jButton1_mouseAdapter extends MouseAdapter {
  GameModeSelection2 adaptee;

  GameModeSelection2_jButton1_mouseAdapter(GameModeSelection2 adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jButton1_mouseReleased(e);
  }
}
