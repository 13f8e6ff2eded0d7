/*
 * Forwards action events from jToggleButton1 to VictoryPanel.jToggleButton1_actionPerformed on the
 * panel given to the constructor.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VictoryPanel_jToggleButton1_actionAdapter implements ActionListener {

	VictoryPanel adaptee;
 
	VictoryPanel_jToggleButton1_actionAdapter(VictoryPanel adaptee) {

		this.adaptee = adaptee;
	
	}
	
//	process commands
	public void actionPerformed(ActionEvent e) {
		
		adaptee.jToggleButton1_actionPerformed(e);
	
	}

}
