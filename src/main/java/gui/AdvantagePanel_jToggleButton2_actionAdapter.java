/*
 * Passes every action event from the panel's second toggle button to
 * jToggleButton2_actionPerformed, which selects bias 2.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvantagePanel_jToggleButton2_actionAdapter implements ActionListener {
	AdvantagePanel adaptee;

	AdvantagePanel_jToggleButton2_actionAdapter(AdvantagePanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButton2_actionPerformed(e);
	}
}
