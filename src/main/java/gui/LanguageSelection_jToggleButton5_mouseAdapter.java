/*
 * Forwards each mouse release on the fifth flag button to
 * LanguageSelection.jToggleButton5_mouseReleased, which stores choice 5 and hides the dialog.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LanguageSelection_jToggleButton5_mouseAdapter extends MouseAdapter
{

    LanguageSelection adaptee;

    LanguageSelection_jToggleButton5_mouseAdapter(LanguageSelection adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
	public void mouseReleased(MouseEvent e)
    {
        adaptee.jToggleButton5_mouseReleased(e);
    }

}
