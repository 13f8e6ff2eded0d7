/*
 * Forwards mouse presses on the third toggle button to SelectTechPanel.jRadioButton3_mousePressed,
 * which selects tech index 2.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectTechPanel_jRadioButton3_mouseAdapter extends MouseAdapter {
  SelectTechPanel adaptee;

  SelectTechPanel_jRadioButton3_mouseAdapter(SelectTechPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.jRadioButton3_mousePressed(e);
  }
}
