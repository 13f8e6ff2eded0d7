/*
 * Shows a 64x64 unit slot: the unit's picture as the background of an inner panel, the country
 * flag centred on it, and a short status line underneath. A spacer on the west side, sized by
 * westOffset, shifts the content to the right. updateAll loads a new unit, or clears the slot when
 * given null, and labelText chooses the status text and colour from the unit's remaining turns and
 * the deploy flag. reset empties the slot, and empty reports whether a unit is currently held.
 */
package gui;

import game.Global;
import game.unit.Unit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Different text messages and customized panel that shows the flag picture
 */

public class UnitAndFlag extends BackgroundPanel {

  private static final long serialVersionUID = 58L;
	/**
	 * The outer background is kept here and drawn only while a unit is shown; see updateAll.
	 */
	Image bg;

	Unit unit;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLabel2 = new JLabel();
	/**
	 * Holds the unit picture as its background; it starts with none.
	 */
	BackgroundPanel jPanel4 = new BackgroundPanel(null);
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel5=new JPanel();
  public UnitAndFlag(Image bgImage, Unit u, int westOffset) {
	  // The outer panel starts with no background, even when bgImage is given, until updateAll is
	  // called with a non-null unit.
	  super(null);
	  // Under BorderLayout WEST only the preferred width counts, so westOffset sets the horizontal
	  // shift and the height of 10 is stretched.
	  jPanel5.setPreferredSize(new Dimension(westOffset,10));
		bg = bgImage;		
    unit = u;
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setOpaque(false);
    this.setPreferredSize(new Dimension(64, 64));
    this.setLayout(borderLayout1);
    jPanel1.setOpaque(false);
    jPanel1.setPreferredSize(new Dimension(36, 26));
    jPanel1.setLayout(gridBagLayout1);
    jLabel1.setPreferredSize(new Dimension(36, 26));
    jPanel2.setOpaque(false);
    jPanel2.setPreferredSize(new Dimension(10, 50));
    jPanel3.setOpaque(false);
    jPanel3.setPreferredSize(new Dimension(0, 22));    
    jPanel3.setLayout(gridBagLayout2);
    jPanel4.setOpaque(false);
    jPanel4.setLayout(borderLayout2);
    jPanel5.setOpaque(false);
    jLabel2.setFont(new java.awt.Font("Arial", 1, 11));
    
    jPanel4.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jPanel2, BorderLayout.NORTH);
    jPanel4.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 4, 0), 0, 0));
   
    this.add(jPanel5,BorderLayout.WEST);
    
    this.add(jPanel4, BorderLayout.CENTER);
    // At construction only the flag is set, at 36 pixels to match the 36x26 label; the backgrounds
    // and status text wait for updateAll.
    if(unit!=null) jLabel1.setIcon(new ImageIcon(unit.getCountry().getFlag(36, "")));
  }

  public boolean empty()
  {
    if(unit==null)
      return true;

    return false;
  }

  /**
   * Clears both backgrounds, the unit, the flag and the status text, but leaves the tooltip
   * unchanged.
   */
  public void reset()
  {
    setbgImage(null);
    jPanel4.setbgImage(null);
    unit=null;
    jLabel1.setIcon(null);
    jLabel2.setText("");

  }

  /**
   * Picks one of three cases: no turns left with deploy true gives white text with message 285; no
   * turns left without deploy gives translucent white (alpha 178) with message 91; otherwise red
   * text showing the count, so 3 turns gives "3 " followed by message 90. u must not be null.
   */
  public void labelText(JLabel jl, Unit u, boolean deploy)
  {
    String s="";
    if(u.getTurnsBeforeComplete()<1 && deploy)
      {
				jl.setForeground(Color.white);
				
				s = Global.getMessage(285);
      }
    else
      {
      if(u.getTurnsBeforeComplete()<1)
	{
		jl.setForeground(new Color(255, 255, 255, 178));
		s = Global.getMessage(91);
	}
      else
	{
	  jl.setForeground(Color.red);
	 
	  s = u.getTurnsBeforeComplete()+" "+ Global.getMessage(90);
	}
    }

    jl.setText(s);

  }


  public void updateAll(Image unitImage, Unit u, boolean deployText)
  {

    unit=u;
    // The unit picture is set even when u is null, so a caller can pass a picture without a unit.
    jPanel4.setbgImage(unitImage);

    if(unit!=null)
    {
      setbgImage(bg);
      jLabel1.setIcon(new ImageIcon(unit.getCountry().getFlag(36,"")));

     labelText(jLabel2, unit, deployText);

      // The tooltip text comes from the unit itself and is cleared again in the null branch.
      this.setToolTipText(u.toolTipText1());
    }
    else
    {
      setbgImage(null);
      jLabel1.setIcon(null);
      jLabel2.setText("");
      setToolTipText("");
    }

  }

}
