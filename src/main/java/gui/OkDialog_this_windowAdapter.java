/*
 * Passes OkDialog's window activation to this_windowActivated, which requests focus so key presses
 * reach the dialog.
 */
package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class OkDialog_this_windowAdapter
    extends WindowAdapter {
    OkDialog adaptee;

    OkDialog_this_windowAdapter(OkDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void windowActivated(WindowEvent e) {
        adaptee.this_windowActivated(e);
    }
}
