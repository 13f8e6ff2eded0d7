/*
 * Forwards mouse presses and releases, unchanged, to the two jToggleButton1 handlers of the
 * PurchaseUnitStatsPanel given at construction; other mouse events keep MouseAdapter's empty
 * defaults.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PurchaseUnitStatsPanel_jToggleButton1_mouseAdapter extends MouseAdapter {
	PurchaseUnitStatsPanel adaptee;

	PurchaseUnitStatsPanel_jToggleButton1_mouseAdapter(
			PurchaseUnitStatsPanel adaptee
	) {
		this.adaptee = adaptee;
	}
	public void mousePressed(MouseEvent e) {
		adaptee.jToggleButton1_mousePressed(e);
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.jToggleButton1_mouseReleased(e);
	}
}
