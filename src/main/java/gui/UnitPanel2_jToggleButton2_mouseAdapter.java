/*
 * Forwards only mouse releases to jToggleButton2_mouseReleased on the UnitPanel2 given; every
 * other mouse event falls to MouseAdapter's empty defaults.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class UnitPanel2_jToggleButton2_mouseAdapter extends MouseAdapter {
  UnitPanel2 adaptee;

  UnitPanel2_jToggleButton2_mouseAdapter(UnitPanel2 adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void mouseReleased(MouseEvent e) {
    adaptee.jToggleButton2_mouseReleased(e);
  }
}
