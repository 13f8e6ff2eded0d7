/*
 * Forwards each action event, unchanged, to jLabel14_actionPerformed on the UnitPanel2 passed to
 * the constructor, acting as its ActionListener.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UnitPanel2_jLabel14_actionAdapter implements ActionListener {
  UnitPanel2 adaptee;

  UnitPanel2_jLabel14_actionAdapter(UnitPanel2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jLabel14_actionPerformed(e);
  }
}
