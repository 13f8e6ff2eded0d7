/*
 * Forwards mouse releases on the left arrow to
 * PurchaseCommanderStatsPanel.jToggleButton2_mouseReleased, which steps the commander index down
 * and refreshes the purchase screen.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PurchaseCommanderStatsPanel_jToggleButton2_mouseAdapter extends MouseAdapter
{
    PurchaseCommanderStatsPanel adaptee;

    PurchaseCommanderStatsPanel_jToggleButton2_mouseAdapter(
        PurchaseCommanderStatsPanel adaptee
    )
    {
        this.adaptee = adaptee;
    }

    public void mouseReleased(MouseEvent e)
    {
        adaptee.jToggleButton2_mouseReleased(e);
    }
}
