/*
 * Forwards mouse presses on the credits screen's centre text column to Credits, which moves on one
 * page.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Credits_jPanel1_mouseAdapter extends MouseAdapter {
  Credits adaptee;

  Credits_jPanel1_mouseAdapter(Credits adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void mousePressed(MouseEvent e) {
    adaptee.jPanel1_mousePressed(e);
  }
}
