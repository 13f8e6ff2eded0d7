/*
 * Forwards mouse releases on the right arrow to
 * PurchaseCommanderStatsPanel.jToggleButton3_mouseReleased, which steps the commander index up and
 * refreshes the purchase screen.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PurchaseCommanderStatsPanel_jToggleButton3_mouseAdapter extends MouseAdapter
{
    PurchaseCommanderStatsPanel adaptee;

    PurchaseCommanderStatsPanel_jToggleButton3_mouseAdapter(
        PurchaseCommanderStatsPanel adaptee
    )
    {
        this.adaptee = adaptee;
    }

    public void mouseReleased(MouseEvent e)
    {
        adaptee.jToggleButton3_mouseReleased(e);
    }
}
