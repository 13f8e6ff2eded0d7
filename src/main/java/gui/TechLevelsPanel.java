/*
 * Arranges six TechLevelPanel tiles in a three-row, two-column grid inside thin margins, one tile
 * for each level of a technology. The constructor builds all six tiles and the layout once.
 * updateAll then refills the grid with only as many tiles as the given technology has levels,
 * passing each tile its level number.
 */
package gui;

import game.Global;
import game.Research;
import game.Technology;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

public class TechLevelsPanel extends BackgroundPanel {
	private static final long serialVersionUID = 52L;
	BackgroundPanel owner;
	TechLevelPanel[] techlevelPanel;
	public TechLevelsPanel(Image im, BackgroundPanel bp, Research r){
		super(im);
		owner = bp;
		// Each tile gets the background for its grid cell, from nw to se, which matches the grid's
		// left-to-right, top-to-bottom fill order.
		techlevelPanel = new TechLevelPanel[6];
		techlevelPanel[0] = new TechLevelPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "techlevel_nw.png"), bp, r.getTechs()[0], false);
		techlevelPanel[1] = new TechLevelPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "techlevel_ne.png"), bp, r.getTechs()[0], false);
		techlevelPanel[2] = new TechLevelPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "techlevel_w.png"), bp, r.getTechs()[0], false);
		techlevelPanel[3] = new TechLevelPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "techlevel_e.png"), bp, r.getTechs()[0], false);
		techlevelPanel[4] = new TechLevelPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "techlevel_sw.png"), bp, r.getTechs()[0], false);
		techlevelPanel[5] = new TechLevelPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "techlevel_se.png"), bp, r.getTechs()[0], false);
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();

	/**
	 * The north and south panels add 7 px margins, and the centre panel holds the 3x2 grid of
	 * tiles.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		
		this.removeAll();
		gridLayout1.setColumns(2);
		gridLayout1.setRows(3);
		jPanel5.setOpaque(false);
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(10, 7));
		jPanel2.setOpaque(false);
		jPanel2.setPreferredSize(new Dimension(10, 7));
		jPanel3.setOpaque(false);
		jPanel4.setOpaque(false);
		this.add(jPanel1, "North");
		this.add(jPanel2, "South");
		this.add(jPanel3, "West");
		this.add(jPanel4, "East");
		this.add(jPanel5, "Center");
		for(int i=0; i<6; ++i)
			jPanel5.add(techlevelPanel[i]);
		jPanel5.setLayout(gridLayout1);
	}
	
	/**
	 * Clears the grid and adds back only the first getNumLevels tiles, with tile i showing level i
	 * + 1. For example, with 4 levels, tiles 0–3 show levels 1–4 and the bottom row stays empty.
	 * The level count must not exceed the six tiles in the array.
	 */
	public void updateAll(Technology t){
		int levels = t.getNumLevels();
	
		jPanel5.removeAll();		
		for(int i=0; i<levels; ++i){
			techlevelPanel[i].updateAll(t, i + 1);
			jPanel5.add(techlevelPanel[i]);
		}
	}
	
}
