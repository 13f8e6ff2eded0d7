/*
 * Bridges Swing's ActionListener to OptionsDialog2, passing each action event unchanged to its
 * jToggleButton7_actionPerformed method.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsDialog2_jToggleButton7_actionAdapter
    implements ActionListener {
    OptionsDialog2 adaptee;

    OptionsDialog2_jToggleButton7_actionAdapter(OptionsDialog2 adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jToggleButton7_actionPerformed(e);
    }
}
