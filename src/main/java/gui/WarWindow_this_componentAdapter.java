/*
 * Forwards resize events to the WarWindow's this_componentResized. Move, show and hide events keep
 * ComponentAdapter's empty defaults.
 */
package gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class WarWindow_this_componentAdapter extends ComponentAdapter {
	
    WarWindow adaptee;
    
    WarWindow_this_componentAdapter( WarWindow adaptee ) {

    	this.adaptee = adaptee;
    
    }
    
    public void componentResized( ComponentEvent e ) {

    	adaptee.this_componentResized(e);
    
    }

}
