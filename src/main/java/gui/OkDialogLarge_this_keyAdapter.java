/*
 * Passes each key press on OkDialogLarge to this_keyPressed, where only Enter acts, closing the
 * dialog.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OkDialogLarge_this_keyAdapter
    extends KeyAdapter {
    OkDialogLarge adaptee;

    OkDialogLarge_this_keyAdapter(OkDialogLarge adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.this_keyPressed(e);
    }
}
