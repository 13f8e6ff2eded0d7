/*
 * Relays jButton4 action events to a MainMenu handler method.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenu_jButton4_actionAdapter implements ActionListener {
    /**
     * Receiver of each forwarded event, set once by the constructor.
     */
    MainMenu adaptee;

    MainMenu_jButton4_actionAdapter(MainMenu adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton4_actionPerformed(e);
    }
}
