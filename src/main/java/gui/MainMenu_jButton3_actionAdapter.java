/*
 * Forwards action events from jButton3 to MainMenu, whose handler shows the credits panel on the
 * screen.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenu_jButton3_actionAdapter implements ActionListener
{
	MainMenu adaptee;

	MainMenu_jButton3_actionAdapter(MainMenu adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton3_actionPerformed(e);
	}
}
