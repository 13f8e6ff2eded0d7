/*
 * Forwards action events from the first time-limit button to jToggleButton1_actionPerformed of the
 * TimeSystemPanel2 given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeSystemPanel2_jToggleButton1_actionAdapter
implements ActionListener {
  TimeSystemPanel2 adaptee;

  TimeSystemPanel2_jToggleButton1_actionAdapter(TimeSystemPanel2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton1_actionPerformed(e);
  }
}
