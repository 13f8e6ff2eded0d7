/*
 * Forwards action events from jButton2 to MainMenu, whose handler saves settings and then exits
 * the program.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenu_jButton2_actionAdapter implements ActionListener
{
	MainMenu adaptee;

	MainMenu_jButton2_actionAdapter(MainMenu adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton2_actionPerformed(e);
	}
}
