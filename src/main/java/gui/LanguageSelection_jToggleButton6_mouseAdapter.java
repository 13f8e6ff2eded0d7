/*
 * Forwards each mouse release on the sixth flag button to
 * LanguageSelection.jToggleButton6_mouseReleased, which stores choice 6 and hides the dialog.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LanguageSelection_jToggleButton6_mouseAdapter extends MouseAdapter
{

    LanguageSelection adaptee;

    LanguageSelection_jToggleButton6_mouseAdapter(LanguageSelection adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
	public void mouseReleased(MouseEvent e)
    {
        adaptee.jToggleButton6_mouseReleased(e);
    }

}
