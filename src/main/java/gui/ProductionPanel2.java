/*
 * Shows up to three countries side by side, each as one label with the country's flag as icon and
 * its production points as text. updateFactions stores the three countries in left, centre, right
 * order and redraws at once. updateValues rereads the stored countries, so calling it again
 * refreshes the figures after PP changes without passing the countries anew.
 */
package gui;

import game.Country;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Strip in the war window's north panel: up to three countries, each a flag with its PP to the
 * right. A null country leaves its place empty.
 */
public class ProductionPanel2 extends BackgroundPanel
{
    private static final long serialVersionUID = 38L;
    /**
     * Kept in step with labels: countries[i] fills labels[i], so both arrays need three entries; a
     * null entry clears that label's icon and text.
     */
    Country[] countries = new Country[3];
    JLabel[] labels = {new JLabel(), new JLabel(), new JLabel()};
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public ProductionPanel2(Image im)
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
        setPreferredSize(new Dimension(300, 36));
        setLayout(gridBagLayout1);
        // Label i goes into grid column i of a single row, so the order of labels is the
        // left-to-right order on screen.
        for (int i = 0; i < labels.length; i++)
        {
            labels[i].setFont(new Font("Arial", 0, 16));
            labels[i].setForeground(Color.white);
            labels[i].setPreferredSize(new Dimension(100, 30));
            labels[i].setIconTextGap(6);
            add(labels[i], new GridBagConstraints(i, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        }
    }

    public void updateFactions(Country left, Country center, Country right)
    {
        countries = new Country[] {left, center, right};
        updateValues();
    }

    /**
     * PP cut to an int, as PPPanel shows it.
     */
    public void updateValues()
    {
        for (int i = 0; i < labels.length; i++)
        {
            Country c = countries[i];
            labels[i].setIcon(c == null ? null : new ImageIcon(c.getFlag(36, "")));
            labels[i].setText(c == null ? "" : "" + (int) c.getPP());
        }
        repaint();
    }
}
