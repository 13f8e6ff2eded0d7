/*
 * Adapter that forwards mouse clicks to unitAndFlag1_mouseClicked on the ForcePoolDeploy it was
 * built with.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ForcePoolDeploy_unitAndFlag1_mouseAdapter extends MouseAdapter{

    ForcePoolDeploy adaptee;

    ForcePoolDeploy_unitAndFlag1_mouseAdapter(ForcePoolDeploy adaptee) {
        this.adaptee = adaptee;
    }
    
    public void mouseClicked(MouseEvent e) {
        adaptee.unitAndFlag1_mouseClicked(e);
    }
}
