/*
 * Forwards mouse presses on the first toggle button to SelectTechPanel.jRadioButton1_mousePressed,
 * which selects tech index 0.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectTechPanel_jRadioButton1_mouseAdapter extends MouseAdapter {
  SelectTechPanel adaptee;

  SelectTechPanel_jRadioButton1_mouseAdapter(SelectTechPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.jRadioButton1_mousePressed(e);
  }
}
