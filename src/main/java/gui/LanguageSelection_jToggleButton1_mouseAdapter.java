/*
 * Forwards each mouse release on the first flag button to
 * LanguageSelection.jToggleButton1_mouseReleased, which stores choice 1 and hides the dialog.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LanguageSelection_jToggleButton1_mouseAdapter extends MouseAdapter
{

    LanguageSelection adaptee;

    LanguageSelection_jToggleButton1_mouseAdapter(LanguageSelection adaptee)
    {
        this.adaptee = adaptee;
    }

    @Override
	public void mouseReleased(MouseEvent e)
    {
        adaptee.jToggleButton1_mouseReleased(e);
    }

}
