/*
 * Forwards mouse enter and exit to MyJToggleButton2, which lightens the text only while enabled
 * and unselected; other mouse events keep MouseAdapter's empty defaults.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MyJToggleButton2_this_mouseAdapter extends MouseAdapter
{
    MyJToggleButton2 adaptee;

    MyJToggleButton2_this_mouseAdapter( MyJToggleButton2 adaptee )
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
