/*
 * Adapter that forwards mouse presses on a ForcePoolPurchase panel to its this_mousePressed
 * handler, whatever the panel's name suggests.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ForcePoolPanel_this_mouseAdapter extends MouseAdapter{

    ForcePoolPurchase adaptee;

    ForcePoolPanel_this_mouseAdapter(ForcePoolPurchase adaptee) {
        this.adaptee = adaptee;
    }
    
    public void mousePressed(MouseEvent e) {
        adaptee.this_mousePressed(e);
    }
}
