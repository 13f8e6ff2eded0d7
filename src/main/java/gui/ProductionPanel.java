package gui;

import game.Country;
import game.Game;
import game.Global;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;

/**
 * Bottom-left panel of the war map: a header of resource icons and one row per major country of
 * the side to move, with its PP, manpower and oil and what was collected this turn.
 */
public class ProductionPanel extends BackgroundPanel
{
    private static final long serialVersionUID = 37L;
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public ProductionPanel(Image im)
    {
        super(im);
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // Same width as the unit panel that takes this place in the other modes.
        setPreferredSize(new Dimension(462, 10));
        setLayout(gridBagLayout1);
    }

    /**
     * Rebuilds the rows for the side whose turn it is. The figures follow the resources view of
     * the statistics screen, e.g. "120 (+15)"; oil shows "---" while oil consumption is off.
     */
    public void updateAll(Game game, boolean updateBackground)
    {
        int side = game.whosTurn();
        if (updateBackground)
        {
            setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()
                + (side == Global.AXIS ? "production_axis.png" : "production_allies.png")));
        }
        boolean oilCons = game.getGameState().getOilConsumption();
        removeAll();
        add(new TableRow(new Component[] {new MyJLabel("", "", 60, 30),
            new MyJLabel(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "resource_industry.png"), Global.getMessage(356), 130, 30),
            new MyJLabel(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "resource_manpower.png"), Global.getMessage(410), 130, 30),
            new MyJLabel(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "resource_oil.png"), Global.getMessage(411), 130, 30)}, 130, 30),
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        int row = 1;
        for (Country c : game.getCountries())
        {
            if (c.isMajorCountry() && c.getSide() == side && !c.isConquered())
            {
                String oil = oilCons ? Math.min(999, (int) c.getOil()) + " (+" + Math.min(999, c.collectedOil()) + ")" : "---";
                add(new TableRow(new Component[] {new MyJLabel(c.getFlag(36, ""), "", 60, 30),
                    new MyJLabel((int) c.getPP() + " (+" + c.collectedPP() + ")", "", 130, 30),
                    new MyJLabel((int) c.getManpower() + " (+" + c.collectedManpower() + ")", "", 130, 30),
                    new MyJLabel(oil, "", 130, 30)}, 130, 30),
                    new GridBagConstraints(0, row++, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            }
        }
        updateUI();
    }
}
