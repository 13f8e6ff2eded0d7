/*
 * Forwards each windowActivated event it receives to this_windowActivated on the OptionsDialog2
 * instance given to its constructor.
 */
package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class OptionsDialog2_this_windowAdapter extends WindowAdapter {
  OptionsDialog2 adaptee;

  OptionsDialog2_this_windowAdapter(OptionsDialog2 adaptee) {
    this.adaptee = adaptee;
  }
  public void windowActivated(WindowEvent e) {
    adaptee.this_windowActivated(e);
  }
}
