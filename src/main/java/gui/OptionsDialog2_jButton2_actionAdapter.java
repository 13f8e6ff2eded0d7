/*
 * Bridges Swing's ActionListener to OptionsDialog2 by handing each action event, unchanged, to its
 * jButton2_actionPerformed method.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsDialog2_jButton2_actionAdapter
    implements ActionListener {
    OptionsDialog2 adaptee;

    OptionsDialog2_jButton2_actionAdapter(OptionsDialog2 adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
