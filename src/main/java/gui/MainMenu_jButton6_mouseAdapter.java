/*
 * Relays jButton6 mouse enter and exit events to a MainMenu.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Other mouse events keep MouseAdapter's empty defaults and are ignored here.
 */
class MainMenu_jButton6_mouseAdapter extends MouseAdapter {
    MainMenu adaptee;

    MainMenu_jButton6_mouseAdapter(MainMenu adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseEntered(MouseEvent e) {
        adaptee.jButton6_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        adaptee.jButton6_mouseExited(e);
    }
}
