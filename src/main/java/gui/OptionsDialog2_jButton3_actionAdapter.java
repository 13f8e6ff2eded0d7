/*
 * Bridges Swing's ActionListener to OptionsDialog2 by handing each action event, unchanged, to its
 * jButton3_actionPerformed method.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsDialog2_jButton3_actionAdapter
    implements ActionListener {
    OptionsDialog2 adaptee;

    OptionsDialog2_jButton3_actionAdapter(OptionsDialog2 adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton3_actionPerformed(e);
    }
}
