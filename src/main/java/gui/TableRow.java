/*
 * Shows a fixed array of components as one row, each in its own GridBagLayout column, on a
 * see-through panel with a translucent white border.
 */
package gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class TableRow extends MyJPanel
{
	private static final long serialVersionUID = 49L;

    Component[] objects;
    int columnWidth;
    int rowHeight;
    int insetLeft=0;

    //Construct the row
    public TableRow(Component[] obj,int w,int h) {
    	objects = obj;
    	columnWidth = w;
    	rowHeight = h;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    //Component initialization
    private void jbInit() throws Exception  {
        setBorder( BorderFactory.createLineBorder( new Color( 255, 255, 255, 178 ) ) );
        setOpaque(false);
        setLayout(gridBagLayout1);
        updateAll();
    }
    
    /**
     * Field initializers run before the constructor body, so this is already set when jbInit
     * installs it as the layout.
     */
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    
    public void updateAll()
    {
    	// Column i holds objects[i]; zero weights keep each cell at its preferred size, centered.
    	for (int i=0;i<objects.length;i++)
    	 add(objects[i], new GridBagConstraints(i, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, insetLeft, 0, 0), 0, 0));
    }

}
