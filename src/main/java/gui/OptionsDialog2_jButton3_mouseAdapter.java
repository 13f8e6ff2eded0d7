/*
 * Overrides only mouseReleased, so of all mouse events just releases reach OptionsDialog2's
 * jButton3_mouseReleased method.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OptionsDialog2_jButton3_mouseAdapter
    extends MouseAdapter {
    OptionsDialog2 adaptee;

    OptionsDialog2_jButton3_mouseAdapter(OptionsDialog2 adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseReleased(MouseEvent e) {
        adaptee.jButton3_mouseReleased(e);
    }
}
