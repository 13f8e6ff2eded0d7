/*
 * Passes mouse releases on jToggleButton2 to VictoryPanel.jToggleButton2_mouseReleased. Every
 * other mouse callback keeps MouseAdapter's empty default.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VictoryPanel_jToggleButton2_mouseAdapter extends MouseAdapter {

    VictoryPanel adaptee;
    
    VictoryPanel_jToggleButton2_mouseAdapter(VictoryPanel adaptee ) {

    	this.adaptee = adaptee;
    
    }
    	
    public void mouseReleased( MouseEvent e ) {

    	adaptee.jToggleButton2_mouseReleased(e);
    
    }

}
