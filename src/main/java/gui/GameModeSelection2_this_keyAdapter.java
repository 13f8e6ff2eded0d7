/*
 * Passes key-press events to GameModeSelection2.this_keyPressed; key releases and typed keys fall
 * through to the empty KeyAdapter methods.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class GameModeSelection2_this_keyAdapter extends KeyAdapter {
  GameModeSelection2 adaptee;

  GameModeSelection2_this_keyAdapter(GameModeSelection2 adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.this_keyPressed(e);
  }
}
