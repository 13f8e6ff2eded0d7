/*
 * Forwards mouse enter and exit events for jButton20 to MainMenu's matching handlers, whose bodies
 * are empty.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainMenu_jButton20_mouseAdapter extends MouseAdapter
{
	MainMenu adaptee;

	MainMenu_jButton20_mouseAdapter(MainMenu adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseEntered(MouseEvent e)
	{
		adaptee.jButton20_mouseEntered(e);
	}

	public void mouseExited(MouseEvent e)
	{
		adaptee.jButton20_mouseExited(e);
	}
}
