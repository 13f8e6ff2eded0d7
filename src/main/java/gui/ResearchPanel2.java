/*
 * Builds the two-tab research screen and keeps its sub-panels in step with the country picked in
 * the flag selection panel. The constructor creates five sub-panels, and jbInit places two toggle
 * buttons in a left strip plus four slot panels in an east column and a center column. selectTab
 * fills those slots: tab 0 shows the lab focus panel, tab 1 the tech levels panel. updateAll
 * refreshes the flag panel first, then derives the tab from the lab buy panel's research area (-1
 * means tab 0, anything else tab 1) and pushes the selected country's Research into each
 * sub-panel.
 */
package gui;

import game.Country;
import game.Game;
import game.Global;
import game.Research;
import game.ResearchArea;
import game.Technology;
import game.unit.Unit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class ResearchPanel2 extends BackgroundPanel {
	private static final long serialVersionUID = 43;

	Game game;
    Unit unit;
    int selectedUnit = 1;

    ResearchInfoPanel researchInfoPanel;
    LabFocusPanels labFocusPanels;
    FlagSelectionPanel flagSelectionPanel;
    LabBuyPanels labBuyPanels;
    TechLevelsPanel techLevelsPanel;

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
    ButtonGroup buttonGroup1 = new ButtonGroup();

    public ResearchPanel2(Game game) {
        // This background belongs to tab 0; selectTab swaps it for another image on tab 1 and
        // restores it on tab 0.
        super(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_gray_blue.png"));
        this.game = game;


        researchInfoPanel = new ResearchInfoPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "research_orange.png"), this, game);

        // These sub-panels start with country 0's Research; updateAll later hands labBuyPanels,
        // labFocusPanels and researchInfoPanel the Research of whichever country the flag panel
        // has selected.
        labFocusPanels = new LabFocusPanels(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "research_red.png"), this, game.getCountry(0).getResearch());
        flagSelectionPanel = new FlagSelectionPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "research_green.png"), game, this);
        labBuyPanels = new LabBuyPanels(game, Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "research_blue.png"), this, game.getCountry(0).getResearch());
        techLevelsPanel = new TechLevelsPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "research_red.png"), this, game.getCountry(0).getResearch());

        // If jbInit throws, the trace is printed and construction still finishes, leaving the
        // layout only partly built.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A right click switches to the purchase panel for the same country
    void this_mousePressed(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON3) {
            game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
            // The purchase panel is given this panel's selected country index, so it opens on the
            // same country before the tab switch shows it.
            game.getWarWindow().getPurchasePanel().setSelectedCountryIndex(getSelectedCountryIndex());
            game.getWarWindow().getButtonPanel2().selectTab(0);
        }
    }

    private void jbInit() throws Exception {
        this.setOpaque(false);
        this.setRequestFocusEnabled(false);
        // Presses anywhere on the panel's own background reach this_mousePressed through this
        // adapter.
        this.addMouseListener(new ResearchPanel2_this_mouseAdapter(this));

        this.setLayout(borderLayout1);
        jPanel1.setForeground(Color.orange);
        jPanel1.setMinimumSize(new Dimension(10, 10));
        jPanel1.setOpaque(false);
        jPanel1.setPreferredSize(new Dimension(34, 10));
        jPanel1.setRequestFocusEnabled(false);
        jPanel1.setLayout(gridBagLayout1);
        // Both tab buttons are 34 px wide, matching jPanel1's preferred width, and paint no
        // border, fill or text, so only the panel's background image shows.
        jToggleButton1.setPreferredSize(new Dimension(34, 190));
        jToggleButton1.setRequestFocusEnabled(false);
        jToggleButton1.setBorderPainted(false);
        jToggleButton1.setContentAreaFilled(false);
        jToggleButton1.setText("");
        jToggleButton1.addMouseListener(new ResearchPanel2_jToggleButton1_mouseAdapter(this));
        jToggleButton2.setPreferredSize(new Dimension(34, 190));
        jToggleButton2.setRequestFocusEnabled(false);
        jToggleButton2.setBorderPainted(false);
        jToggleButton2.setContentAreaFilled(false);
        jToggleButton2.setText("");
        jToggleButton2.addMouseListener(new ResearchPanel2_jToggleButton2_mouseAdapter(this));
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
        // jToggleButton1 sits in grid row 1, below jToggleButton2 in row 0; the lower button
        // selects tab 0 and the upper one tab 1.
        jPanel1.add(jToggleButton1,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(10, 0, 0, 0), 0, 0));
        jPanel1.add(jToggleButton2,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(30, 0, 0, 0), 0, 0));
        // BorderLayout uses only the preferred width of an EAST child, so the 0 height is ignored
        // and the 688 px column stretches to the panel's full height.
        this.add(jPanel2, BorderLayout.EAST);
        jPanel2.add(jPanel4, BorderLayout.NORTH);
        jPanel2.add(jPanel5, BorderLayout.CENTER);
        this.add(jPanel3, BorderLayout.CENTER);
        jPanel3.add(jPanel6, BorderLayout.NORTH);
        jPanel3.add(jPanel7, BorderLayout.CENTER);

        // selectTab(0) marks jToggleButton1 selected while the group is still empty; when the
        // buttons are then added, the group takes that selection, and from then on only one of the
        // two can be selected.
        selectTab(0);

        buttonGroup1.add(jToggleButton1);
        buttonGroup1.add(jToggleButton2);
    }




    public void selectTab(int tab){
        // All four slots are emptied first because the same sub-panel instances are re-added on
        // every call; a tab value other than 0 or 1 leaves all four empty.
        jPanel4.removeAll();
        jPanel5.removeAll();
        jPanel6.removeAll();
        jPanel7.removeAll();

        switch (tab) {
            case 0: {
                // Resetting the area to -1 keeps the tab consistent with updateAll, which reads
                // area -1 as tab 0.
                labBuyPanels.selectArea( -1);
                this.setbgImage	(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_gray_blue.png"));
                jPanel4.add(researchInfoPanel, BorderLayout.CENTER);
                jPanel5.add(labFocusPanels, BorderLayout.CENTER);
                jPanel6.add(flagSelectionPanel, BorderLayout.CENTER);
                jPanel7.add(labBuyPanels, BorderLayout.CENTER);
                jToggleButton1.setSelected(true);
                break;
            }
            case 1: {
                this.setbgImage	(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_blue_gray.png"));
                jPanel4.add(researchInfoPanel, BorderLayout.CENTER);
                jPanel5.add(techLevelsPanel, BorderLayout.CENTER);
                jPanel6.add(flagSelectionPanel, BorderLayout.CENTER);
                jPanel7.add(labBuyPanels, BorderLayout.CENTER);
                jToggleButton2.setSelected(true);
                break;
            }
            default: {
                break;
            }
        }
        // updateUI reinstalls the UI delegate, which revalidates and repaints so the swapped
        // children are laid out and shown.
        updateUI();
    }


    public Unit getCurrentUnit() {
        return unit;
    }

    public Research getResearch() {
        // Returns null when the flag panel has no country selected; callers such as updateAll
        // check for this.
        if(flagSelectionPanel.getSelectedCountry()==null)return	null;
        return flagSelectionPanel.getSelectedCountry().getResearch();
    }

    public void setSelectedUnit(int selectedUnit) {
        this.selectedUnit = selectedUnit;
    }

    public int getSelectedUnit() {
        return selectedUnit;
    }

    public ResearchArea getSelectedArea() {
        // Needs a selected country, since getResearch() is dereferenced without a check, and uses
        // labBuyPanels' current area index; updateAll only reaches it on tab 1, where that index
        // is not -1.
        return getResearch() .getResearchArea(labBuyPanels.getResearchArea());
    }

    public Technology getDetailSelectedTechnology() {
        // Looks up, inside the selected area, the technology at the index researchInfoPanel
        // reports as selected.
        return getSelectedArea().getTech(researchInfoPanel.getSelectedTechnology());
    }

    @Override
    public void updateAll(boolean pickFirstCountry) {
        // The focus panel's selection is read before any refresh so the technology picked before
        // this update is the one passed on to researchInfoPanel.
        Technology tipTech = labFocusPanels.getSelectedTechnology();
        // The flag panel is refreshed first because getResearch() and every later step depend on
        // the country it has selected.
        flagSelectionPanel.updateAll(pickFirstCountry);
        if(getResearch() != null){
            labBuyPanels.updateAll(getResearch());
            int tab = 0;
            // Example: after jToggleButton2 calls selectArea(0), if labBuyPanels still reports
            // area 0 here, then 0 != -1 gives tab 1 and the tech levels panel is shown and filled.
            if(labBuyPanels.getResearchArea() != -1)tab = 1;
            selectTab(tab);
            ResearchArea ra = null;
            labFocusPanels.updateAll(getResearch());
            if	(tab == 1 ) {
                ra = getSelectedArea();
                techLevelsPanel.updateAll(getDetailSelectedTechnology
                                          () );
            }
            // On tab 0 ra stays null, so researchInfoPanel receives no area.
            researchInfoPanel.updateAll(getResearch(), ra , tipTech ,tab );
        }
    }

    public Country getSelectedCountry() {
        return flagSelectionPanel.getSelectedCountry();
    }

    public void setSelectedCountryIndex(int country) {
        // Only the flag panel's index changes here; the other sub-panels show the new country
        // after the next updateAll.
        flagSelectionPanel.setSelectedIndex(country);
    }

    public int getSelectedCountryIndex() {
        return flagSelectionPanel.getSelectedIndex();
    }

    void jToggleButton1_mousePressed(MouseEvent e) {
        game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
        // Area -1 makes updateAll choose tab 0.
        labBuyPanels.selectArea(-1);
        updateAll(false);
    }

    void jToggleButton2_mousePressed(MouseEvent e) {
        game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
        // Area 0 makes updateAll choose tab 1, showing technology detail for the first research
        // area.
        labBuyPanels.selectArea(0);
        updateAll(false);
    }
}
