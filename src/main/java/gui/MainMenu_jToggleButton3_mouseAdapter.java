/*
 * Relays jToggleButton3 mouse enter and exit events to a MainMenu.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Other mouse events keep MouseAdapter's empty defaults and are ignored here.
 */
class MainMenu_jToggleButton3_mouseAdapter extends MouseAdapter {
    MainMenu adaptee;

    MainMenu_jToggleButton3_mouseAdapter(MainMenu adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseEntered(MouseEvent e) {
        adaptee.jToggleButton3_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        adaptee.jToggleButton3_mouseExited(e);
    }
}
