/*
 * Forwards each mouse release it receives to the LanguageSelection screen's
 * jToggleButton7_mouseReleased handler, passing the event on unchanged.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LanguageSelection_jToggleButton7_mouseAdapter extends MouseAdapter {
    LanguageSelection adaptee;

    LanguageSelection_jToggleButton7_mouseAdapter(LanguageSelection adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseReleased(MouseEvent e) {
        adaptee.jToggleButton7_mouseReleased(e);
    }
}
