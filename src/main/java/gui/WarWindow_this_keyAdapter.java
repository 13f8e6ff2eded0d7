/*
 * Forwards key presses and key releases to the WarWindow's this_keyPressed and this_keyReleased.
 * Typed keys fall through to KeyAdapter's empty method.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class WarWindow_this_keyAdapter extends KeyAdapter {
	
    WarWindow adaptee;
    
    WarWindow_this_keyAdapter(WarWindow adaptee) {
    	
    	this.adaptee = adaptee;
    
    }
    
    public void keyPressed(KeyEvent e) {
    	
    	adaptee.this_keyPressed(e);
    
    }
    
    public void keyReleased(KeyEvent e) {
    	
    	adaptee.this_keyReleased(e);
    
    }

}
