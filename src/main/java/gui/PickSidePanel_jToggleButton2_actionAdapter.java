/*
 * Forwards each action event from the toggle button it is attached to, to
 * jToggleButton2_actionPerformed on the PickSidePanel given to its constructor.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PickSidePanel_jToggleButton2_actionAdapter implements ActionListener {
  PickSidePanel adaptee;

  PickSidePanel_jToggleButton2_actionAdapter(PickSidePanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton2_actionPerformed(e);
  }
}
