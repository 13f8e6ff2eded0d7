/*
 * Forwards each mouse press on the jPanel12 (Destroyer) box to
 * UnitSelectionPanel.jPanel12_mousePressed; MouseAdapter's defaults ignore other mouse events.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class UnitSelectionPanel_jPanel12_mouseAdapter extends MouseAdapter {
  UnitSelectionPanel adaptee;
  UnitSelectionPanel_jPanel12_mouseAdapter(UnitSelectionPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jPanel12_mousePressed(e);
  }
}
