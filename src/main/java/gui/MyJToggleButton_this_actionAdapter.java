/*
 * Passes each action event to MyJToggleButton.this_actionPerformed, which restores the normal font
 * size and original colour after a click.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyJToggleButton_this_actionAdapter implements ActionListener
{
    MyJToggleButton adaptee;

    MyJToggleButton_this_actionAdapter( MyJToggleButton adaptee )
    {
        this.adaptee=adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.this_actionPerformed( e );
    }
}
