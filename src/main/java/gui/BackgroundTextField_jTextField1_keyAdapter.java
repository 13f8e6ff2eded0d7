/*
 * Forwards each typed key to BackgroundTextField; on Enter its handler moves focus to the panel
 * and sets state to 1.
 */
package gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BackgroundTextField_jTextField1_keyAdapter extends KeyAdapter {
	BackgroundTextField adaptee;

	BackgroundTextField_jTextField1_keyAdapter(BackgroundTextField adaptee) {
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e) {
		adaptee.jTextField1_keyTyped(e);
	}
}
