/*
 * Forwards each mouse press on the jPanel11 (Sub) box to UnitSelectionPanel.jPanel11_mousePressed;
 * MouseAdapter's defaults ignore other mouse events.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class UnitSelectionPanel_jPanel11_mouseAdapter extends MouseAdapter {
  UnitSelectionPanel adaptee;
  UnitSelectionPanel_jPanel11_mouseAdapter(UnitSelectionPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jPanel11_mousePressed(e);
  }
}
