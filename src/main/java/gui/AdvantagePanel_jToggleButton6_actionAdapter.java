/*
 * Passes every action event from the panel's sixth toggle button to
 * jToggleButton6_actionPerformed, which selects bias 6.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdvantagePanel_jToggleButton6_actionAdapter implements ActionListener {
	AdvantagePanel adaptee;

	AdvantagePanel_jToggleButton6_actionAdapter(AdvantagePanel adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButton6_actionPerformed(e);
	}
}
