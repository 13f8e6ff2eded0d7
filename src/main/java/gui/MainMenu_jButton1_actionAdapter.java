/*
 * Forwards action events from jButton1 to MainMenu.jButton1_actionPerformed, which plays a click
 * and opens the new-game setup panel.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenu_jButton1_actionAdapter implements ActionListener
{
	MainMenu adaptee;

	MainMenu_jButton1_actionAdapter(MainMenu adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton1_actionPerformed(e);
	}
}
