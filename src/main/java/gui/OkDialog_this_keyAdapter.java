/*
 * Passes each key press on OkDialog to this_keyPressed; only Enter does anything there.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OkDialog_this_keyAdapter
    extends KeyAdapter {
    OkDialog adaptee;

    OkDialog_this_keyAdapter(OkDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.this_keyPressed(e);
    }
}
