/*
 * Forwards container removal events to GameModeSelection2.this_componentRemoved; additions are
 * ignored because only componentRemoved is overridden from ContainerAdapter.
 */
package gui;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

class GameModeSelection2_this_containerAdapter extends ContainerAdapter {
  GameModeSelection2 adaptee;

  GameModeSelection2_this_containerAdapter(GameModeSelection2 adaptee) {
    this.adaptee = adaptee;
  }
  public void componentRemoved(ContainerEvent e) {
    adaptee.this_componentRemoved(e);
  }
}
