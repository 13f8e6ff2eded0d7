/*
 * Forwards mouse presses on the credits screen's right side panel to Credits, which then moves on
 * one page.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Credits_jPanel3_mouseAdapter extends MouseAdapter {
	  Credits adaptee;

	  Credits_jPanel3_mouseAdapter(Credits adaptee) {
	    this.adaptee = adaptee;
	  }
	  @Override
	  public void mousePressed(MouseEvent e) {
	    adaptee.jPanel3_mousePressed(e);
	  }
}
