/*
 * Forwards only mouse-entered events from jButton1 to MainMenu; exit events fall to MouseAdapter's
 * empty default.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainMenu_jButton1_mouseAdapter extends MouseAdapter
{
	MainMenu adaptee;

	MainMenu_jButton1_mouseAdapter(MainMenu adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseEntered(MouseEvent e)
	{
		adaptee.jButton1_mouseEntered(e);
	}
}
