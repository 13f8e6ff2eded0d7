/*
 * Forwards both kinds of mouse motion event, moves and drags, to the matching this_mouseMoved and
 * this_mouseDragged methods of the held WarWindow.
 */
package gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class WarWindow_this_mouseMotionAdapter extends MouseMotionAdapter {
	
	WarWindow adaptee;
  
	WarWindow_this_mouseMotionAdapter(WarWindow adaptee) {

		this.adaptee = adaptee;
    
	}
  
  public void mouseMoved(MouseEvent e) {
    
	  adaptee.this_mouseMoved(e);
    
  }

  public void mouseDragged(MouseEvent e) {
    
	  adaptee.this_mouseDragged(e);
    
  }

}
