/*
 * Passes each action event to the held MyJToggleButton2's this_actionPerformed, which recolours
 * the text from its selected state after a click.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyJToggleButton2_this_actionAdapter implements ActionListener
{
    MyJToggleButton2 adaptee;

    MyJToggleButton2_this_actionAdapter( MyJToggleButton2 adaptee )
    {
        this.adaptee=adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.this_actionPerformed( e );
    }
}
