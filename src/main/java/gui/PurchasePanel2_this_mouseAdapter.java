/*
 * Forwards each mouse press on a PurchasePanel2 to its this_mousePressed handler.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PurchasePanel2_this_mouseAdapter extends MouseAdapter{
	PurchasePanel2 adaptee;

	PurchasePanel2_this_mouseAdapter(PurchasePanel2 adaptee){
		this.adaptee = adaptee;
	}
	public void mousePressed(MouseEvent e) {
		adaptee.this_mousePressed(e);
	}
}
