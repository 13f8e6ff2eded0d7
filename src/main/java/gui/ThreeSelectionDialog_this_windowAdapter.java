/*
 * Forwards window activation events to this_windowActivated of the given TwoSelectionDialog; all
 * other window events are ignored.
 */
package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ThreeSelectionDialog_this_windowAdapter extends WindowAdapter
{
	TwoSelectionDialog adaptee;

	ThreeSelectionDialog_this_windowAdapter(TwoSelectionDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void windowActivated(WindowEvent e)
	{
		adaptee.this_windowActivated(e);
	}
}
