/*
 * Passes action events from the listener it is registered on to
 * StatisticsPanel.jToggleButton10_actionPerformed on the panel it was given.
 */
package gui;

import java.awt.event.ActionEvent;

class StatisticsPanel_jToggleButton10_actionAdapter implements java.awt.event.ActionListener {
	
	StatisticsPanel adaptee;

	StatisticsPanel_jToggleButton10_actionAdapter(StatisticsPanel adaptee) {
	  this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButton10_actionPerformed(e);
	}

}
