/*
 * Relays presses and releases to the matching LabBuyPanel sell-arrow handlers. The press handler
 * is empty, so only a release opens the sell confirmation.
 */
package gui;

import java.awt.event.MouseEvent;

class LabBuyPanel_jToggleButton3_mouseAdapter extends java.awt.event.MouseAdapter {
    LabBuyPanel adaptee;

    LabBuyPanel_jToggleButton3_mouseAdapter(LabBuyPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void mousePressed(MouseEvent e) {
        adaptee.jToggleButton3_mousePressed(e);
    }
    public void mouseReleased(MouseEvent e) {
        adaptee.jToggleButton3_mouseReleased(e);
    }
}
