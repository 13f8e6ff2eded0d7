/*
 * Forwards close button actions to ForcePoolDeploy.jToggleButton1_actionPerformed, which plays a
 * click and has the war window close the force pool.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForcePoolDeploy_jToggleButton1_actionAdapter implements ActionListener {
    ForcePoolDeploy adaptee;

    ForcePoolDeploy_jToggleButton1_actionAdapter(ForcePoolDeploy adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jToggleButton1_actionPerformed(e);
    }
}
