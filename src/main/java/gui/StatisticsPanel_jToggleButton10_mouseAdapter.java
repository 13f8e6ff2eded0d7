/*
 * Passes mouse-release events to StatisticsPanel.jToggleButton10_mouseReleased; other mouse events
 * keep MouseAdapter's empty defaults.
 */
package gui;

import java.awt.event.MouseEvent;

class StatisticsPanel_jToggleButton10_mouseAdapter extends java.awt.event.MouseAdapter {
	
	StatisticsPanel adaptee;

	StatisticsPanel_jToggleButton10_mouseAdapter(StatisticsPanel adaptee) {
	  this.adaptee = adaptee;
	}
	
	public void mouseReleased(MouseEvent e) {
		adaptee.jToggleButton10_mouseReleased(e);
	}

}
