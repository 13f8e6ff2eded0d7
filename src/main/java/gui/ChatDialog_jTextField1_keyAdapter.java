/*
 * Forwards key presses from the chat text field to ChatDialog, which submits the text on Enter.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ChatDialog_jTextField1_keyAdapter extends KeyAdapter {
	ChatDialog adaptee;

	ChatDialog_jTextField1_keyAdapter(ChatDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jTextField1_keyPressed(e);
	}
}
