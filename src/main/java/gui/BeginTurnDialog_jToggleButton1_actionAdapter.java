/*
 * Relays each action event it receives, unchanged, into BeginTurnDialog's
 * jToggleButton1_actionPerformed handler on the dialog given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BeginTurnDialog_jToggleButton1_actionAdapter implements ActionListener {
	BeginTurnDialog adaptee;

	BeginTurnDialog_jToggleButton1_actionAdapter(BeginTurnDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButton1_actionPerformed(e);
	}
}
