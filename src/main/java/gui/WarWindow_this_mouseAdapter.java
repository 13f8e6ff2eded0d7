/*
 * Forwards mouse presses and mouse exits to the WarWindow. Clicks, releases and enters keep
 * MouseAdapter's empty defaults.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WarWindow_this_mouseAdapter extends MouseAdapter {
	
    WarWindow adaptee;
    
    WarWindow_this_mouseAdapter( WarWindow adaptee ) {

    	this.adaptee = adaptee;
    
    }
    
    public void mousePressed( MouseEvent e ) {

    	adaptee.this_mousePressed(e);
    
    }

    public void mouseExited( MouseEvent e ) {

    	adaptee.this_mouseExited(e);
    	
    }

}
