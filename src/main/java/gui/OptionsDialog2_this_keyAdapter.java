/*
 * Only key presses go to OptionsDialog2's this_keyPressed; key releases and typed keys use
 * KeyAdapter's empty defaults.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OptionsDialog2_this_keyAdapter
    extends KeyAdapter {
    OptionsDialog2 adaptee;

    OptionsDialog2_this_keyAdapter(OptionsDialog2 adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.this_keyPressed(e);
    }
}
