/*
 * Relays window activation events into BeginTurnDialog's this_windowActivated handler; other
 * window events are ignored.
 */
package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class BeginTurnDialog_this_windowAdapter extends WindowAdapter {
	BeginTurnDialog adaptee;

	BeginTurnDialog_this_windowAdapter(BeginTurnDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void windowActivated(WindowEvent e) {
		adaptee.this_windowActivated(e);
	}
}
