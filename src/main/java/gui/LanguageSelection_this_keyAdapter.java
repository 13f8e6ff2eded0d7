/*
 * Forwards every key press to the LanguageSelection screen's this_keyPressed handler, passing the
 * event on unchanged.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LanguageSelection_this_keyAdapter extends KeyAdapter {
    LanguageSelection adaptee;

    LanguageSelection_this_keyAdapter(LanguageSelection adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.this_keyPressed(e);
    }
}
