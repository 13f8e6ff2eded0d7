/*
 * Forwards action events from the unit toggle button to the HexInfoPanel handler, calling it on
 * the panel supplied at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HexInfoPanel_jToggleButton1_actionAdapter implements ActionListener {
  HexInfoPanel adaptee;

  HexInfoPanel_jToggleButton1_actionAdapter(HexInfoPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton1_actionPerformed(e);
  }
}
