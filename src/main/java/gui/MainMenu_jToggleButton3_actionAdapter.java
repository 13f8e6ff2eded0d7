/*
 * Relays jToggleButton3 action events to a MainMenu handler method.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenu_jToggleButton3_actionAdapter implements ActionListener {
    /**
     * Receiver of each forwarded event, set once by the constructor.
     */
    MainMenu adaptee;

    MainMenu_jToggleButton3_actionAdapter(MainMenu adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jToggleButton3_actionPerformed(e);
    }
}
