/*
 * Passes button action events on to jButton1_actionPerformed of the TwoSelectionDialog it was
 * created with.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThreeSelectionDialog_jButton1_actionAdapter implements ActionListener {
  TwoSelectionDialog adaptee;

  ThreeSelectionDialog_jButton1_actionAdapter(TwoSelectionDialog adaptee) {
    this.adaptee = adaptee;
  }
	public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
