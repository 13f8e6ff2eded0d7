/*
 * Mouse listener that forwards every mouse press to the adaptee's jPanel13_mousePressed with the
 * same event; other mouse events do nothing.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class UnitSelectionPanel_jPanel13_mouseAdapter extends MouseAdapter
{
    UnitSelectionPanel adaptee;

    UnitSelectionPanel_jPanel13_mouseAdapter(UnitSelectionPanel adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mousePressed(MouseEvent e)
    {
        adaptee.jPanel13_mousePressed(e);
    }
}
