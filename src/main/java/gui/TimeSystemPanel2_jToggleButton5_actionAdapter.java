/*
 * Forwards each action event, unchanged, to jToggleButton5_actionPerformed on the TimeSystemPanel2
 * passed to the constructor, so that panel method can act as an ActionListener.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TimeSystemPanel2_jToggleButton5_actionAdapter implements ActionListener {
  TimeSystemPanel2 adaptee;

  TimeSystemPanel2_jToggleButton5_actionAdapter(TimeSystemPanel2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton5_actionPerformed(e);
  }
}
