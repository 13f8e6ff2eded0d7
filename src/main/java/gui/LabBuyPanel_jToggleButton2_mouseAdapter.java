/*
 * Relays presses and releases to the matching LabBuyPanel buy-arrow handlers. The press handler is
 * empty, so only a release can trigger a purchase.
 */
package gui;

import java.awt.event.MouseEvent;

class LabBuyPanel_jToggleButton2_mouseAdapter extends java.awt.event.MouseAdapter {
    LabBuyPanel adaptee;

    LabBuyPanel_jToggleButton2_mouseAdapter(LabBuyPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void mousePressed(MouseEvent e) {
        adaptee.jToggleButton2_mousePressed(e);
    }
    public void mouseReleased(MouseEvent e) {
        adaptee.jToggleButton2_mouseReleased(e);
    }
}
