/*
 * Forwards mouse enter and exit to MyJToggleButton, which enlarges and recolours its text on entry
 * and restores both on exit; other mouse events do nothing.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MyJToggleButton_this_mouseAdapter extends MouseAdapter
{
    MyJToggleButton adaptee;

    MyJToggleButton_this_mouseAdapter( MyJToggleButton adaptee )
    {
        this.adaptee=adaptee;
    }

    public void mouseEntered( MouseEvent e )
    {
        adaptee.this_mouseEntered( e );
    }

    public void mouseExited( MouseEvent e )
    {
        adaptee.this_mouseExited( e );
    }
}
