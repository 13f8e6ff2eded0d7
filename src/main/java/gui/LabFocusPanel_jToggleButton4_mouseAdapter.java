/*
 * Relays presses, pointer entry and pointer exit to the matching LabFocusPanel jToggleButton4
 * handlers, so the panel reacts to hover as well as clicks; releases do nothing.
 */
package gui;

import java.awt.event.MouseEvent;

class LabFocusPanel_jToggleButton4_mouseAdapter extends java.awt.event.MouseAdapter {
    LabFocusPanel adaptee;

    LabFocusPanel_jToggleButton4_mouseAdapter(LabFocusPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void mousePressed(MouseEvent e) {
        adaptee.jToggleButton4_mousePressed(e);
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.jToggleButton4_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jToggleButton4_mouseExited(e);
    }
}
