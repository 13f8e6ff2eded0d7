/*
 * Forwards only key-typed events to jLabel12_keyTyped on the UnitPanel2 given; key presses and
 * releases are ignored by KeyAdapter.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UnitPanel2_jLabel12_keyAdapter extends KeyAdapter {
  UnitPanel2 adaptee;

  UnitPanel2_jLabel12_keyAdapter(UnitPanel2 adaptee) {
    this.adaptee = adaptee;
  }
  @Override
public void keyTyped(KeyEvent e) {
    adaptee.jLabel12_keyTyped(e);
  }
}
