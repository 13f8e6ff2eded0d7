/*
 * Forwards mouse presses on the second toggle button to
 * SelectTechPanel.jRadioButton2_mousePressed, which selects tech index 1.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SelectTechPanel_jRadioButton2_mouseAdapter extends MouseAdapter {
  SelectTechPanel adaptee;

  SelectTechPanel_jRadioButton2_mouseAdapter(SelectTechPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e) {
    adaptee.jRadioButton2_mousePressed(e);
  }
}
