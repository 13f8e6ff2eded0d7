/*
 * Relays mouse-moved events to a handler method on a MapCanvas.
 */
package gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Drag events keep MouseMotionAdapter's empty default and are ignored here.
 */
class MapCanvas_this_mouseMotionAdapter extends MouseMotionAdapter {
    MapCanvas adaptee;

    MapCanvas_this_mouseMotionAdapter(MapCanvas adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseMoved(MouseEvent e) {
        adaptee.this_mouseMoved(e);
    }
}
