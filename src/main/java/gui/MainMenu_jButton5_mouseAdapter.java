/*
 * Relays jButton5 mouse enter and exit events to a MainMenu.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Other mouse events keep MouseAdapter's empty defaults and are ignored here.
 */
class MainMenu_jButton5_mouseAdapter extends MouseAdapter {
    MainMenu adaptee;

    MainMenu_jButton5_mouseAdapter(MainMenu adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseEntered(MouseEvent e) {
        adaptee.jButton5_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        adaptee.jButton5_mouseExited(e);
    }
}
