/*
 * Passes action events from the listener it is registered on to
 * StatisticsPanel.jToggleButton1_actionPerformed on the panel it was given.
 */
package gui;

import java.awt.event.ActionEvent;

class StatisticsPanel_jToggleButton1_actionAdapter implements java.awt.event.ActionListener {
	
	StatisticsPanel adaptee;

	StatisticsPanel_jToggleButton1_actionAdapter(StatisticsPanel adaptee) {
	  this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButton1_actionPerformed(e);
	}

}
