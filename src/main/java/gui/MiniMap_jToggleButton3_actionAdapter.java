/*
 * Forwards every action event it receives, unchanged, to jToggleButton3_actionPerformed on the
 * MiniMap supplied when this listener was constructed.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MiniMap_jToggleButton3_actionAdapter implements ActionListener
{
    MiniMap adaptee;

    MiniMap_jToggleButton3_actionAdapter( MiniMap adaptee )
    {
        this.adaptee=adaptee;
    }

    public void actionPerformed( ActionEvent e )
    {
        adaptee.jToggleButton3_actionPerformed( e );
    }
}
