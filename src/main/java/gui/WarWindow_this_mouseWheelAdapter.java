/*
 * Implements MouseWheelListener directly and forwards each wheel movement to the WarWindow's
 * this_mouseWheelMoved.
 */
package gui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class WarWindow_this_mouseWheelAdapter implements MouseWheelListener {

	WarWindow adaptee;
	
	WarWindow_this_mouseWheelAdapter( WarWindow adaptee ) {
		
		this.adaptee = adaptee;
		
	}
	
	public void mouseWheelMoved( MouseWheelEvent e ) {
		
		adaptee.this_mouseWheelMoved( e );
		
	}
	
}
