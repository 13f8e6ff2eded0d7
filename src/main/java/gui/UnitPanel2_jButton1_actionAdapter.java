/*
 * Forwards each action event, unchanged, to jButton1_actionPerformed on the UnitPanel2 passed to
 * the constructor, acting as its ActionListener.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UnitPanel2_jButton1_actionAdapter implements ActionListener {
  UnitPanel2 adaptee;

  UnitPanel2_jButton1_actionAdapter(UnitPanel2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
