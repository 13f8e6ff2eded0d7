/*
 * Forwards mouse presses on the credits screen's left side panel to Credits, which moves on one
 * page.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Credits_jPanel2_mouseAdapter extends MouseAdapter {
  Credits adaptee;

  Credits_jPanel2_mouseAdapter(Credits adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void mousePressed(MouseEvent e) {
    adaptee.jPanel2_mousePressed(e);
  }
}
