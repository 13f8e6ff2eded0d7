/*
 * Hands each mouse release to OptionsDialog2's jToggleButton8_mouseReleased; other mouse events
 * use MouseAdapter's empty defaults.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OptionsDialog2_jToggleButton8_mouseAdapter
    extends MouseAdapter {
    OptionsDialog2 adaptee;

    OptionsDialog2_jToggleButton8_mouseAdapter(OptionsDialog2 adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseReleased(MouseEvent e) {
        adaptee.jToggleButton8_mouseReleased(e);
    }
}
