/*
 * Passes every action event from the panel's first toggle button to
 * jToggleButton1_actionPerformed, which selects bias 1.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvantagePanel_jToggleButton1_actionAdapter implements ActionListener {
	AdvantagePanel adaptee;

	AdvantagePanel_jToggleButton1_actionAdapter(AdvantagePanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButton1_actionPerformed(e);
	}
}
