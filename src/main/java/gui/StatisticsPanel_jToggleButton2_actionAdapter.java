/*
 * Passes action events from the listener it is registered on to
 * StatisticsPanel.jToggleButton2_actionPerformed on the panel it was given.
 */
package gui;

import java.awt.event.ActionEvent;

class StatisticsPanel_jToggleButton2_actionAdapter implements java.awt.event.ActionListener {
	
	StatisticsPanel adaptee;

	StatisticsPanel_jToggleButton2_actionAdapter(StatisticsPanel adaptee) {
	  this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButton2_actionPerformed(e);
	}

}
