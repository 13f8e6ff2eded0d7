/*
 * Relays each mouse release to LabBuyPanel.jToggleButton1_mouseReleased; other mouse events use
 * MouseAdapter's empty defaults.
 */
package gui;

import java.awt.event.MouseEvent;

class LabBuyPanel_jToggleButton1_mouseAdapter extends java.awt.event.MouseAdapter {
    LabBuyPanel adaptee;

    LabBuyPanel_jToggleButton1_mouseAdapter(LabBuyPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseReleased(MouseEvent e) {
        adaptee.jToggleButton1_mouseReleased(e);
    }
}
