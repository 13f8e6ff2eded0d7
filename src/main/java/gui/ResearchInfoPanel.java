/*
 * Shows a country's research figures: a west column of caption and value labels, a center host
 * panel, and a close toggle at the east edge. updateAll copies lab price, maximum labs, labs owned
 * and focus changes left from a Research object. It then places either a TechLevelPanel for the
 * next level of a technology (tab 0) or a SelectTechPanel for a research area (tab 1) in the
 * center host. The close toggle, through its action adapter, copies the research panel's country
 * index to the purchase panel and switches the game to tab 0.
 */
package gui;

import game.Game;
import game.Global;
import game.Research;
import game.ResearchArea;
import game.Technology;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class ResearchInfoPanel extends BackgroundPanel {
	private static final long serialVersionUID = 42L;

	Game game;
	/**
	 * The owning panel, which is also handed to both sub-panels.
	 */
	BackgroundPanel owner;
	/**
	 * selectTechPanel is shown in jPanel2 on tab 1, and techLevelPanel on tab 0.
	 */
	SelectTechPanel selectTechPanel;
	TechLevelPanel techLevelPanel;
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel2 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JToggleButton jToggleButton1 = new JToggleButton();
	
	/**
	 * The tech selection panel starts with the first research area of country 0, and the level
	 * panel starts with null data; updateAll fills both later. getCountry(0) is read directly, so
	 * the game must already hold country 0.
	 */
	public ResearchInfoPanel(Image im, BackgroundPanel bp,Game g){
		super(im);
		game=g;
		owner = bp;
		selectTechPanel= new SelectTechPanel(g,bp,game.getCountry(0).getResearch().getResearchAreas()[0]);
		techLevelPanel= new TechLevelPanel(null,bp,null,true);
		
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds a 310 px west column with a title above four caption/value rows, an empty center
	 * host, and a 39 px east strip with the close button at its top.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		jPanel1.setMinimumSize(new Dimension(10, 10));
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(310, 10));
		jPanel1.setLayout(gridBagLayout1);
		jPanel2.setOpaque(false);
		jPanel2.setLayout(borderLayout2);
		// Style 0 is Font.PLAIN; the caption and value labels below use style 1, Font.BOLD.
		jLabel1.setFont(new java.awt.Font(Global.bigFontName1, 0, 24));
		jLabel1.setForeground(Color.white);
		jLabel1.setPreferredSize(new Dimension(220, 30));
		jLabel1.setText(Global.getMessage(396));
		jLabel2.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
		jLabel2.setForeground(Color.white);
		jLabel2.setPreferredSize(new Dimension(220, 15));
		jLabel2.setText(Global.getMessage(397));
		jLabel3.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
		jLabel3.setForeground(Color.white);
		jLabel3.setPreferredSize(new Dimension(40, 15));
		jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		// The right-aligned value labels keep placeholder text until updateAll writes numbers into
		// them.
		jLabel3.setText("jLabel3");
		jLabel4.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
		jLabel4.setForeground(Color.white);
		jLabel4.setPreferredSize(new Dimension(220, 15));
		jLabel4.setText(Global.getMessage(398));
		jLabel5.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
		jLabel5.setForeground(Color.white);
		jLabel5.setPreferredSize(new Dimension(40, 15));
		jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel5.setText("jLabel5");
		jLabel6.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
		jLabel6.setForeground(Color.white);
		jLabel6.setPreferredSize(new Dimension(220, 15));
		jLabel6.setText(Global.getMessage(399));
		jLabel7.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
		jLabel7.setForeground(Color.white);
		jLabel7.setPreferredSize(new Dimension(40, 15));
		jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel7.setText("jLabel7");
		jLabel8.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
		jLabel8.setForeground(Color.white);
		jLabel8.setPreferredSize(new Dimension(220, 15));
		jLabel8.setText(Global.getMessage(400));
		jLabel9.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
		jLabel9.setForeground(Color.white);
		jLabel9.setPreferredSize(new Dimension(40, 15));
		jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel9.setText("jLabel9");
		
		jPanel3.setOpaque(false);
		jPanel3.setPreferredSize(new Dimension(39, 10));
		jPanel3.setLayout(borderLayout3);
		jPanel4.setOpaque(false);
		jPanel4.setPreferredSize(new Dimension(10, 36));
		jPanel4.setLayout(gridBagLayout2);
		jToggleButton1.setPreferredSize(new Dimension(32, 32));
		jToggleButton1.setRequestFocusEnabled(false);
		jToggleButton1.setBorderPainted(false);
		jToggleButton1.setContentAreaFilled(false);
		jToggleButton1.setText("");
		jToggleButton1.addActionListener(new ResearchInfoPanel_jToggleButton1_actionAdapter(this));
		this.add(jPanel1, BorderLayout.WEST);
		// Row 0 holds the title; rows 1 to 4 pair a caption in column 0 with its value in column
		// 1.
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jLabel3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jLabel5, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jLabel6, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jLabel7, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jLabel8, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jLabel9, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel2, BorderLayout.CENTER);
		this.add(jPanel3, BorderLayout.EAST);
		jPanel3.add(jPanel4, BorderLayout.NORTH);
		jPanel4.add(jToggleButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 0, 0, 7), 0, 0));
		
	      // Sets three icons: the normal one, one for rollover and one for the selected state.
	      jToggleButton1.setIcon(
	              new ImageIcon(
	            		  Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "close_32.png")
	            		  )
	            		  );
	      
	      jToggleButton1.setRolloverIcon(
	          new ImageIcon(
	        		  Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "close_hig_32.png")
	        		  )
	        		  );
	      
	      jToggleButton1.setSelectedIcon(
	              new ImageIcon(
	            		  Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "close_sel_32.png")
	            		  )
	            		  );
	     
	}
	
	/**
	 * Delegates to the tech selection panel, even while tab 0 is shown.
	 */
	public int getSelectedTechnology(){
		return selectTechPanel.getSelectedTech();
	}
	
	/**
	 * r must be non-null, because the labels read from it directly. On tab 1 the selection panel
	 * is refreshed from r and ra and shown. On tab 0 the level panel shows the next level of t;
	 * for example, t at level 2 of 5 shows level 3, and t at 5 of 5 shows nothing. Any other tab,
	 * or tab 0 with a null t, leaves jPanel2 empty.
	 */
	public void updateAll(Research r, ResearchArea ra, Technology t, int tab){
		if (tab==1) selectTechPanel.updateAll(r,ra);
		// Value rows in order: current lab price, the country's maximum labs, labs owned, and
		// focus changes left.
		jLabel3.setText(r.currentLabPrice()+"");	
		jLabel5.setText(r.getCountry().getMaxLabs()+"");
		jLabel7.setText(r.getNumLabs()+"");
		jLabel9.setText(r.getfocusChangesLeft()+"");
		// Resets the close toggle to unselected on every refresh.
		jToggleButton1.setSelected(false);
		// The level panel is refreshed with t and 98 on every call, before the tab decides whether
		// it is shown.
		techLevelPanel.updateAll(t,98);
		// Emptied first so the host holds at most the one panel added below.
		jPanel2.removeAll();
		if (tab==0 && t!=null){
			if (t.getLevel()<t.getMaxLevel()){
				techLevelPanel.updateAll(t,t.getLevel()+1);
				jPanel2.add(techLevelPanel);
			}
		}
		else if (tab==1){
			jPanel2.add(selectTechPanel);		
		}
	}
	/**
	 * Plays a click, copies the research panel's selected country index to the purchase panel, and
	 * switches the game to tab 0.
	 */
	void jToggleButton1_actionPerformed(ActionEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
		game.getWarWindow().getPurchasePanel().setSelectedCountryIndex(game.getWarWindow().getResearchPanel().getSelectedCountryIndex());
		game.selectTab(0);
		jToggleButton1.setEnabled(false);
		jToggleButton1.setEnabled(true);
	}
}
