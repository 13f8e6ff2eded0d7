/*
 * Shows the details of one map hex in a panel drawn over a background image. Six labelled icons
 * show movement and combat figures, a two-column grid shows names, owners, production and
 * coordinates, and a picture shows the hex itself. The constructor builds the layout once through
 * jbInit. After that, showHex stores the hex, swaps the background to match the side whose turn it
 * is, and calls updateAll, which fills every field from the hex's production resource if it has
 * one and from its terrain otherwise. Two toggle buttons are kept mutually selected; the unit one
 * is enabled only while a visible unit stands on the hex.
 */
package gui;

import game.Country;
import game.Game;
import game.Global;
import game.hex.Hex;
import game.hex.LandHex;
import game.p_resource.PResource;
import game.terrain.Terrain;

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
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * Extends BackgroundPanel so the image given to the constructor, and later replaced by setbgImage,
 * is painted behind the child panels, nearly all of which call setOpaque(false) so it shows
 * through.
 */
public class HexInfoPanel extends BackgroundPanel {
  private static final long serialVersionUID = 15L;

  Game game;
  /**
   * Hex last passed to showHex. It is null until then, and updateAll and the unit button handler
   * read it without a null check, so both may run only after showHex received a non-null hex.
   */
  Hex currentHex;
  
  /**
   * Read only in jbInit: when true, an extra empty transparent panel is placed on the east edge.
   */
  boolean enemyPanel;
  
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * The six icon readouts are created in jbInit rather than here, since their images and captions
   * come from Global paths and message lookups.
   */
  LabelledIcon jPanel4;
  LabelledIcon jPanel5;
  LabelledIcon jPanel6;
  LabelledIcon jPanel7;
  LabelledIcon jPanel8;
  LabelledIcon jPanel9;
  /**
   * Empty transparent spacers in the icon row: jPanel10 takes grid column 4 between the tank and
   * air readouts, and the other three take columns 7 to 9.
   */
  JPanel jPanel10 = new JPanel();
  JPanel jPanel11 = new JPanel();
  JPanel jPanel12 = new JPanel();
  JPanel jPanel13 = new JPanel();
  JPanel jPanel16 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel17 = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel14 = new JPanel();
  JPanel jPanel15 = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  /**
   * jLabel2 to jLabel6 are fixed captions in the left column; jLabel7 to jLabel11 are the matching
   * values in the right column, rewritten by updateAll in the order name, owner, core owner,
   * production, coordinates.
   */
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
  JPanel jPanel25 = new JPanel();
  JPanel jPanel26 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  /**
   * Unit button, enabled by updateAll only when a unit the player can see is on the hex;
   * jToggleButton2 is the terrain button, which jbInit disables and sets selected.
   */
  JToggleButton jToggleButton1 = new JToggleButton();
  JToggleButton jToggleButton2 = new JToggleButton();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  /**
   * Holds the hex picture, sized 201 by 108 and set by the last step of updateAll.
   */
  JLabel jLabel12 = new JLabel();

  /**
   * Any exception from jbInit is caught and printed, so a failed image or message lookup leaves a
   * partly built panel rather than failing construction.
   */
  public HexInfoPanel(Game g, Image bgImage, boolean enemy) {
    super(bgImage);
    game = g;
    enemyPanel = enemy;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void reset() {

  }
  
  /**
   * A null hex clears currentHex and disables the unit button, but leaves the previous labels and
   * background untouched. It returns before updateAll, which would dereference the null hex.
   */
  public void showHex(Hex h) {
    currentHex = h;
    if(h == null) {
      jToggleButton1.setEnabled(false);
      return;
    }
    
    Country prodCountry = null;
    if(game.whosTurn() == Global.ALLIES) prodCountry = game.getCountry(2);
    
    Country ownCountry = null;
    if(h instanceof LandHex) ownCountry = game.getCountry(h.getOwningCountry());
    
    // The background depends only on whose turn it is: AXIS gets the axis image, and any other
    // value gets the allies image. With the fixed id the path is the background path plus
    // "unit_01_axis.png" or "unit_01_allies.png".
    String id = "01";
    if(game.whosTurn() == Global.AXIS) {
      setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"unit_"+id+"_axis.png"));
    } else {
      setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"unit_"+id+"_allies.png"));
    }
    
    // Labels are rewritten before updateUI so the refresh picks up the new text and icon.
    updateAll();
    
    updateUI();
  }

  
  public Hex getCurrentHex() {
    return currentHex;
  }

  /**
   * Fills every field for currentHex, which must be non-null. A hex with a PResource takes its
   * figures from the resource, and any other hex takes them from its terrain. Within the terrain
   * branch, land and non-land hexes differ only in the name and owner texts.
   */
  public void updateAll() {
    Hex h = currentHex;
    PResource res = h.getPResource();
    Terrain terr = h.getTerrain();
    int hexPos = game.getHexIndex(h);
    
    // Disabling first and re-enabling only on success means an empty hex, or a unit that
    // canSeeUnit rejects for the player's side, leaves the button greyed out.
    jToggleButton1.setEnabled(false);
    if(h.getUnit() != null && game.canSeeUnit(h.getUnit(), game.playerSide())) {
      jToggleButton1.setEnabled(true);
    }

    // Looked up for every hex, but dereferenced only in the resource branch, or in the terrain
    // branch for land hexes.
    Country ownCountry = game.getCountry(h.getOwningCountry());
    
    Country coreCountry = null;
    // Stays null for non-land hexes. The resource branch null-checks it and the terrain branch
    // guards it with the same LandHex test.
    if(h instanceof LandHex) coreCountry = game.getCountry(h.getCoreOwningCountry());
    
    if(res != null) {
      jPanel4.setLabel(h.basicMovementCost()+"");
      
      jPanel5.setLabel(h.vehicleMovementPenalty()+"");
      
      // Modifiers are shown as a percentage reduction with truncation: 0.75 gives 100 - 75 = 25,
      // and 0.333 gives 100 - 33 = 67, because (int) drops the fraction of 33.3.
      String att = (100-(int)(100*res.getDefenceBonusModifier()))+"";
      jPanel6.setLabel(att);
      
      String tank = (100-(int)(100*res.getTankPenaltyModifier()))+"";
      jPanel7.setLabel(tank);
      
      // Air combat and survivability depend on the owning country and exist only for resources;
      // the terrain branch shows 0 for both.
      int air = res.getAirCombat(ownCountry);
      jPanel8.setLabel(air+"");
      
      int sur = res.getSurvivability(ownCountry);
      jPanel9.setLabel(sur+"");

      // Casting both operands to double avoids integer division, which would turn 3 of 4 into 0
      // instead of 0.75. A zero maximum yields Infinity or NaN here rather than an exception.
      double health = ((double)res.getStrength())/((double)res.maxStrength());
      
      jLabel1.setText(res.getTypeName()+"");

      jLabel7.setText(h.getHexName()+"");
      
      jLabel8.setText(ownCountry.getName()+"");
      
      jLabel9.setText("");
      // Parentheses mark the core owner, for example "(" + owning name + ")", and the label stays
      // blank when coreCountry is null.
      if(coreCountry != null) jLabel9.setText("("+coreCountry.getOwningName()+")");
      
      // production power, coloured by remaining strength
      
      jLabel10.setText(res.getPP()+"/"+res.getMaxProduction());
      // The health fraction computed above is used only here, to pick the text colour of the
      // production figure.
      jLabel10.setForeground(game.intervalColor(health, true));
      
      // Column and row are derived from the hex's index on the map and shown as "column, row", for
      // example "12, 7".
      jLabel11.setText(game.getColumn(hexPos)+", "+game.getRow(hexPos));
    } else { // terr
      jPanel4.setLabel(h.basicMovementCost()+"");
      
      jPanel5.setLabel(h.vehicleMovementPenalty()+"");
      
      String att = (100-(int)(100*terr.getDefenceBonusModifier()))+"";
      jPanel6.setLabel(att);
      
      String tank = (100-(int)(100*terr.getTankPenaltyModifier()))+"";
      jPanel7.setLabel(tank);
      
      jPanel8.setLabel("0");
      
      jPanel9.setLabel("0");
      
      if(h instanceof LandHex) {
        jLabel1.setText(terr.getTypeName()+"");
      } else {
        // Hexes that are not LandHex show message 294 in place of a terrain type name.
        jLabel1.setText(Global.getMessage(294));
      }

      jLabel7.setText(h.getHexName()+"");
      
      jLabel8.setText("");
      // Owner and core owner are shown only for land hexes; for other hexes both stay blank.
      if(h instanceof LandHex) jLabel8.setText(ownCountry.getName()+"");
      
      jLabel9.setText("");
      if(h instanceof LandHex) jLabel9.setText("("+coreCountry.getOwningName()+")");
      
      // no production power without a resource
      
      jLabel10.setText("");
      
      jLabel11.setText(game.getColumn(hexPos)+", "+game.getRow(hexPos));
    }
    
    
    // Picture
    
    jLabel12.setIcon(new ImageIcon(h.getImage()));
    
  }

  /**
   * Builds the component tree. The centre panel jPanel26 holds the picture on the west, jPanel3 in
   * the middle (type label and buttons on top, caption/value grid below) and the icon row on the
   * south, with an optional empty east panel for enemy panels.
   */
  private void jbInit() throws Exception {
    setPreferredSize(new Dimension(462, 10));
    setLayout(borderLayout1);
    
    // Each readout pairs an icon from the image path with a localized caption looked up by message
    // number.
    jPanel4 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"icon_mov_cost.png"), Global.getMessage(421));
    jPanel5 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"icon_veh_pen.png"), Global.getMessage(422));
    jPanel6 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"icon_att_pen.png"), Global.getMessage(423));
    jPanel7 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"icon_arm_pen.png"), Global.getMessage(424));
    jPanel8 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"icon_air_def.png"), Global.getMessage(425));
    jPanel9 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"icon_sur.png"), Global.getMessage(388));
    
    jPanel1.setOpaque(false);
    jPanel1.setPreferredSize(new Dimension(10, 56));
    jPanel1.setToolTipText("");
    jPanel1.
        setLayout(gridBagLayout1);
    jPanel2.setOpaque(false);
    jPanel2.setPreferredSize(new Dimension(216, 10));
    jPanel2.setLayout(gridBagLayout5);
    jPanel3.setOpaque(false);
    jPanel3.setLayout(borderLayout3);
    jPanel4.setPreferredSize(new Dimension(33, 45));
    jPanel5.setPreferredSize(new Dimension(33, 45));
    jPanel6.setPreferredSize(new Dimension(33, 45));
    jPanel7.setPreferredSize(new Dimension(33, 45));
    jPanel8.setPreferredSize(new Dimension(33, 45));
    jPanel9.setPreferredSize(new Dimension(33, 45));
    jPanel10.setOpaque(false);
    jPanel10.setPreferredSize(new Dimension(33, 45));
    jPanel11.setOpaque(false);
    jPanel11.setPreferredSize(new Dimension(33, 45));
    jPanel12.setOpaque(false);
    jPanel12.setPreferredSize(new Dimension(33, 45));
    jPanel13.setOpaque(false);
    jPanel13.setPreferredSize(new Dimension(33, 45));
    jPanel16.setOpaque(false);
    jPanel16.setPreferredSize(new Dimension(10, 56));
    jPanel16.setLayout(borderLayout2);
    jPanel17.setOpaque(false);
    jPanel17.setPreferredSize(new Dimension(112, 10));
    jPanel17.setLayout(gridBagLayout2);
    jPanel14.setOpaque(false);
    jPanel14.setPreferredSize(new Dimension(10, 36));
    jPanel14.setLayout(gridBagLayout4);
    jPanel15.setOpaque(false);
    jPanel15.setLayout(gridBagLayout3);
    // Font style 1 is bold, and alpha 127 makes the caption text roughly half-transparent black
    // over the background.
    jLabel2.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel2.setForeground(new Color(0,0,0,127));
    jLabel2.setPreferredSize(new Dimension(100, 15));
    jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel2.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabel2.setText(Global.getMessage(353));
    jLabel3.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel3.setForeground(new Color(0,0,0,127));
    jLabel3.setPreferredSize(new Dimension(100, 15));
    jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel3.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabel3.setText(Global.getMessage(354));
    jLabel4.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel4.setForeground(new Color(0,0,0,127));
    jLabel4.setPreferredSize(new Dimension(100, 15));
    jLabel4.setToolTipText("");
    jLabel4.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel4.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabel4.setText(Global.getMessage(355));
    jLabel5.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel5.setForeground(new Color(0,0,0,127));
    jLabel5.setPreferredSize(new Dimension(100, 15));
    jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel5.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabel5.setText(Global.getMessage(356));
    jLabel6.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel6.setForeground(new Color(0,0,0,127));
    jLabel6.setPreferredSize(new Dimension(100, 15));
    jLabel6.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
    jLabel6.setText(Global.getMessage(357));
    jLabel7.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel7.setPreferredSize(new Dimension(120, 15));
    jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel7.setHorizontalTextPosition(SwingConstants.RIGHT);
    // Placeholder texts like this one are overwritten by updateAll once a hex is shown.
    jLabel7.setText("jLabel7");
    jLabel8.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel8.setPreferredSize(new Dimension(120, 15));
    jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel8.setHorizontalTextPosition(SwingConstants.RIGHT);
    jLabel8.setText("jLabel8");
    jLabel9.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    // The value labels share the half-transparent black. The resource branch of updateAll later
    // recolours jLabel10; the terrain branch blanks its text without restoring the colour.
    jLabel7.setForeground(new Color(0,0,0,127));
    jLabel8.setForeground(new Color(0,0,0,127));
    jLabel9.setForeground(new Color(0,0,0,127));
    jLabel10.setForeground(new Color(0,0,0,127));
    jLabel11.setForeground(new Color(0,0,0,127));
    jLabel9.setPreferredSize(new Dimension(120, 15));
    jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel9.setHorizontalTextPosition(SwingConstants.RIGHT);
    jLabel9.setText("jLabel9");
    jLabel10.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel10.setPreferredSize(new Dimension(120, 15));
    jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel10.setHorizontalTextPosition(SwingConstants.RIGHT);
    jLabel10.setText("jLabel10");
    jLabel11.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel11.setPreferredSize(new Dimension(120, 15));
    jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel11.setHorizontalTextPosition(SwingConstants.RIGHT);
    jLabel11.setText("jLabel11");
    // The type name uses the large font at size 24 with a fainter alpha of 89, making it the
    // panel's heading.
    jLabel1.setFont(new java.awt.Font(Global.bigFontName1, Font.PLAIN, 24));
    jLabel1.setForeground(new Color(0,0,0,89));
    jLabel1.setPreferredSize(new Dimension(164, 26));
    jLabel1.setText("jLabel1");
    jPanel25.setOpaque(false);
    jPanel26.setOpaque(false);
    jPanel26.setLayout(borderLayout6);
    jToggleButton1.setPreferredSize(new Dimension(26, 26));
    // The button does not take focus when clicked. With border and content area turned off, only
    // its icons are drawn.
    jToggleButton1.setRequestFocusEnabled(false);
    jToggleButton1.setToolTipText(Global.getMessage(255));
    jToggleButton1.setBorderPainted(false);
    jToggleButton1.setContentAreaFilled(false);
    jToggleButton1.setText("");
    // Clicks reach jToggleButton1_actionPerformed through an adapter class; the mouse adapter's
    // target, jToggleButton1_mouseReleased, has an empty body.
    jToggleButton1.addActionListener(new HexInfoPanel_jToggleButton1_actionAdapter(this));
    jToggleButton1.addMouseListener(new HexInfoPanel_jToggleButton1_mouseAdapter(this));
    // The terrain button starts disabled and selected, so its selected-state icon is the one shown
    // at first.
    jToggleButton2.setEnabled(false);
    jToggleButton2.setPreferredSize(new Dimension(26, 26));
    jToggleButton2.setRequestFocusEnabled(false);
    jToggleButton2.setToolTipText(Global.getMessage(261));
    jToggleButton2.setBorderPainted(false);
    jToggleButton2.setContentAreaFilled(false);
    jToggleButton2.setSelected(true);
    jToggleButton2.setText("");
    jToggleButton2.addActionListener(new HexInfoPanel_jToggleButton2_actionAdapter(this));
    jToggleButton2.addMouseListener(new HexInfoPanel_jToggleButton2_mouseAdapter(this));
    jLabel12.setPreferredSize(new Dimension(201, 108));
    jLabel12.setText("");
    // Icon row layout: columns 0 to 3 hold the movement, vehicle, defence and tank readouts,
    // column 4 a spacer, 5 and 6 air and survivability, and 7 to 9 spacers. Only the first readout
    // gets a left inset of 10.
    jPanel1.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 6, 0), 0, 0));
    jPanel1.add(jPanel5, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel6, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel7, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel8, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel9, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel10, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel11, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel12, new GridBagConstraints(8, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel13, new GridBagConstraints(9, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel26.add(jPanel2, BorderLayout.WEST);
    jPanel2.add(jLabel12,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                       , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                       new Insets(6, 12, 0, 0), 0, 0));
    // BorderLayout places by constraint rather than by add order, so adding the east panel before
    // the centre does not change positions.
    if(enemyPanel) add(jPanel25, BorderLayout.EAST);
    add(jPanel26, BorderLayout.CENTER);
    jPanel26.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jPanel14, BorderLayout.NORTH);
    jPanel14.add(jLabel1,
                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                        new Insets(6, 0, 0, 0), 0, 0));
    jPanel14.add(jToggleButton1,
                 new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                        new Insets(10, 4, 0, 0), 0, 0));
    jPanel14.add(jToggleButton2,
                 new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                        new Insets(10, 2, 0, 0), 0, 0));

    jPanel3.add(jPanel15, BorderLayout.CENTER);
    jPanel15.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel15.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel15.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel15.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel15.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // The right inset of 12 keeps the right-aligned values off the panel's right edge.
    jPanel15.add(jLabel7, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
    jPanel15.add(jLabel8, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
    jPanel15.add(jLabel9, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
    jPanel15.add(jLabel10, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
    jPanel15.add(jLabel11, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
    
    jPanel26.add(jPanel16, BorderLayout.SOUTH);
    jPanel16.add(jPanel17, BorderLayout.EAST);
    jPanel16.add(jPanel1, BorderLayout.CENTER);
    
    // Each button has four icons: normal, rollover, selected and disabled. The disabled unit icon
    // shows whenever no visible unit is on the hex.
    jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"unit_26.png")));
    jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"unit_hig_26.png")));
    jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"unit_sel_26.png")));
    jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"unit_dis_26.png")));
    
    jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"terrain_26.png")));
    jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"terrain_hig_26.png")));
    jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"terrain_sel_26.png")));
    jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"terrain_dis_26.png")));
    
  }
  void jLabel14_actionPerformed(ActionEvent e) {

  }
  void jButton2_actionPerformed(ActionEvent e) {

  }

  void jButton1_actionPerformed(ActionEvent e) {

  }
  void jToggleButton1_mouseReleased(MouseEvent e) {
    
  }
  void jToggleButton2_mouseReleased(MouseEvent e) {
    
  }
  
  /**
   * Plays a click, forces this button selected and the terrain button deselected, then asks the
   * war window to show panels for the unit on currentHex. The button is enabled only when
   * updateAll found a visible unit there.
   */
  void jToggleButton1_actionPerformed(ActionEvent e) {
    game.playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
    jToggleButton1.setSelected(true);
    jToggleButton2.setSelected(false);
        
    game.getWarWindow().showBelowPanels(1, currentHex.getUnit(), null, null, true);
  }
  /**
   * Only plays the click and swaps the selection back to the terrain button; nothing else on the
   * panel changes.
   */
  void jToggleButton2_actionPerformed(ActionEvent e) {
    game.playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
    jToggleButton2.setSelected(true);
    jToggleButton1.setSelected(false);
  }


}
