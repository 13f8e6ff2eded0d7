/*
 * Forwards only mouse releases to jButton1_mouseReleased on the UnitPanel2 given; every other
 * mouse event falls to MouseAdapter's empty defaults.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class UnitPanel2_jButton1_mouseAdapter extends MouseAdapter {
  UnitPanel2 adaptee;
  
  UnitPanel2_jButton1_mouseAdapter(UnitPanel2 adaptee) {
    this.adaptee = adaptee;
  }
  
  @Override
  public void mouseReleased(MouseEvent e) {
    adaptee.jButton1_mouseReleased(e);
  }
}
