/*
 * Forwards mouse movement to BackgroundTextField, which sets state to 2 unless it is already 3,
 * then refreshes the background.
 */
package gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class BackgroundTextField_jTextField1_mouseMotionAdapter extends
		MouseMotionAdapter {
	BackgroundTextField adaptee;

	BackgroundTextField_jTextField1_mouseMotionAdapter(
			BackgroundTextField adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseMoved(MouseEvent e) {
		adaptee.jTextField1_mouseMoved(e);
	}
}
