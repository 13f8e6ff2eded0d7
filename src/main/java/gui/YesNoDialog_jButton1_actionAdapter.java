/*
 * Passes the accept button's action events on to YesNoDialog.jButton1_actionPerformed, a
 * package-private handler.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class YesNoDialog_jButton1_actionAdapter implements ActionListener
{
    YesNoDialog adaptee;
    YesNoDialog_jButton1_actionAdapter(YesNoDialog adaptee) { this.adaptee = adaptee; }
    public void actionPerformed(ActionEvent e) { adaptee.jButton1_actionPerformed(e); }
}
