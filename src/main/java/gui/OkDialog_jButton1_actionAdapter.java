/*
 * Forwards action events from OkDialog's button to jButton1_actionPerformed, which plays a click
 * when a game exists and hides the dialog.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkDialog_jButton1_actionAdapter
    implements ActionListener {
    OkDialog adaptee;

    OkDialog_jButton1_actionAdapter(OkDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
