/*
 * Passes window state changes on to TheScreen.this_windowStateChanged.
 */
package gui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class TheScreen_this_windowStateAdapter implements WindowStateListener {
  TheScreen adaptee;

  TheScreen_this_windowStateAdapter(TheScreen adaptee) {
    this.adaptee = adaptee;
  }
	public void windowStateChanged(WindowEvent e) {
    adaptee.this_windowStateChanged(e);
  }
}
