/*
 * Forwards each action event from OkDialogLarge's button to jButton1_actionPerformed, which plays
 * a click and hides the dialog.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkDialogLarge_jButton1_actionAdapter
    implements ActionListener {
    OkDialogLarge adaptee;

    OkDialogLarge_jButton1_actionAdapter(OkDialogLarge adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
