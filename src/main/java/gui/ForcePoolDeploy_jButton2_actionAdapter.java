/*
 * Forwards action events from the right arrow to ForcePoolDeploy.jButton2_actionPerformed; paging
 * itself is done by the mouse-press handler.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForcePoolDeploy_jButton2_actionAdapter implements ActionListener {
    ForcePoolDeploy adaptee;

    ForcePoolDeploy_jButton2_actionAdapter(ForcePoolDeploy adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
