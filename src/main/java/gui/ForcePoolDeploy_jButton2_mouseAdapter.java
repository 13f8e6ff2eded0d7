/*
 * Forwards each mouse press on the right arrow to ForcePoolDeploy.jButton2_mousePressed, which
 * pages the slot row forward by one.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ForcePoolDeploy_jButton2_mouseAdapter extends MouseAdapter {
    ForcePoolDeploy adaptee;

    ForcePoolDeploy_jButton2_mouseAdapter(ForcePoolDeploy adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        adaptee.jButton2_mousePressed(e);
    }
}
