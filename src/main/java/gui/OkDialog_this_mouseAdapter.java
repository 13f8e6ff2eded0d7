/*
 * Passes mouse presses on OkDialog to this_mousePressed, which closes the dialog on a right-button
 * press.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OkDialog_this_mouseAdapter
    extends MouseAdapter {
    OkDialog adaptee;

    OkDialog_this_mouseAdapter(OkDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void mousePressed(MouseEvent e) {
        adaptee.this_mousePressed(e);
    }
}
