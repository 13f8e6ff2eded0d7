/*
 * Relays each mouse release it receives to HexInfoPanel.jToggleButton1_mouseReleased; other mouse
 * events use MouseAdapter's empty defaults.
 */
package gui;

import java.awt.event.MouseEvent;

class HexInfoPanel_jToggleButton1_mouseAdapter extends java.awt.event.MouseAdapter {
    HexInfoPanel adaptee;

    HexInfoPanel_jToggleButton1_mouseAdapter(HexInfoPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseReleased(MouseEvent e) {
        adaptee.jToggleButton1_mouseReleased(e);
    }
}
