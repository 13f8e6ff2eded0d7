/*
 * Adapter that forwards the close toggle's action events to jToggleButton1_actionPerformed of its
 * ForcePoolPurchase.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForcePoolPurchase_jToggleButton1_actionAdapter implements ActionListener{

    ForcePoolPurchase adaptee;

    ForcePoolPurchase_jToggleButton1_actionAdapter(ForcePoolPurchase adaptee) {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e) {
        adaptee.jToggleButton1_actionPerformed(e);
    }
}
