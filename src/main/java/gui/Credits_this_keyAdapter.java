/*
 * Forwards key presses on the credits screen to Credits, which moves on one page per press.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Credits_this_keyAdapter extends KeyAdapter {
  Credits adaptee;

  Credits_this_keyAdapter(Credits adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void keyPressed(KeyEvent e) {
    adaptee.this_keyPressed(e);
  }
}
