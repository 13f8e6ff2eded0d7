/*
 * Lays out the unit purchase screen: a 34 px west strip with two toggle buttons, plus east and
 * center areas whose top and main host panels selectTab fills with the force pool, unit selection,
 * country flag and stats sub-panels. The selected country lives in the flag panel and the
 * commander index in the commander stats panel, while this panel holds the unit type index and the
 * units built from it. updateAll drives a refresh: it updates the flag panel first, then, only
 * while a country is selected, rebuilds the units through createUnit and refreshes the other
 * sub-panels from that country. A right click hands the current country index to the research
 * panel.
 */
package gui;

import game.Country;
import game.Game;
import game.Global;
import game.unit.Unit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class PurchasePanel2 extends BackgroundPanel {
	private static final long serialVersionUID = 40L;

	Game game;
	/**
	 * Unit built by createUnit for the current country and unit type, with upgradeUnit(false)
	 * applied; null before the first build or when game.createUnit returns null.
	 */
	Unit unit;
	/**
	 * Second unit built from the same arguments as unit, without the upgradeUnit call.
	 */
	Unit untechedUnit;
	/**
	 * Unit type index passed to game.createUnit; it starts at 1, and the value 0 makes createUnit
	 * set the commander index before building.
	 */
	int selectedUnit=1;
	
	/**
	 * All five sub-panels are built once in the constructor, and selectTab moves them between host
	 * panels; every one but forcePoolPanel receives this panel so it can call back into it.
	 */
	ForcePoolPurchase forcePoolPanel;
	UnitSelectionPanel unitSelectionPanel;
	FlagSelectionPanel flagSelectionPanel;
	PurchaseUnitStatsPanel purchaseUnitStatsPanel;
	PurchaseCommanderStatsPanel purchaseCommanderStatsPanel;
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JToggleButton jToggleButton1 = new JToggleButton();
	JToggleButton jToggleButton2 = new JToggleButton();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	BorderLayout borderLayout7 = new BorderLayout();

	/**
	 * The sub-panels must exist before jbInit runs, because its closing selectTab(0) adds them to
	 * the host panels. Any exception from jbInit is only printed, which leaves the panel partly
	 * built.
	 */
	public PurchasePanel2(Game g) {
		
		super(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_gray_blue.png"));
		game=g;
		forcePoolPanel=new ForcePoolPurchase(g,Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"purchase_orange.png"));
		unitSelectionPanel= new UnitSelectionPanel(g,Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"purchase_red.png"),this);
		flagSelectionPanel=new FlagSelectionPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"purchase_green.png"),g,this);
		purchaseUnitStatsPanel= new PurchaseUnitStatsPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"purchase_blue.png"),this);
		purchaseCommanderStatsPanel=  new PurchaseCommanderStatsPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"purchase_blue.png"),this);
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * jPanel2 (688 px preferred width) sits east and jPanel3 fills the center. Each is split into
	 * a 109 px north host (jPanel4, jPanel6) and a center host (jPanel5, jPanel7), and selectTab
	 * fills all four.
	 */
	private void jbInit() throws Exception {
		setOpaque(false);
		setRequestFocusEnabled(false);
		this.addMouseListener(new PurchasePanel2_this_mouseAdapter(this));
		this.setLayout(borderLayout1);
		jPanel1.setForeground(Color.orange);
		jPanel1.setMinimumSize(new Dimension(10, 10));
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(34, 10));
		jPanel1.setRequestFocusEnabled(false);
		jPanel1.setLayout(gridBagLayout1);
		// Neither button has text, a painted border or a filled content area, and no listener is
		// attached to either one here.
		jToggleButton1.setPreferredSize(new Dimension(34, 190));
		jToggleButton1.setRequestFocusEnabled(false);
		jToggleButton1.setBorderPainted(false);
		jToggleButton1.setContentAreaFilled(false);
		jToggleButton1.setText("");
		jToggleButton2.setPreferredSize(new Dimension(34, 190));
		jToggleButton2.setRequestFocusEnabled(false);
		jToggleButton2.setBorderPainted(false);
		jToggleButton2.setContentAreaFilled(false);
		jToggleButton2.setText("");
		jPanel2.setLayout(borderLayout2);
		jPanel3.setLayout(borderLayout3);
		jPanel2.setOpaque(false);
		jPanel2.setPreferredSize(new Dimension(688, 0));
		jPanel2.setRequestFocusEnabled(false);
		jPanel3.setOpaque(false);
		jPanel3.setRequestFocusEnabled(false);
		jPanel4.setOpaque(false);
		jPanel4.setPreferredSize(new Dimension(10, 109));
		jPanel4.setRequestFocusEnabled(false);
		jPanel4.setLayout(borderLayout5);
		jPanel6.setOpaque(false);
		jPanel6.setPreferredSize(new Dimension(10, 109));
		jPanel6.setRequestFocusEnabled(false);
		jPanel6.setLayout(borderLayout4);
		jPanel5.setOpaque(false);
		jPanel5.setRequestFocusEnabled(false);
		jPanel5.setLayout(borderLayout6);
		jPanel7.setOpaque(false);
		jPanel7.setRequestFocusEnabled(false);
		jPanel7.setLayout(borderLayout7);
		this.add(jPanel1, BorderLayout.WEST);
		// jToggleButton2 sits at grid row 0, above jToggleButton1 at row 1.
		jPanel1.add(jToggleButton1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
		jPanel1.add(jToggleButton2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(30, 0, 0, 0), 0, 0));
		this.add(jPanel2, BorderLayout.EAST);
		jPanel2.add(jPanel4, BorderLayout.NORTH);
		jPanel2.add(jPanel5, BorderLayout.CENTER);
		this.add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jPanel6, BorderLayout.NORTH);
		jPanel3.add(jPanel7, BorderLayout.CENTER);
		
		selectTab(0);
	}
	
	/**
	 * Empties all four hosts, then refills them. Tabs 0 and 1 differ only in which stats panel
	 * goes into jPanel7, and any other value leaves all four hosts empty. Emptying first keeps the
	 * unit and commander stats panels from both ending up in jPanel7.
	 */
	public void selectTab(int tab){
		jPanel4.removeAll();
		jPanel5.removeAll();
		jPanel6.removeAll();
		jPanel7.removeAll();
		
		switch (tab){
		case 0: 
			jPanel4.add(forcePoolPanel,BorderLayout.CENTER);
			jPanel5.add(unitSelectionPanel,BorderLayout.CENTER);
			jPanel6.add(flagSelectionPanel,BorderLayout.CENTER);
			jPanel7.add(purchaseUnitStatsPanel,BorderLayout.CENTER);
		break;
		case 1: 
			jPanel4.add(forcePoolPanel,BorderLayout.CENTER);
			jPanel5.add(unitSelectionPanel,BorderLayout.CENTER);
			jPanel6.add(flagSelectionPanel,BorderLayout.CENTER);
			jPanel7.add(purchaseCommanderStatsPanel,BorderLayout.CENTER);
			// Only tab 1 sets a tutorial message, number 11.
			game.setTutorialMessage(11);
		break;
		}
	}
	
	public Unit getCurrentUnit(){
		return unit;
	}
	
	public Unit getUntechedUnit(){
		return untechedUnit;
	}
	
	/**
	 * The country is read from the flag panel without a null check, so a country must already be
	 * selected; updateAll checks this before it calls here. Both units get the same country index,
	 * unit type, commander and -1 arguments.
	 */
	public void createUnit(){ 
		unit=null;
		// For type 0, the commander panel is first moved to the country's highestCommanderIndex,
		// so the commander read below comes after that change.
		if (getSelectedUnit()==0){
			purchaseCommanderStatsPanel.modifyCommanderIndex(getSelectedCountry().highestCommanderIndex());
		}
		unit=game.createUnit(flagSelectionPanel.getSelectedCountry().getCountryIndex(),getSelectedUnit(),purchaseCommanderStatsPanel.getCommander(),-1);
		// Only unit gets upgradeUnit(false); untechedUnit below stays as game.createUnit returns
		// it.
		if (unit!=null) unit.upgradeUnit(false);
		untechedUnit=game.createUnit(flagSelectionPanel.getSelectedCountry().getCountryIndex(),getSelectedUnit(),purchaseCommanderStatsPanel.getCommander(),-1);
						
	}
	
	/**
	 * Rebuilds the units and refreshes the sub-panels without moving the selection to the first
	 * country.
	 */
	public void createUnitUpdateAll(){
		createUnit();
		updateAll(false);
	}
	
	public void setSelectedUnit(int i){
		selectedUnit=i;
	}
	
	public int getSelectedUnit(){
		return selectedUnit;
	}
	
	/**
	 * The flag panel refreshes first because its selection decides whether anything else runs.
	 * With no country selected, the units are not rebuilt and the other sub-panels keep their old
	 * content. pickFirstCountry is passed to both the flag panel and the force pool panel.
	 */
	public void updateAll(boolean pickFirstCountry){
		flagSelectionPanel.updateAll(pickFirstCountry);
		if (flagSelectionPanel.getSelectedCountry()!=null){
			createUnit();
			unitSelectionPanel.updateAll(getSelectedCountry());
			purchaseUnitStatsPanel.updateAll(getSelectedCountry());
			purchaseCommanderStatsPanel.updateAll(getSelectedCountry());			
			forcePoolPanel.updateShowPool(pickFirstCountry,true);
			updateUI();
		}
	}
	
	/**
	 * The commander index comes from the commander stats panel, whether or not that panel is
	 * shown.
	 */
	public int getSelectedCommander(){
		return purchaseCommanderStatsPanel.getCommander();
	}
	
	public Country getSelectedCountry(){
		return flagSelectionPanel.getSelectedCountry();
	}

	/**
	 * Country selection is kept in the flag panel; this setter and the getter below only pass
	 * indexes through to it.
	 */
	public void setSelectedCountryIndex(int country){
		flagSelectionPanel.setSelectedIndex(country);
	}
	
	public int getSelectedCountryIndex(){
		return flagSelectionPanel.getSelectedIndex();
	}
	
	/**
	 * Only the third mouse button does anything: it plays a click, hands the current country index
	 * to the research panel, and then selects tab 0 of the war window's second button panel.
	 */
	void this_mousePressed(MouseEvent e) {
		if (e.getButton()==MouseEvent.BUTTON3) {
			game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
			game.getWarWindow().getResearchPanel().setSelectedCountryIndex(getSelectedCountryIndex());
			game.getWarWindow().getButtonPanel2().selectTab(0);
		}
	}
}
