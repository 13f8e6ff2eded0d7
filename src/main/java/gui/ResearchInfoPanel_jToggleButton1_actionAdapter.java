/*
 * Forwards every action event, unchanged, to the jToggleButton1 handler of the ResearchInfoPanel
 * given at construction.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResearchInfoPanel_jToggleButton1_actionAdapter implements ActionListener{
	ResearchInfoPanel adaptee;

	ResearchInfoPanel_jToggleButton1_actionAdapter(ResearchInfoPanel adaptee){
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButton1_actionPerformed(e);
	}
}
