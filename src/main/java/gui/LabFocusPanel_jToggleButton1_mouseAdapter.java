/*
 * Relays each mouse press to LabFocusPanel.jToggleButton1_mousePressed; releases and other mouse
 * events use MouseAdapter's empty defaults.
 */
package gui;

import java.awt.event.MouseEvent;

class LabFocusPanel_jToggleButton1_mouseAdapter extends java.awt.event.MouseAdapter {
    LabFocusPanel adaptee;

    LabFocusPanel_jToggleButton1_mouseAdapter(LabFocusPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void mousePressed(MouseEvent e) {
        adaptee.jToggleButton1_mousePressed(e);
    }
}
