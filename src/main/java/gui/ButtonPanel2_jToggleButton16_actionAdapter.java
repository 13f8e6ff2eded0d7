/*
 * Relays each action event it receives into ButtonPanel2's jToggleButton16_actionPerformed handler
 * on the panel given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonPanel2_jToggleButton16_actionAdapter implements ActionListener {
	ButtonPanel2 adaptee;

	ButtonPanel2_jToggleButton16_actionAdapter(ButtonPanel2 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButton16_actionPerformed(e);
	}
}
