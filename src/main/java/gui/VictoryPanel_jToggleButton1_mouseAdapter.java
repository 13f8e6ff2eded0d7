/*
 * Passes mouse releases on jToggleButton1 to VictoryPanel.jToggleButton1_mouseReleased. Every
 * other mouse callback keeps MouseAdapter's empty default.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VictoryPanel_jToggleButton1_mouseAdapter extends MouseAdapter {

    VictoryPanel adaptee;
    
    VictoryPanel_jToggleButton1_mouseAdapter(VictoryPanel adaptee ) {

    	this.adaptee = adaptee;
    
    }
    	
    public void mouseReleased( MouseEvent e ) {

    	adaptee.jToggleButton1_mouseReleased(e);
    
    }

}
