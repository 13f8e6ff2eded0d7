/*
 * Passes every action event from the panel's third toggle button to
 * jToggleButton3_actionPerformed, which selects bias 3.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvantagePanel_jToggleButton3_actionAdapter implements ActionListener {
	AdvantagePanel adaptee;

	AdvantagePanel_jToggleButton3_actionAdapter(AdvantagePanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButton3_actionPerformed(e);
	}
}
