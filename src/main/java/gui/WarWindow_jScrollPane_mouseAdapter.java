/*
 * Holds a WarWindow but overrides no method, so every mouse callback it gets does nothing.
 */
package gui;

import java.awt.event.MouseAdapter;

class WarWindow_jScrollPane_mouseAdapter extends MouseAdapter {

    WarWindow adaptee;
    
    WarWindow_jScrollPane_mouseAdapter(WarWindow adaptee) {

        this.adaptee = adaptee;
    
    }

}
