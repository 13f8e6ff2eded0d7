/*
 * Forwards each mousePressed event it receives to this_mousePressed on the OptionsDialog2 instance
 * given to its constructor.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OptionsDialog2_this_mouseAdapter extends MouseAdapter {
  OptionsDialog2 adaptee;

  OptionsDialog2_this_mouseAdapter(OptionsDialog2 adaptee) {
    this.adaptee = adaptee;
  }
  public void mousePressed(MouseEvent e) {
    adaptee.this_mousePressed(e);
  }
}
