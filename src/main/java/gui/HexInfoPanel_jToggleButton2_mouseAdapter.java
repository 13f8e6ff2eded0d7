/*
 * Relays each mouse release it receives to HexInfoPanel.jToggleButton2_mouseReleased; other mouse
 * events use MouseAdapter's empty defaults.
 */
package gui;

import java.awt.event.MouseEvent;

class HexInfoPanel_jToggleButton2_mouseAdapter extends java.awt.event.MouseAdapter {
    HexInfoPanel adaptee;

    HexInfoPanel_jToggleButton2_mouseAdapter(HexInfoPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseReleased(MouseEvent e) {
        adaptee.jToggleButton2_mouseReleased(e);
    }
}
