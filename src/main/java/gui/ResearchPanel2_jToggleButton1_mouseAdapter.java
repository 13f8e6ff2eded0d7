/*
 * Forwards mouse presses on the lower tab button to ResearchPanel2.jToggleButton1_mousePressed,
 * which switches the research screen to tab 0.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ResearchPanel2_jToggleButton1_mouseAdapter extends MouseAdapter {
    ResearchPanel2 adaptee;
    ResearchPanel2_jToggleButton1_mouseAdapter(ResearchPanel2 adaptee) {
        this.adaptee = adaptee;
    }
    @Override
    public void mousePressed(MouseEvent e) {
        adaptee.jToggleButton1_mousePressed(e);
    }
}
