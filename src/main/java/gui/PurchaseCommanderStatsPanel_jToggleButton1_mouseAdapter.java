/*
 * Forwards mouse presses on the buy button to
 * PurchaseCommanderStatsPanel.jToggleButton1_mousePressed, so the purchase runs on press and not
 * on release.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PurchaseCommanderStatsPanel_jToggleButton1_mouseAdapter extends MouseAdapter
{
    PurchaseCommanderStatsPanel adaptee;

    PurchaseCommanderStatsPanel_jToggleButton1_mouseAdapter(
        PurchaseCommanderStatsPanel adaptee
    )
    {
        this.adaptee = adaptee;
    }

    public void mousePressed(MouseEvent e)
    {
        adaptee.jToggleButton1_mousePressed(e);
    }
}
