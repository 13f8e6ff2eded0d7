/*
 * Forwards both focus-gained and focus-lost events to the matching this_focusGained and
 * this_focusLost methods of the WarWindow it holds.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class WarWindow_this_focusAdapter extends FocusAdapter {
	
    WarWindow adaptee;
    
    WarWindow_this_focusAdapter(WarWindow adaptee) {

    	this.adaptee = adaptee;
    
    }
    	
    public void focusLost( FocusEvent e ) {

    	adaptee.this_focusLost(e);
    
    }

    public void focusGained( FocusEvent e ) {
    	
    	adaptee.this_focusGained(e);
    
    }

}
