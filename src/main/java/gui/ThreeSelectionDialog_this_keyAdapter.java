/*
 * Forwards key presses from the component it listens to into this_keyPressed of the given
 * TwoSelectionDialog; other key events do nothing.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ThreeSelectionDialog_this_keyAdapter extends KeyAdapter
{
	TwoSelectionDialog adaptee;

	ThreeSelectionDialog_this_keyAdapter(TwoSelectionDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.this_keyPressed(e);
	}
}
