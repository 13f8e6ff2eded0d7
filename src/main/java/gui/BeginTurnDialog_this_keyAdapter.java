/*
 * Relays key presses from the component it is attached to into BeginTurnDialog's this_keyPressed
 * handler.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BeginTurnDialog_this_keyAdapter extends KeyAdapter {
	BeginTurnDialog adaptee;

	BeginTurnDialog_this_keyAdapter(BeginTurnDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.this_keyPressed(e);
	}
}
