/*
 * Passes every action event from the panel's fifth toggle button to
 * jToggleButton5_actionPerformed, which selects bias 5.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvantagePanel_jToggleButton5_actionAdapter implements ActionListener {
	AdvantagePanel adaptee;

	AdvantagePanel_jToggleButton5_actionAdapter(AdvantagePanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButton5_actionPerformed(e);
	}
}
