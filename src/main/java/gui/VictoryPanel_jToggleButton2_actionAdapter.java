/*
 * Forwards action events from jToggleButton2 to VictoryPanel.jToggleButton2_actionPerformed on the
 * panel given to the constructor.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VictoryPanel_jToggleButton2_actionAdapter implements ActionListener {

    VictoryPanel adaptee;
    
    VictoryPanel_jToggleButton2_actionAdapter(VictoryPanel adaptee) {

    	this.adaptee = adaptee;
    
    }

    public void actionPerformed(ActionEvent e) {

    	adaptee.jToggleButton2_actionPerformed(e);
    	
    }

}
