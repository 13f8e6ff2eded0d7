/*
 * Passes mouse presses and releases on the right arrow button to FlagSelectionPanel's matching
 * handler methods, so the click behaviour lives in that panel.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FlagSelectionPanel_jToggleButton2_mouseAdapter
    extends MouseAdapter {

  FlagSelectionPanel adaptee;

  FlagSelectionPanel_jToggleButton2_mouseAdapter(final FlagSelectionPanel
                                                 adaptee) {
    this.adaptee = adaptee;
  }

  @Override
public void mousePressed(final MouseEvent e) {
    adaptee.jToggleButton2_mousePressed(e);
  }

  @Override
public void mouseReleased(final MouseEvent e) {
    adaptee.jToggleButton2_mouseReleased(e);
  }

}
