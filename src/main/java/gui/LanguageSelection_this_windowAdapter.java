/*
 * Forwards each window activation to the LanguageSelection screen's this_windowActivated handler;
 * other window events fall through to WindowAdapter's empty defaults.
 */
package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class LanguageSelection_this_windowAdapter extends WindowAdapter {
    LanguageSelection adaptee;

    LanguageSelection_this_windowAdapter(LanguageSelection adaptee) {
        this.adaptee = adaptee;
    }

    public void windowActivated(WindowEvent e) {
        adaptee.this_windowActivated(e);
    }
}
