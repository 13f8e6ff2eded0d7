/*
 * Forwards mouse presses on the credits panel itself to Credits, which moves on one page per
 * press.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Credits_this_mouseAdapter extends MouseAdapter {
  Credits adaptee;

  Credits_this_mouseAdapter(Credits adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void mousePressed(MouseEvent e) {
    adaptee.this_mousePressed(e);
  }
}
