/*
 * Builds one LabFocusPanel for each research area that a Research reports, stacks them in a
 * single-column grid at the center, and pads the north, south and west edges with transparent
 * spacer panels. Later calls reach the children in array order: getSelectedTechnology returns the
 * first non-null tip technology, and updateAll pairs child i with area i of a fresh Research.
 */
package gui;

import game.Global;
import game.Research;
import game.ResearchArea;
import game.Technology;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

public class LabFocusPanels extends BackgroundPanel
{

    private static final long serialVersionUID = 21L;
    
    /**
     * Kept from the constructor; the children are handed this same panel rather than this
     * container.
     */
    BackgroundPanel owner;
	LabFocusPanel[] labFocusPanel;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();

    public LabFocusPanels(Image im, BackgroundPanel bp, Research r)
    {
        super(im);
        owner = bp;
        ResearchArea[] ra = r.getResearchAreas();
    	labFocusPanel = new LabFocusPanel[ra.length];
        for(int i = 0; i < ra.length; i++)
        {
        	labFocusPanel[i] = new LabFocusPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "researcharea.png"), bp, ra[i]);
        }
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
        setLayout(borderLayout1);
        removeAll();
        for(int i = 0; i < labFocusPanel.length; i++)
        {
        	jPanel4.add(labFocusPanel[i]);
        }
        jPanel4.setLayout(gridLayout1);
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(6);
        // With rows fixed at 5, GridLayout ignores the column count and adds columns as needed: 6
        // areas give 2 columns, and only then does the 6-pixel horizontal gap show.
        gridLayout1.setRows(5);
        jPanel1.setOpaque(false);
        jPanel1.setPreferredSize(new Dimension(10, 7));
        jPanel2.setOpaque(false);
        jPanel2.setPreferredSize(new Dimension(10, 7));
        jPanel3.setMinimumSize(new Dimension(10, 10));
        jPanel3.setOpaque(false);
        jPanel3.setPreferredSize(new Dimension(10, 10));
        jPanel4.setOpaque(false);

        this.add(jPanel1, java.awt.BorderLayout.NORTH);
        this.add(jPanel2, java.awt.BorderLayout.SOUTH);
        this.add(jPanel3, java.awt.BorderLayout.WEST);
        this.add(jPanel4, java.awt.BorderLayout.CENTER);
    }

	public Technology getSelectedTechnology()
	{
		for(int i = 0; i < labFocusPanel.length; i++)
        {
        	if (labFocusPanel[i].getTipTech() != null)
        		return labFocusPanel[i].getTipTech();
        }
		return null;
	}

	/**
	 * Expects r to report no more areas than the Research given at construction, since child i is
	 * looked up by the index of area i.
	 */
	public void updateAll(Research r) {
        ResearchArea[] ra = r.getResearchAreas();
	    for(int i = 0; i < ra.length; i++)
	    { 
	        labFocusPanel[i].updateAll(r, ra[i]);
	    }
	}


}
