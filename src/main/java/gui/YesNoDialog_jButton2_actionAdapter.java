/*
 * Passes the cancel button's action events on to YesNoDialog.jButton2_actionPerformed, a
 * package-private handler.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class YesNoDialog_jButton2_actionAdapter implements ActionListener
{
    YesNoDialog adaptee;
    YesNoDialog_jButton2_actionAdapter(YesNoDialog adaptee) { this.adaptee = adaptee; }
    public void actionPerformed(ActionEvent e) { adaptee.jButton2_actionPerformed(e); }
}
