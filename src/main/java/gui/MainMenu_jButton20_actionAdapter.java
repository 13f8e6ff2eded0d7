/*
 * Forwards action events from jButton20 to MainMenu, whose handler shows the war window's options
 * dialog.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenu_jButton20_actionAdapter implements ActionListener
{
	MainMenu adaptee;

	MainMenu_jButton20_actionAdapter(MainMenu adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton20_actionPerformed(e);
	}
}
