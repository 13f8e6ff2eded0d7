/*
 * Forwards action events from jToggleButton10 to VictoryPanel.jToggleButton10_actionPerformed on
 * the panel given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VictoryPanel_jToggleButton10_actionAdapter implements ActionListener {

	VictoryPanel adaptee;
  
	VictoryPanel_jToggleButton10_actionAdapter(VictoryPanel adaptee) {

		this.adaptee = adaptee ;
		
	}
	
	public void actionPerformed(ActionEvent e) {

		adaptee.jToggleButton10_actionPerformed(e);
	
	}

}
