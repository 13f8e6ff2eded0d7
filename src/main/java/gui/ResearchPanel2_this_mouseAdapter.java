/*
 * Forwards presses on the research panel's own background to ResearchPanel2.this_mousePressed,
 * which reacts to a right click.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ResearchPanel2_this_mouseAdapter extends MouseAdapter {
  ResearchPanel2 adaptee;
  ResearchPanel2_this_mouseAdapter(ResearchPanel2 adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void mousePressed(MouseEvent e) {
    adaptee.this_mousePressed(e);
  }
}
