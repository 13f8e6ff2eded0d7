/*
 * Adapter that forwards mouse presses on the left arrow to jButton1_mousePressed of its
 * ForcePoolPurchase.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ForcePoolPurchase_jButton1_mouseAdapter extends MouseAdapter{

    ForcePoolPurchase adaptee;

    ForcePoolPurchase_jButton1_mouseAdapter(ForcePoolPurchase adaptee) {
        this.adaptee = adaptee;
    }
    
    public void mousePressed(MouseEvent e) {
        adaptee.jButton1_mousePressed(e);
    }
}
