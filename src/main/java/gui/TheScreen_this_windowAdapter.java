/*
 * Passes window activation and deactivation events on to the matching handlers in TheScreen.
 */
package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TheScreen_this_windowAdapter extends WindowAdapter {
  TheScreen adaptee;
  
	TheScreen_this_windowAdapter(TheScreen adaptee) {
    this.adaptee = adaptee;
  }
	public void windowActivated(WindowEvent e) {
    adaptee.this_windowActivated(e);
  }
	public void windowDeactivated(WindowEvent e) {
    adaptee.this_windowDeactivated(e);
  }
}
