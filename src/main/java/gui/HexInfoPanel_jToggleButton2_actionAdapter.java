/*
 * Relays each action event it receives to HexInfoPanel.jToggleButton2_actionPerformed, holding
 * only a reference to the panel it was built for.
 */
package gui;

import java.awt.event.ActionEvent;

class HexInfoPanel_jToggleButton2_actionAdapter implements java.awt.event.ActionListener {
    HexInfoPanel adaptee;

    HexInfoPanel_jToggleButton2_actionAdapter(HexInfoPanel adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jToggleButton2_actionPerformed(e);
    }
}
