/*
 * Forwards each mouse press on the left arrow to ForcePoolDeploy.jButton1_mousePressed, which
 * pages the slot row back by one.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ForcePoolDeploy_jButton1_mouseAdapter extends MouseAdapter {
    ForcePoolDeploy adaptee;

    ForcePoolDeploy_jButton1_mouseAdapter(ForcePoolDeploy adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        adaptee.jButton1_mousePressed(e);
    }
}
