/*
 * Forwards every action event from the button it is registered on to jButton2_actionPerformed of
 * the TwoSelectionDialog it was built with.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThreeSelectionDialog_jButton2_actionAdapter implements ActionListener
{
	TwoSelectionDialog adaptee;

	ThreeSelectionDialog_jButton2_actionAdapter(TwoSelectionDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton2_actionPerformed(e);
	}
}
