/*
 * Forwards mouse presses on the panel itself to ForcePoolDeploy.this_mousePressed, which passes
 * right clicks to the game as pixel clicks.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ForcePoolDeploy_this_mouseAdapter extends MouseAdapter {
    ForcePoolDeploy adaptee;

    ForcePoolDeploy_this_mouseAdapter(ForcePoolDeploy adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        adaptee.this_mousePressed(e);
    }
}
