/*
 * Adapter that forwards mouse presses on the right arrow to jButton2_mousePressed of its
 * ForcePoolPurchase.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ForcePoolPurchase_jButton2_mouseAdapter extends MouseAdapter{

    ForcePoolPurchase adaptee;

    ForcePoolPurchase_jButton2_mouseAdapter(ForcePoolPurchase adaptee) {
        this.adaptee = adaptee;
    }
    
    public void mousePressed(MouseEvent e) {
        adaptee.jButton2_mousePressed(e);
    }
}
