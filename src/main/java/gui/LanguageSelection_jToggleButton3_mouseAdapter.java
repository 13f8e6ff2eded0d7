/*
 * Forwards each mouse release on the third flag button to jToggleButton3_mouseReleased; that
 * button is hidden, so in practice this never fires.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LanguageSelection_jToggleButton3_mouseAdapter extends MouseAdapter
{

    LanguageSelection adaptee;

    LanguageSelection_jToggleButton3_mouseAdapter(LanguageSelection adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
	public void mouseReleased(MouseEvent e)
    {
        adaptee.jToggleButton3_mouseReleased(e);
    }

}
