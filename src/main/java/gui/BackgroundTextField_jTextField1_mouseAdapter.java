package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse enter, release and exit to BackgroundTextField, which sets state to 2 on enter, 1
 * on exit (unless already 3) and 3 on release.
 */
class BackgroundTextField_jTextField1_mouseAdapter extends MouseAdapter {
	BackgroundTextField adaptee;

	BackgroundTextField_jTextField1_mouseAdapter(BackgroundTextField adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseEntered(MouseEvent e) {
		adaptee.jTextField1_mouseEntered(e);
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.jTextField1_mouseReleased(e);
	}

	public void mouseExited(MouseEvent e) {
		adaptee.jTextField1_mouseExited(e);
	}
}
