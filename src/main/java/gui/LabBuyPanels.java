/*
 * Stacks one LabBuyPanel per research area in a single-column grid of five rows and tracks which
 * area is selected, with -1 meaning none. Each row is given the outer owner bp rather than this
 * panel, so row clicks call bp's updateAll. updateAll here reconciles the stored area with the
 * rows' toggle states, then refreshes every row.
 */
package gui;

import game.Game;
import game.Research;
import game.ResearchArea;

import java.awt.GridLayout;
import java.awt.Image;

public class LabBuyPanels extends BackgroundPanel {
    private static final long serialVersionUID = 18L;
    BackgroundPanel owner;
    LabBuyPanel[] labBuyPanel;
    GridLayout gridLayout1 = new GridLayout();
    int researchArea = -1;

    public LabBuyPanels(Game g, Image im,BackgroundPanel bp, Research r) {
        super(im);

        owner = bp;

        ResearchArea[] ra = r.getResearchAreas();

        labBuyPanel = new LabBuyPanel[ra.length];

        for (int i=0;i<ra.length;i++)
            labBuyPanel[i] = new LabBuyPanel(g,null,bp,ra[i]);

        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception
    {
        this.setRequestFocusEnabled(false);
        gridLayout1.setColumns(1);
        gridLayout1.setRows(5);
        this.setLayout(gridLayout1);
        this.removeAll();
        for (int i=0;i<labBuyPanel.length;i++)
            this.add(labBuyPanel[i]);
    }
    public int getResearchArea() {
        return researchArea;
    }
    /**
     * Clears rows 0 to 4 before marking one, so at most one row stays selected. This needs at
     * least five rows. An area outside 0 to 4 leaves every row cleared but is still stored.
     */
    public void selectArea(int area) {
        for (int i=0;i<5;i++)
            labBuyPanel[i].setSelected(false);

        switch(area) {
            case 0:labBuyPanel[0].setSelected(true);break;
            case 1:labBuyPanel[1].setSelected(true);break;
            case 2:labBuyPanel[2].setSelected(true);break;
            case 3:labBuyPanel[3].setSelected(true);break;
            case 4:labBuyPanel[4].setSelected(true);break;
            default:
        }

        researchArea = area;
    }
    public void updateAll(Research r) {
        ResearchArea[] ra = r.getResearchAreas();

        // A row that is selected but is not the stored area wins, checked from row 0 upward. For
        // example, if area 2 is stored and row 4 is clicked, rows 2 and 4 are both selected; row 2
        // fails the test, and selectArea(4) clears it. If no such row is found, a stored area
        // whose row was toggled off falls back to -1.
        if (labBuyPanel[0].isSelected() && researchArea!=0)
            selectArea(0);
        else if (labBuyPanel[1].isSelected() && researchArea!=1)
            selectArea(1);
        else if (labBuyPanel[2].isSelected() && researchArea!=2)
            selectArea(2);
        else if (labBuyPanel[3].isSelected() && researchArea!=3)
            selectArea(3);
        else if (labBuyPanel[4].isSelected() && researchArea!=4)
            selectArea(4);
        else if (researchArea==-1)
            researchArea = -1;
        else if (!labBuyPanel[researchArea].isSelected())
            researchArea = -1;

        for (int i=0;i<ra.length;i++)
            labBuyPanel[i].updateAll(r,ra[i]);
    }
}
