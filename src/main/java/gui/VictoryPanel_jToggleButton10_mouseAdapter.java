/*
 * Passes mouse releases on jToggleButton10 to VictoryPanel.jToggleButton10_mouseReleased. Every
 * other mouse callback keeps MouseAdapter's empty default.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VictoryPanel_jToggleButton10_mouseAdapter extends MouseAdapter {

    VictoryPanel adaptee;
    
    VictoryPanel_jToggleButton10_mouseAdapter(VictoryPanel adaptee ) {

    	this.adaptee = adaptee;
    
    }
    	
    public void mouseReleased( MouseEvent e ) {

    	adaptee.jToggleButton10_mouseReleased(e);
    
    }

}
