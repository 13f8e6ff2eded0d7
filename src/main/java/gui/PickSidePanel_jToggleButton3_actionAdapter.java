/*
 * Forwards each action event from the toggle button it is attached to, to
 * jToggleButton3_actionPerformed on the PickSidePanel given to its constructor.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PickSidePanel_jToggleButton3_actionAdapter implements ActionListener {
  PickSidePanel adaptee;

  PickSidePanel_jToggleButton3_actionAdapter(PickSidePanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton3_actionPerformed(e);
  }
}
