/*
 * Shows a 5-by-3 grid of 128-pixel boxes from which the player picks a unit to buy, and keeps the
 * grid in step with a PurchasePanel2 that holds the chosen unit number and commander. The
 * constructor builds and places the boxes once. Each call to updateAll highlights the box whose
 * number matches the purchase panel's selection, rebuilds the unit previews when the country
 * changes, and always rebuilds the commander box. Presses reach the jPanelN_mousePressed methods
 * through one adapter object per clickable box, and each press writes back into purchasePanel2 or
 * switches the war window's tab.
 */
package gui;

import game.Country;
import game.Game;
import game.Global;
import game.unit.Armour;
import game.unit.Battleship;
import game.unit.Carrier;
import game.unit.Corps;
import game.unit.Destroyer;
import game.unit.Fighter;
import game.unit.Garrison;
import game.unit.MotorisedCorps;
import game.unit.StrategicBomber;
import game.unit.Sub;
import game.unit.TacticalBomber;
import game.unit.Unit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class UnitSelectionPanel extends BackgroundPanel{
	private static final long serialVersionUID = 60L;
/**
 * Used here only to play the click sound on each box press.
 */
Game game;
  /**
   * Country last passed to updateAll, compared by reference to decide whether the unit previews
   * need rebuilding; it stays null until the first updateAll, and the right-click branch of every
   * handler reads it.
   */
  Country currentCountry;
  /**
   * Applied as the bottom inset of every box and as the left inset of every box outside column 0,
   * so boxes are 5 px apart with no gap on the grid's left or top edge.
   */
  int gridGap = 5;
  /**
   * Shared selection state: this panel reads getSelectedUnit and getSelectedCommander from it and
   * writes the selected unit number and tab back on each press.
   */
  PurchasePanel2 purchasePanel2;
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * Every BackgroundPanel box starts with the purchase-menu picture; updateAll swaps this for the
   * selected or unselected box picture on all twelve clickable boxes.
   */
  BackgroundPanel jPanel1 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_purchase_unit.png"));
  BackgroundPanel jPanel2 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_purchase_unit.png"));
  BackgroundPanel jPanel3 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_purchase_unit.png"));
  BackgroundPanel jPanel4 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_purchase_unit.png"));
  /**
   * jPanel5, jPanel9 and jPanel10 are plain transparent JPanels with no listener and no content,
   * placed as blank cells in the grid.
   */
  JPanel jPanel5 = new JPanel();
  BackgroundPanel jPanel6 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_purchase_unit.png"));
  BackgroundPanel jPanel7 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_purchase_unit.png"));
  BackgroundPanel jPanel8 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_purchase_unit.png"));
  JPanel jPanel9 = new JPanel();
  JPanel jPanel10 = new JPanel();
  BackgroundPanel jPanel11 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_purchase_unit.png"));
  BackgroundPanel jPanel12 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_purchase_unit.png"));
  BackgroundPanel jPanel13 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_purchase_unit.png"));
  BackgroundPanel jPanel14 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_purchase_unit.png"));
  BackgroundPanel jPanel15 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"menu_purchase_unit.png"));
  /**
   * One BorderLayout per box; every preview is added at CENTER, so it fills its 128x128 box.
   */
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  BorderLayout borderLayout7 = new BorderLayout();
  BorderLayout borderLayout8 = new BorderLayout();
  BorderLayout borderLayout9 = new BorderLayout();
  BorderLayout borderLayout10 = new BorderLayout();
  BorderLayout borderLayout11 = new BorderLayout();
  BorderLayout borderLayout12 = new BorderLayout();
  BorderLayout borderLayout13 = new BorderLayout();
  BorderLayout borderLayout14 = new BorderLayout();
  BorderLayout borderLayout15 = new BorderLayout();

  /**
   * The fields must be set before jbInit runs, because jbInit reads purchasePanel2. An exception
   * from jbInit is only printed, so the panel may then be left partly laid out.
   */
  public UnitSelectionPanel(Game g, Image im,  PurchasePanel2 pp)  {
    super(im);
    game = g;
    purchasePanel2 = pp;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Gives every box a 128x128 preferred size, attaches a mouse adapter to the twelve clickable
   * boxes, then places them. Row 0 holds jPanel15 (commander) and jPanel1-4, row 1 holds jPanel6-8
   * with blanks 9 and 10, and row 2 holds jPanel11-14 with blank 5. With zero weights and fill
   * NONE, boxes keep their preferred size and the grid stays centred.
   */
  private void jbInit() throws Exception  {
    this.setLayout(gridBagLayout1);
    this.setOpaque(false);
    this.setRequestFocusEnabled(false);
    jPanel1.setPreferredSize(new Dimension(128, 128));
    jPanel1.setRequestFocusEnabled(false);
    jPanel1.addMouseListener(new UnitSelectionPanel_jPanel1_mouseAdapter(this));
    jPanel1.setLayout(borderLayout1);
    jPanel2.setPreferredSize(new Dimension(128, 128));
    jPanel2.setRequestFocusEnabled(false);
    jPanel2.addMouseListener(new UnitSelectionPanel_jPanel2_mouseAdapter(this));
    jPanel2.setLayout(borderLayout2);
    jPanel3.setPreferredSize(new Dimension(128, 128));
    jPanel3.setRequestFocusEnabled(false);
    jPanel3.addMouseListener(new UnitSelectionPanel_jPanel3_mouseAdapter(this));
    jPanel3.setLayout(borderLayout3);
    jPanel4.setPreferredSize(new Dimension(128, 128));
    jPanel4.setRequestFocusEnabled(false);
    jPanel4.addMouseListener(new UnitSelectionPanel_jPanel4_mouseAdapter(this));
    jPanel4.setLayout(borderLayout4);
    jPanel5.setOpaque(false);
    jPanel5.setPreferredSize(new Dimension(128, 128));
    jPanel5.setRequestFocusEnabled(false);
    jPanel5.setLayout(borderLayout5);
    jPanel6.setPreferredSize(new Dimension(128, 128));
    jPanel6.setRequestFocusEnabled(false);
    jPanel6.addMouseListener(new UnitSelectionPanel_jPanel6_mouseAdapter(this));
    jPanel6.setLayout(borderLayout6);
    jPanel7.setPreferredSize(new Dimension(128, 128));
    jPanel7.setRequestFocusEnabled(false);
    jPanel7.addMouseListener(new UnitSelectionPanel_jPanel7_mouseAdapter(this));
    jPanel7.setLayout(borderLayout7);
    jPanel8.setPreferredSize(new Dimension(128, 128));
    jPanel8.setRequestFocusEnabled(false);
    jPanel8.addMouseListener(new UnitSelectionPanel_jPanel8_mouseAdapter(this));
    jPanel8.setLayout(borderLayout8);
    jPanel9.setOpaque(false);
    jPanel9.setPreferredSize(new Dimension(128, 128));
    jPanel9.setRequestFocusEnabled(false);
    jPanel9.setLayout(borderLayout9);
    jPanel10.setOpaque(false);
    jPanel10.setPreferredSize(new Dimension(128, 128));
    jPanel10.setRequestFocusEnabled(false);
    jPanel10.setLayout(borderLayout10);
    jPanel11.setPreferredSize(new Dimension(128, 128));
    jPanel11.setRequestFocusEnabled(false);
    jPanel11.addMouseListener(new UnitSelectionPanel_jPanel11_mouseAdapter(this));
    jPanel11.setLayout(borderLayout11);
    jPanel12.setPreferredSize(new Dimension(128, 128));
    jPanel12.setRequestFocusEnabled(false);
    jPanel12.addMouseListener(new UnitSelectionPanel_jPanel12_mouseAdapter(this));
    jPanel12.setLayout(borderLayout12);
    jPanel13.setPreferredSize(new Dimension(128, 128));
    jPanel13.setRequestFocusEnabled(false);
    jPanel13.addMouseListener(new UnitSelectionPanel_jPanel13_mouseAdapter(this));
    jPanel13.setLayout(borderLayout13);
    jPanel14.setPreferredSize(new Dimension(128, 128));
    jPanel14.setRequestFocusEnabled(false);
    jPanel14.addMouseListener(new UnitSelectionPanel_jPanel14_mouseAdapter(this));
    jPanel14.setLayout(borderLayout14);
    jPanel15.setOpaque(false);
    jPanel15.setPreferredSize(new Dimension(128, 128));
    jPanel15.setRequestFocusEnabled(false);
    jPanel15.addMouseListener(new UnitSelectionPanel_jPanel15_mouseAdapter(this));
    jPanel15.setLayout(borderLayout15);
    // Turns off focus requests on the owning purchase panel as well, not only on this panel's
    // boxes.
    purchasePanel2.setRequestFocusEnabled(false);
    // Column 0 boxes get only a bottom inset; the other columns add gridGap on the left, which
    // spaces the columns apart.
    this.add(jPanel15, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, gridGap, 0), 0, 0));
    this.add(jPanel1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, gridGap, gridGap, 0), 0, 0));
    this.add(jPanel2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, gridGap, gridGap, 0), 0, 0));
    this.add(jPanel3, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, gridGap, gridGap, 0), 0, 0));
    this.add(jPanel4, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, gridGap, gridGap, 0), 0, 0));
    this.add(jPanel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, gridGap, 0), 0, 0));
    this.add(jPanel7, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, gridGap, gridGap, 0), 0, 0));
    this.add(jPanel8, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, gridGap, gridGap, 0), 0, 0));
    this.add(jPanel9, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, gridGap, gridGap, 0), 0, 0));
    this.add(jPanel10, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, gridGap, gridGap, 0), 0, 0));
    this.add(jPanel11, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, gridGap, 0), 0, 0));
    this.add(jPanel12, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, gridGap, gridGap, 0), 0, 0));
    this.add(jPanel13, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, gridGap, gridGap, 0), 0, 0));
    this.add(jPanel14, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, gridGap, gridGap, 0), 0, 0));
    this.add(jPanel5, new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, gridGap, gridGap, 0), 0, 0));
  }

  /**
   * Highlight mapping from the selection number: 1-4 go to jPanel1-4, 6-8 to jPanel6-8, 9-12 to
   * jPanel11-14 and 0 to jPanel15. For example, a selection of 10 lights only jPanel12
   * (Destroyer), and a value of 5 or one outside 0-12 lights no box. The caller must pass a
   * non-null country, since its methods are called below.
   */
  public void updateAll(Country c){
    Image selectedBox = Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"unitbox_sel_128.png");
    Image unselectedBox = Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"unitbox_128.png");

    // getSelectedUnit is queried separately for each box; each box gets exactly one of the two
    // pictures, so a change of selection also clears the old highlight.
    if (purchasePanel2.getSelectedUnit() == 1) {
      jPanel1.setbgImage(selectedBox);
    } else {
      jPanel1.setbgImage(unselectedBox);
    }
    if (purchasePanel2.getSelectedUnit() == 2) {
      jPanel2.setbgImage(selectedBox);
    } else {
      jPanel2.setbgImage(unselectedBox);
    }
    if (purchasePanel2.getSelectedUnit() == 3) {
      jPanel3.setbgImage(selectedBox);
    } else {
      jPanel3.setbgImage(unselectedBox);
    }
    if (purchasePanel2.getSelectedUnit() == 4) {
      jPanel4.setbgImage(selectedBox);
    } else {
      jPanel4.setbgImage(unselectedBox);
    }
    if (purchasePanel2.getSelectedUnit() == 6) {
      jPanel6.setbgImage(selectedBox);
    } else {
      jPanel6.setbgImage(unselectedBox);
    }
    if (purchasePanel2.getSelectedUnit() == 7) {
      jPanel7.setbgImage(selectedBox);
    } else {
      jPanel7.setbgImage(unselectedBox);
    }
    if (purchasePanel2.getSelectedUnit() == 8) {
      jPanel8.setbgImage(selectedBox);
    } else {
      jPanel8.setbgImage(unselectedBox);
    }
    if (purchasePanel2.getSelectedUnit() == 9) {
      jPanel11.setbgImage(selectedBox);
    } else {
      jPanel11.setbgImage(unselectedBox);
    }
    if (purchasePanel2.getSelectedUnit() == 10) {
      jPanel12.setbgImage(selectedBox);
    } else {
      jPanel12.setbgImage(unselectedBox);
    }
    if (purchasePanel2.getSelectedUnit() == 11) {
      jPanel13.setbgImage(selectedBox);
    } else {
      jPanel13.setbgImage(unselectedBox);
    }
    if (purchasePanel2.getSelectedUnit() == 12) {
      jPanel14.setbgImage(selectedBox);
    } else {
      jPanel14.setbgImage(unselectedBox);
    }
    if (purchasePanel2.getSelectedUnit() == 0) {
      jPanel15.setbgImage(selectedBox);
    } else {
      jPanel15.setbgImage(unselectedBox);
    }
    // Previews are rebuilt only when a different Country object arrives, so repeated calls for the
    // same country keep the existing SelectUnit components. Each preview is a fresh unit owned by
    // c, passed through upgradeUnit(false) before its image is taken. removeAll comes first so
    // each box holds a single preview.
    if (c != currentCountry) {
      // Box-to-unit order: jPanel1 Garrison, jPanel2 Corps, jPanel3 MotorisedCorps, jPanel4
      // Armour, jPanel6 Fighter, jPanel7 TacticalBomber, jPanel8 StrategicBomber, jPanel11 Sub,
      // jPanel12 Destroyer, jPanel13 Battleship, jPanel14 Carrier; the click handlers use the same
      // numbering.
      Unit u = new Garrison(c);
      u.upgradeUnit(false);
      jPanel1.removeAll();
      jPanel1.add(new SelectUnit(u.getImage(8), u),
              BorderLayout.CENTER);
      u = new Corps(c);
      u.upgradeUnit(false);
      jPanel2.removeAll();
      jPanel2.add(new SelectUnit(u.getImage(8), u),
              BorderLayout.CENTER);
      u = new MotorisedCorps(c);
      u.upgradeUnit(false);
      jPanel3.removeAll();
      jPanel3.add(new SelectUnit(u.getImage(8), u),
              BorderLayout.CENTER);
      u = new Armour(c);
      u.upgradeUnit(false);
      jPanel4.removeAll();
      jPanel4.add(new SelectUnit(u.getImage(8), u),
              BorderLayout.CENTER);
      u = new Fighter(c);
      u.upgradeUnit(false);
      jPanel6.removeAll();
      jPanel6.add(new SelectUnit(u.getImage(8), u),
              BorderLayout.CENTER);
      u = new TacticalBomber(c);
      u.upgradeUnit(false);
      jPanel7.removeAll();
      jPanel7.add(new SelectUnit(u.getImage(8), u),
              BorderLayout.CENTER);
      u = new StrategicBomber(c);
      u.upgradeUnit(false);
      jPanel8.removeAll();
      jPanel8.add(new SelectUnit(u.getImage(8), u),
              BorderLayout.CENTER);
      u = new Sub(c);
      u.upgradeUnit(false);
      jPanel11.removeAll();
      jPanel11.add(new SelectUnit(u.getImage(8), u),
              BorderLayout.CENTER);
      u = new Destroyer(c);
      u.upgradeUnit(false);
      jPanel12.removeAll();
      jPanel12.add(new SelectUnit(u.getImage(8), u),
              BorderLayout.CENTER);
      u = new Battleship(c);
      u.upgradeUnit(false);
      jPanel13.removeAll();
      jPanel13.add(new SelectUnit(u.getImage(8), u),
              BorderLayout.CENTER);
      u = new Carrier(c);
      u.upgradeUnit(false);
      jPanel14.removeAll();
      jPanel14.add(new SelectUnit(u.getImage(8), u),
              BorderLayout.CENTER);
    }
    // The commander box is rebuilt on every call, even for the same country, because the selected
    // commander index can change between calls. A result of -1 from highestCommanderIndex shows a
    // generic commander picture in a plain BackgroundPanel. jPanel15 still has its own listener,
    // so the box stays clickable.
    if (c.highestCommanderIndex() == -1){
      jPanel15.removeAll();      
      jPanel15.add(new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getLeaderPath()+"commander_126.png")),
              BorderLayout.CENTER);
    } else {
      // getSelectedCommander is an index kept by the purchase panel. If no commander is returned
      // for it, the box is left empty after removeAll.
      Unit u = c.getCommander(purchasePanel2.getSelectedCommander());
      jPanel15.removeAll();
      if (u != null){
        jPanel15.add(new SelectUnit(u.getImage(8), u),
                BorderLayout.CENTER);
      }
    }
    // Set only after the reference comparison above, so the next call with the same country skips
    // the preview rebuild.
    currentCountry = c;
    // Called last, after every box has its new picture and content.
    updateUI();
  }

  /**
   * Every press plays the click sound first. BUTTON3 only switches the war window's button panel
   * to tab 0 and leaves the selection unchanged. Any other button selects unit 1 (Garrison), shows
   * purchase tab 0 and refreshes the purchase panel with updateAll(false).
   */
  void jPanel1_mousePressed(MouseEvent e) {
  game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
    if (e.getButton() == MouseEvent.BUTTON3){
      currentCountry.getGame().getWarWindow().getButtonPanel2().selectTab(0);
    }else{
      purchasePanel2.setSelectedUnit(1);
      purchasePanel2.selectTab(0);
      purchasePanel2.updateAll(false);
    }

  }

  /**
   * Same as the Garrison handler, with selection 2 (Corps). It is the only handler that also sets
   * tutorial message 14.
   */
  void jPanel2_mousePressed(MouseEvent e) {
  game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
    if (e.getButton() == MouseEvent.BUTTON3){
      currentCountry.getGame().getWarWindow().getButtonPanel2().selectTab(0);
    }else{
      purchasePanel2.setSelectedUnit(2);
      purchasePanel2.selectTab(0);
      purchasePanel2.updateAll(false);
      currentCountry.getGame().setTutorialMessage(14);

    }
  }

  /**
   * Selection 3 (MotorisedCorps); otherwise the same press handling as the other unit boxes.
   */
  void jPanel3_mousePressed(MouseEvent e) {
  game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
    if (e.getButton() == MouseEvent.BUTTON3){
      currentCountry.getGame().getWarWindow().getButtonPanel2().selectTab(0);
    }else{
      purchasePanel2.setSelectedUnit(3);
      purchasePanel2.selectTab(0);
      purchasePanel2.updateAll(false);
    }

  }

  /**
   * Selection 4 (Armour); number 5 is never set by any handler.
   */
  void jPanel4_mousePressed(MouseEvent e) {
  game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
    if (e.getButton() == MouseEvent.BUTTON3){
      currentCountry.getGame().getWarWindow().getButtonPanel2().selectTab(0);
    }else{
      purchasePanel2.setSelectedUnit(4);
      purchasePanel2.selectTab(0);
      purchasePanel2.updateAll(false);
    }
  }

  /**
   * Selection 6 (Fighter), the first box of the second row.
   */
  void jPanel6_mousePressed(MouseEvent e) {
  game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
    if (e.getButton() == MouseEvent.BUTTON3){
      currentCountry.getGame().getWarWindow().getButtonPanel2().selectTab(0);
    }else{
      purchasePanel2.setSelectedUnit(6);
      purchasePanel2.selectTab(0);
      purchasePanel2.updateAll(false);
    }
  }

  /**
   * Selection 7 (TacticalBomber).
   */
  void jPanel7_mousePressed(MouseEvent e) {
  game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
    if (e.getButton() == MouseEvent.BUTTON3){
      currentCountry.getGame().getWarWindow().getButtonPanel2().selectTab(0);
    }else{
      purchasePanel2.setSelectedUnit(7);
      purchasePanel2.selectTab(0);
      purchasePanel2.updateAll(false);
    }
  }

  /**
   * Selection 8 (StrategicBomber), the last clickable box of the second row.
   */
  void jPanel8_mousePressed(MouseEvent e) {
  game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
    if (e.getButton() == MouseEvent.BUTTON3){
      currentCountry.getGame().getWarWindow().getButtonPanel2().selectTab(0);
    }else{
      purchasePanel2.setSelectedUnit(8);
      purchasePanel2.selectTab(0);
      purchasePanel2.updateAll(false);
    }
  }

  /**
   * Selection 9 (Sub), but the box is jPanel11, so box numbers and selection numbers differ by two
   * from here on.
   */
  void jPanel11_mousePressed(MouseEvent e) {
  game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
    if (e.getButton() == MouseEvent.BUTTON3){
      currentCountry.getGame().getWarWindow().getButtonPanel2().selectTab(0);
    }else{
      purchasePanel2.setSelectedUnit(9);
      purchasePanel2.selectTab(0);
      purchasePanel2.updateAll(false);
    }
  }

  /**
   * Selection 10 (Destroyer) on jPanel12.
   */
  void jPanel12_mousePressed(MouseEvent e) {
  game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
    if (e.getButton() == MouseEvent.BUTTON3){
      currentCountry.getGame().getWarWindow().getButtonPanel2().selectTab(0);
    }else{
      purchasePanel2.setSelectedUnit(10);
      purchasePanel2.selectTab(0);
      purchasePanel2.updateAll(false);
    }
  }

  /**
   * Selection 11 (Battleship) on jPanel13.
   */
  void jPanel13_mousePressed(MouseEvent e) {
  game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
    if (e.getButton() == MouseEvent.BUTTON3){
      currentCountry.getGame().getWarWindow().getButtonPanel2().selectTab(0);
    }else{
      purchasePanel2.setSelectedUnit(11);
      purchasePanel2.selectTab(0);
      purchasePanel2.updateAll(false);
    }
  }

  /**
   * Selection 12 (Carrier) on jPanel14, the highest selection number used.
   */
  void jPanel14_mousePressed(MouseEvent e) {
  game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
    if (e.getButton() == MouseEvent.BUTTON3){
      currentCountry.getGame().getWarWindow().getButtonPanel2().selectTab(0);
    }else{
      purchasePanel2.setSelectedUnit(12);
      purchasePanel2.selectTab(0);
      purchasePanel2.updateAll(false);
    }
  }

  /**
   * Commander box: selection 0, and unlike the unit boxes it opens purchase tab 1 instead of tab
   * 0. This path runs even when only the generic placeholder picture is shown.
   */
  void jPanel15_mousePressed(MouseEvent e) {
  game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",0,false);
    if (e.getButton() == MouseEvent.BUTTON3){
      currentCountry.getGame().getWarWindow().getButtonPanel2().selectTab(0);
    }else{
      purchasePanel2.setSelectedUnit(0);
      purchasePanel2.selectTab(1);
      purchasePanel2.updateAll(false);
    }
  }



}
