/*
 * Shows one selected unit's statistics and its per-unit action buttons in a Swing panel painted
 * over a background image. The constructor builds the component tree once through jbInit. After
 * that, showUnit stores the unit in currentUnit and calls updateAll, which disables and clears
 * both action toggles, enables them again from the unit's state, and refills every label, icon and
 * tooltip. The *Possible queries read that same enabled state, so their answers match the unit
 * only as of the last updateAll. Button, key and mouse events arrive through small adapter
 * classes, which forward them to handler methods that call back into Game using the game's
 * selected hex.
 */
package gui;

import game.Game;
import game.Global;
import game.unit.Unit;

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
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Holds the shared Game and the unit on show. The action handlers below take their hex from
 * game.getSelectedHex() rather than from currentUnit's own hex, so the panel and the game's
 * selection must refer to the same unit.
 */
public class UnitPanel2 extends BackgroundPanel {

  private static final long serialVersionUID = 59L;
  Game game;
  /**
   * May be null. showUnit stores null as well, but then skips the redraw, so the widgets keep
   * showing whatever was drawn last.
   */
  Unit currentUnit;
  /**
   * Read only while jbInit runs, where it decides whether the extra east-side spacer panel is
   * added.
   */
  boolean enemyPanel;


  /**
   * im becomes the initial background through BackgroundPanel. Field initializers run after
   * super(im) and before the body, so every eagerly created widget exists when jbInit starts.
   */
  public UnitPanel2(Game g, Image im, boolean enemy) {
    super(im);
    game = g;
    // Must be assigned before jbInit, because jbInit reads enemyPanel to build the layout.
    enemyPanel = enemy;
    // Any exception from jbInit is printed and swallowed. The constructor still returns, possibly
    // with a partly built panel whose LabelledIcon fields may still be null.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void reset() {
  }

  /**
   * Redraws only for a non-null unit. leftSide is passed on, but updatebg is false here, so the
   * background image is left unchanged.
   */
  public void showUnit(Unit u, boolean leftSide) {
    currentUnit = u;
    if (u != null) {
      updateAll(leftSide, false);
      updateUI();
      // A unit with zero supply requests tutorial message 20 from the game each time it is shown.
      if (u.getSupply() == 0) {
        game.setTutorialMessage(20);
      }
    }
  }

  public Unit getCurrentUnit() {
    return currentUnit;
  }

  /**
   * jButton2 is enabled only by updateAll, and only for an unmoved unit whose canOperate is true.
   * This therefore returns true only if the last redraw saw that state and canOperate still holds
   * now.
   */
  public boolean operatePossible() {
    if (jButton2.isEnabled() && currentUnit != null && currentUnit.canOperate()) {
      return true;
    }
    return false;
  }

  /**
   * Besides canTransport, this requires jButton1 to be enabled. updateAll enables it for a
   * transport only when the country's PP is at least Global.TRANSPORT_COST, so a short-funded unit
   * returns false here.
   */
  public boolean transportloadPossible() {
    if (jButton1.isEnabled() && currentUnit != null && currentUnit.canTransport()) {
      return true;
    }
    return false;
  }

  /**
   * jButton1 is shared with transport. updateAll tests canTransport first, so a unit that can both
   * transport and unload gets the button through the transport rule.
   */
  public boolean unloadPossible() {
    if (jButton1.isEnabled() && currentUnit != null && currentUnit.canUnload()) {
      return true;
    }
    return false;
  }

  /**
   * Refreshes the whole display from currentUnit. With updatebg true it first swaps the background
   * for the current side and turn. It then rebuilds the two action toggles, and finally rewrites
   * every stat cell, label, icon and tooltip. A null currentUnit leaves both toggles disabled and
   * the rest untouched.
   */
  public void updateAll(boolean leftSide, boolean updatebg) {
    if (updatebg) {
      // The file suffix is "02" unless leftSide is true. For example, leftSide true on the Axis
      // turn loads background path + "unit_01_axis.png".
      String s = "02";
      if (leftSide) {
        s = "01";
      }
      // 100 is the axis side's turn
      if (game.whosTurn() == Global.AXIS)
      {
        // Any turn other than Global.AXIS falls through to the "_allies" image.
        this.setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_" + s + "_axis" + ".png"));
      } else {
        this.setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_" + s + "_allies" + ".png"));
      }
    }
    Unit u = currentUnit;
    // Both toggles are disabled and deselected before the checks. A moved unit therefore ends up
    // with neither enabled, and a selection left over from the previous unit never carries across.
    jButton1.setEnabled(false);
    jButton2.setEnabled(false);
    jButton1.setSelected(false);
    jButton2.setSelected(false);
    if (u != null) {

      // Tooltips are rewritten only inside this unmoved branch. For a unit that has moved they
      // keep their previous text.
      if (!u.getHasMoved()) {
        // Transport is tested before unload, so the unload branch runs only when canTransport is
        // false.
        if (u.canTransport()) {
          // The comparison is >=, so PP exactly equal to TRANSPORT_COST is enough. For example,
          // with a cost of 20, PP 20 enables the button and PP 19 does not.
          if (u.getCountry().getPP() >= Global.TRANSPORT_COST) {
            jButton1.setEnabled(true);
            jButton1.setToolTipText(Global.getMessage(414));
          } else {
            // Below the cost, the tooltip is built from message 106 with the country's data name
            // filled in, and the button stays disabled.
            jButton1.setToolTipText(Global.createLanguageMessage(106, new String[]{u.getCountry().getDataName()}));
          }
        } else if (u.canUnload()) {
          jButton1.setEnabled(true);
          jButton1.setToolTipText(Global.getMessage(415));
        } else {
          jButton1.setToolTipText(Global.getMessage(416));
        }
        if (u.canOperate()) {
          jButton2.setEnabled(true);
          jButton2.setToolTipText(Global.getMessage(417));
        } else {
          // When operating is not possible, the tooltip depends on whether
          // nonFOWedEnemiesAdjacent, given the unit's hex index, returns more than zero (message
          // 418) or not (message 419).
          if (game.nonFOWedEnemiesAdjacent(game.getHexIndex(u.getOnHex()), u) > 0) {
            jButton2.setToolTipText(Global.getMessage(418));
          } else {
            jButton2.setToolTipText(Global.getMessage(419));
          }
        }
      }
      // These are the ten stat cells, in the same column order that jbInit lays them out, 0 to 9.
      // Appending "" turns each number into its display text.
      jPanel4.setLabel(u.getGroundAttack() + "");
      jPanel5.setLabel(u.getGroundDefence() + "");
      jPanel6.setLabel(u.getShockAttack() + "");
      jPanel7.setLabel(u.getAntiTankBonus() + "");
      jPanel8.setLabel(u.getAirCombat() + "");
      jPanel9.setLabel(u.getNavalCombat() + "");
      jPanel10.setLabel(u.getSubCombat() + "");
      jPanel11.setLabel(u.getStrategicAttack() + "");
      jPanel12.setLabel(u.getQuality() + "");
      jPanel13.setLabel(u.getSurvivability() + "");

      jLabel1.setText(u.getCountry().getOwningName() + "");
      jLabel7.setText(u.getStrength() + "");
      // Zero morale is drawn in red, any other value in black. Both colours use alpha 127 of 255,
      // which is about half see-through. Supply below follows the same rule.
      if (u.getMorale() == 0) {
        jLabel8.setForeground(new Color(255, 0, 0, 127));
      } else {
        jLabel8.setForeground(new Color(0, 0, 0, 127));
      }
      jLabel8.setText(u.getMorale() + "");
      if (u.getSupply() == 0) {
        jLabel9.setForeground(new Color(255, 0, 0, 127));
      } else {
        jLabel9.setForeground(new Color(0, 0, 0, 127));
      }
      jLabel9.setText(u.getSupply() + "");
      jLabel10.setText(u.getRealMovement() + "");
      jLabel11.setText(u.getEntrenchment() + "");
      // jLabel12 is the editable name field. Each redraw overwrites its text, so an edit not yet
      // confirmed with Enter is replaced.
      jLabel12.setText(u.getIndividualName() + "");
      jLabel13.setIcon(new ImageIcon(u.getImage(8)));
      jLabel13.setToolTipText(u.getTypeName());
      // With a commander, jPanel27 shows the commander's image and jLabel14 gets all four reassign
      // icon states. Without one, every icon is set to null, so the toggle draws nothing, and the
      // panel's image and tooltip are cleared.
      if (u.getCommander() != null) {
        jPanel27.setbgImage(u.getCommander().getImage(3));
        jLabel14.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "reassign" + ".png")));
        jLabel14.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "reassign_hig" + ".png")));
        jLabel14.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "reassign_sel" + ".png")));
        jLabel14.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "reassign_dis" + ".png")));
        jPanel27.setToolTipText(u.getCommander().toolTipText1());
      } else {
        jLabel14.setIcon(null);
        jLabel14.setRolloverIcon(null);
        jLabel14.setSelectedIcon(null);
        jLabel14.setDisabledIcon(null);
        jPanel27.setbgImage(null);
        jPanel27.setToolTipText(null);
      }
      // The four emblems mark experience thresholds 25, 50, 75 and 100. Each one below its
      // threshold uses the "slask_moved_" image and tooltip 412; otherwise it uses "move_" and its
      // own tooltip. For example, experience 60 gives "move_" on jLabel15 and jLabel16 but not on
      // jLabel17 and jLabel18.
      String s = "";
      if (u.getExperience() < 25) {
        s = "slask_moved_";
        jLabel15.setToolTipText(Global.getMessage(412));
      } else {
        s = "move_";
        jLabel15.setToolTipText(Global.getMessage(67));
      }
      // The int 16 is concatenated as text. For a country data name X this gives image path +
      // "emblem_X_move_16.png" or "emblem_X_slask_moved_16.png".
      jLabel15.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "emblem_" + u.getCountry().getDataName() + "_" + s + 16 + ".png")));
      // The thresholds are strict: experience exactly 50 counts as reached, because only values
      // under 50 take the first branch.
      if (u.getExperience() < 50) {
        s = "slask_moved_";
        jLabel16.setToolTipText(Global.getMessage(412));
      } else {
        s = "move_";
        jLabel16.setToolTipText(Global.getMessage(68));
      }
      jLabel16.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "emblem_" + u.getCountry().getDataName() + "_" + s + 16 + ".png")));
      if (u.getExperience() < 75) {
        s = "slask_moved_";
        jLabel17.setToolTipText(Global.getMessage(412));
      } else {
        s = "move_";
        jLabel17.setToolTipText(Global.getMessage(69));
      }
      jLabel17.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "emblem_" + u.getCountry().getDataName() + "_" + s + 16 + ".png")));
      // The last emblem needs at least 100 experience, so it is the last one to switch.
      if (u.getExperience() < 100) {
        s = "slask_moved_";
        jLabel18.setToolTipText(Global.getMessage(412));
      } else {
        s = "move_";
        jLabel18.setToolTipText(Global.getMessage(70));
      }
      jLabel18.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "emblem_" + u.getCountry().getDataName() + "_" + s + 16 + ".png")));
    }
  }

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * The ten stat cells stay null until jbInit creates them. Calling updateAll before jbInit has
   * completed would fail on these fields.
   */
  LabelledIcon jPanel4; // grd att
  LabelledIcon jPanel5; // grd def
  LabelledIcon jPanel6; // sho att
  LabelledIcon jPanel7; // at
  LabelledIcon jPanel8;
  LabelledIcon jPanel9;
  LabelledIcon jPanel10;
  LabelledIcon jPanel11;
  LabelledIcon jPanel12;
  LabelledIcon jPanel13;
  JPanel jPanel16 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel17 = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  /**
   * jButton1 serves both load/transport and unload, and jButton2 is the operate toggle. Their
   * enabled and selected states are rebuilt by every updateAll.
   */
  JToggleButton jButton1 = new JToggleButton();
  JToggleButton jButton2 = new JToggleButton();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel14 = new JPanel();
  JPanel jPanel15 = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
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
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel18 = new JPanel();
  JPanel jPanel19 = new JPanel();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  /**
   * A JTextField styled to look like a label, holding the unit's individual name. Pressing Enter
   * in it saves the text to the unit.
   */
  JTextField jLabel12 = new JTextField();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel jPanel20 = new JPanel();
  JPanel jPanel21 = new JPanel();
  JPanel jPanel22 = new JPanel();
  GridBagLayout gridBagLayout6 = new GridBagLayout();
  JLabel jLabel13 = new JLabel();
  GridBagLayout gridBagLayout8 = new GridBagLayout();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();
  JLabel jLabel18 = new JLabel();
  JPanel jPanel25 = new JPanel();
  JPanel jPanel26 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  /**
   * Two toggles made mutually exclusive by hand in their mouse handlers rather than by a
   * ButtonGroup. Each handler selects itself and deselects the other.
   */
  JToggleButton jToggleButton1 = new JToggleButton();
  JToggleButton jToggleButton2 = new JToggleButton();
  BorderLayout borderLayout7 = new BorderLayout();
  JPanel jPanel23 = new JPanel();
  GridBagLayout gridBagLayout7 = new GridBagLayout();
  JPanel jPanel24 = new JPanel();
  GridBagLayout gridBagLayout9 = new GridBagLayout();
  /**
   * Starts with a null image. updateAll fills it with the commander's picture or clears it again.
   */
  BackgroundPanel jPanel27 = new BackgroundPanel(null);
  GridBagLayout gridBagLayout10 = new GridBagLayout();
  /**
   * Despite the label-style name this is a toggle button. Its handler deselects it after each
   * press, so it behaves like a push button.
   */
  JToggleButton jLabel14 = new JToggleButton();
  TitledBorder titledBorder1 = new TitledBorder("");

  /**
   * Builds the full component tree once. It creates the stat icons, styles the labels and buttons,
   * wires the listeners, places everything with BorderLayout and GridBagLayout, and last loads the
   * button icon images.
   */
  private void jbInit() throws Exception {
    // Only the preferred width of 462 matters in practice. The height of 10 is normally overridden
    // by the parent's layout.
    setPreferredSize(new Dimension(462, 10));
    setLayout(borderLayout1);
    // Each stat cell pairs an icon image with a caption taken from message ids 375 to 382, 387 and
    // 388, in column order.
    jPanel4 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_grd_att.png"), Global.getMessage(375));
    jPanel5 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_grd_def.png"), Global.getMessage(376));
    jPanel6 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_sho_att.png"), Global.getMessage(377));
    jPanel7 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_at_bon.png"), Global.getMessage(378));
    jPanel8 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_air_att.png"), Global.getMessage(379));
    jPanel9 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_nav_att.png"), Global.getMessage(380));
    jPanel10 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_sub_att.png"), Global.getMessage(381));
    jPanel11 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_str_att.png"), Global.getMessage(382));
    jPanel12 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_qua.png"), Global.getMessage(387));
    jPanel13 = new LabelledIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_sur.png"), Global.getMessage(388));
    jPanel1.setOpaque(false);
    jPanel1.setPreferredSize(new Dimension(10, 56));
    jPanel1.setToolTipText("");
    jPanel1.setLayout(gridBagLayout1);
    jPanel2.setOpaque(false);
    jPanel2.setPreferredSize(new Dimension(216, 10));
    jPanel2.setLayout(borderLayout4);
    jPanel3.setOpaque(false);
    jPanel3.setLayout(borderLayout3);
    jPanel4.setPreferredSize(new Dimension(33, 45));
    jPanel5.setPreferredSize(new Dimension(33, 45));
    jPanel6.setPreferredSize(new Dimension(33, 45));
    jPanel7.setPreferredSize(new Dimension(33, 45));
    jPanel8.setPreferredSize(new Dimension(33, 45));
    jPanel9.setPreferredSize(new Dimension(33, 45));
    jPanel10.setPreferredSize(new Dimension(33, 45));
    jPanel11.setPreferredSize(new Dimension(33, 45));
    jPanel12.setPreferredSize(new Dimension(33, 45));
    jPanel13.setPreferredSize(new Dimension(33, 45));
    jPanel16.setOpaque(false);
    jPanel16.setPreferredSize(new Dimension(10, 56));
    jPanel16.setLayout(borderLayout2);
    jPanel17.setOpaque(false);
    jPanel17.setPreferredSize(new Dimension(112, 10));
    jPanel17.setLayout(gridBagLayout2);
    jButton1.setPreferredSize(new Dimension(37, 49));
    jButton1.setRequestFocusEnabled(false);
    jButton1.setToolTipText(Global.getMessage(414));
    jButton1.setBorderPainted(false);
    jButton1.setContentAreaFilled(false);
    jButton1.addMouseListener(new UnitPanel2_jButton1_mouseAdapter(this));
    jButton1.addActionListener(new UnitPanel2_jButton1_actionAdapter(this));
    jButton2.setPreferredSize(new Dimension(37, 49));
    jButton2.setRequestFocusEnabled(false);
    jButton2.setToolTipText(Global.getMessage(417));
    jButton2.setBorderPainted(false);
    jButton2.setContentAreaFilled(false);
    jButton2.addActionListener(new UnitPanel2_jButton2_actionAdapter(this));
    jPanel14.setOpaque(false);
    jPanel14.setPreferredSize(new Dimension(10, 36));
    jPanel14.setLayout(gridBagLayout4);
    jPanel15.setOpaque(false);
    jPanel15.setLayout(gridBagLayout3);
    // A Font style of 1 is Font.BOLD. Elsewhere in this method 0 is Font.PLAIN.
    jLabel2.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel2.setForeground(new Color(0, 0, 0, 127));
    jLabel2.setPreferredSize(new Dimension(150, 15));
    jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
    // 10 is the value of SwingConstants.LEADING, so the text sits on the leading side of any icon.
    jLabel2.setHorizontalTextPosition(10);
    jLabel2.setText(Global.getMessage(358));
    jLabel3.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel3.setForeground(new Color(0, 0, 0, 127));
    jLabel3.setPreferredSize(new Dimension(150, 15));
    jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel3.setHorizontalTextPosition(10);
    jLabel3.setText(Global.getMessage(359));
    jLabel4.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel4.setForeground(new Color(0, 0, 0, 127));
    jLabel4.setPreferredSize(new Dimension(150, 15));
    jLabel4.setToolTipText("");
    jLabel4.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel4.setHorizontalTextPosition(10);
    jLabel4.setText(Global.getMessage(360));
    jLabel5.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel5.setForeground(new Color(0, 0, 0, 127));
    jLabel5.setPreferredSize(new Dimension(150, 15));
    jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel5.setHorizontalTextPosition(10);
    jLabel5.setText(Global.getMessage(361));
    jLabel6.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel6.setForeground(new Color(0, 0, 0, 127));
    jLabel6.setPreferredSize(new Dimension(150, 15));
    jLabel6.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel6.setHorizontalTextPosition(10);
    jLabel6.setText(Global.getMessage(362));
    jLabel7.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel7.setPreferredSize(new Dimension(70, 15));
    jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel7.setHorizontalTextPosition(SwingConstants.RIGHT);
    // The placeholder texts such as "jLabel7" appear only until the first updateAll replaces them.
    jLabel7.setText("jLabel7");
    jLabel8.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel8.setPreferredSize(new Dimension(70, 15));
    jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel8.setHorizontalTextPosition(SwingConstants.RIGHT);
    jLabel8.setText("jLabel8");
    jLabel9.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    // All five value labels start translucent black. updateAll later recolours jLabel8 and jLabel9
    // according to morale and supply.
    jLabel7.setForeground(new Color(0, 0, 0, 127));
    jLabel8.setForeground(new Color(0, 0, 0, 127));
    jLabel9.setForeground(new Color(0, 0, 0, 127));
    jLabel10.setForeground(new Color(0, 0, 0, 127));
    jLabel11.setForeground(new Color(0, 0, 0, 127));
    jLabel9.setPreferredSize(new Dimension(70, 15));
    jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel9.setHorizontalTextPosition(SwingConstants.RIGHT);
    jLabel9.setText("jLabel9");
    jLabel10.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel10.setPreferredSize(new Dimension(70, 15));
    jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel10.setHorizontalTextPosition(SwingConstants.RIGHT);
    jLabel10.setText("jLabel10");
    jLabel11.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
    jLabel11.setPreferredSize(new Dimension(70, 15));
    jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel11.setHorizontalTextPosition(SwingConstants.RIGHT);
    jLabel11.setText("jLabel11");
    jLabel1.setFont(new java.awt.Font(Global.bigFontName1, 0, 24));
    jLabel1.setForeground(new Color(0, 0, 0, 89));
    jLabel1.setPreferredSize(new Dimension(164, 26));
    jLabel1.setText("jLabel1");
    jPanel18.setOpaque(false);
    jPanel18.setPreferredSize(new Dimension(10, 36));
    jPanel18.setLayout(gridBagLayout5);
    jLabel12.setFont(new java.awt.Font(Global.bigFontName1, 0, 24));
    jLabel12.setForeground(new Color(255, 255, 255, 204));
    // A background alpha of 0, together with setOpaque(false), lets the panel's background image
    // show through the name field.
    jLabel12.setBackground(new Color(128, 128, 128, 0));
    jLabel12.setBorder(null);
    jLabel12.setMinimumSize(new java.awt.Dimension(220, 37));
    jLabel12.setOpaque(false);
    jLabel12.setText("jLabel12");
    jLabel12.setColumns(20);
    // 0 is JTextField.CENTER, which centres the name in the field.
    jLabel12.setHorizontalAlignment(0);
    jLabel12.setScrollOffset(0);
    // Key presses in the name field are forwarded so that Enter can save the name.
    jLabel12.addKeyListener(new UnitPanel2_jLabel12_keyAdapter(this));
    jPanel19.setOpaque(false);
    jPanel19.setLayout(borderLayout5);
    jPanel20.setOpaque(false);
    jPanel20.setPreferredSize(new Dimension(146, 10));
    jPanel20.setLayout(gridBagLayout6);
    jPanel21.setOpaque(false);
    jPanel21.setPreferredSize(new Dimension(44, 10));
    jPanel21.setLayout(borderLayout7);
    jPanel22.setLayout(gridBagLayout8);
    jPanel22.setOpaque(false);
    jPanel25.setOpaque(false);
    jPanel26.setOpaque(false);
    jPanel26.setLayout(borderLayout6);
    jLabel15.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel15.setForeground(new Color(0, 0, 0, 101));
    jLabel15.setToolTipText(Global.getMessage(420));
    jLabel16.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel16.setForeground(new Color(0, 0, 0, 101));
    jLabel16.setToolTipText(Global.getMessage(420));
    jLabel17.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel17.setForeground(new Color(0, 0, 0, 101));
    jLabel17.setToolTipText(Global.getMessage(420));
    jLabel18.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabel18.setForeground(new Color(0, 0, 0, 101));
    jLabel18.setToolTipText(Global.getMessage(420));
    // The unit-view toggle starts selected and disabled, while the terrain toggle starts enabled
    // and unselected.
    jToggleButton1.setEnabled(false);
    jToggleButton1.setPreferredSize(new Dimension(26, 26));
    jToggleButton1.setRequestFocusEnabled(false);
    jToggleButton1.setToolTipText(Global.getMessage(255));
    jToggleButton1.setBorderPainted(false);
    jToggleButton1.setContentAreaFilled(false);
    jToggleButton1.setSelected(true);
    jToggleButton1.setText("");
    jToggleButton1.addMouseListener(new UnitPanel2_jToggleButton1_mouseAdapter(this));
    jToggleButton2.setPreferredSize(new Dimension(26, 26));
    jToggleButton2.setRequestFocusEnabled(false);
    jToggleButton2.setToolTipText(Global.getMessage(261));
    jToggleButton2.setBorderPainted(false);
    jToggleButton2.setContentAreaFilled(false);
    jToggleButton2.setText("");
    jToggleButton2.addMouseListener(new UnitPanel2_jToggleButton2_mouseAdapter(this));
    jLabel13.setVerticalAlignment(SwingConstants.TOP);
    jPanel23.setOpaque(false);
    jPanel23.setPreferredSize(new Dimension(10, 20));
    jPanel23.setLayout(gridBagLayout7);
    jPanel24.setMinimumSize(new Dimension(10, 10));
    jPanel24.setOpaque(false);
    jPanel24.setPreferredSize(new Dimension(10, 20));
    jPanel24.setLayout(gridBagLayout9);
    jPanel27.setLayout(gridBagLayout10);
    // Routes presses of the commander reassign toggle to jLabel14_actionPerformed.
    jLabel14.addActionListener(new java.awt.event.ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        jLabel14_actionPerformed(e);
      }
    });
    jLabel14.setOpaque(false);
    jLabel14.setPreferredSize(new Dimension(9, 8));
    jLabel14.setRequestFocusEnabled(false);
    jLabel14.setToolTipText(Global.getMessage(474));
    jLabel14.setBorderPainted(false);
    jLabel14.setContentAreaFilled(false);
    jLabel14.setText("");
    jPanel27.setOpaque(false);
    // The stat cells fill row 0, columns 0 to 9. Only the first has a left inset of 10, which pads
    // the row from the panel edge; all have 6 pixels below.
    jPanel1.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 6, 0), 0, 0));
    jPanel1.add(jPanel5, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel6, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel7, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel8, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel9, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel10, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel11, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel12, new GridBagConstraints(8, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel1.add(jPanel13, new GridBagConstraints(9, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    // jPanel26 holds three parts: the name, image and emblem column on the west, the value table
    // in the centre, and the stat strip with action buttons in the south.
    jPanel26.add(jPanel2, BorderLayout.WEST);
    jPanel2.add(jPanel18, BorderLayout.NORTH);
    jPanel18.add(jLabel12, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));
    jPanel2.add(jPanel19, BorderLayout.CENTER);
    jPanel19.add(jPanel20, BorderLayout.WEST);
    jPanel20.add(jLabel13, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 20, 0, 0), 0, 0));
    jPanel19.add(jPanel21, BorderLayout.EAST);
    jPanel21.add(jPanel23, BorderLayout.NORTH);
    jPanel21.add(jPanel24, BorderLayout.SOUTH);
    jPanel21.add(jPanel27, BorderLayout.CENTER);
    // The insets of 34 and 24 place the small 9 by 8 reassign toggle at a fixed spot over the
    // commander picture.
    jPanel27.add(jLabel14, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(34, 24, 0, 0), 0, 0));
    jPanel19.add(jPanel22, BorderLayout.CENTER);
    // Rows are reversed, with jLabel18 (threshold 100) at row 0 on top and jLabel15 (threshold 25)
    // at row 3 at the bottom. Emblems therefore switch from the bottom up as experience grows.
    jPanel22.add(jLabel15, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 0, 0), 0, 0));
    jPanel22.add(jLabel16, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 0, 0), 0, 0));
    jPanel22.add(jLabel17, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 0, 0), 0, 0));
    jPanel22.add(jLabel18, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // Only the enemy variant adds the empty transparent jPanel25 on the east, which shifts the
    // rest of the content away from that edge.
    if (enemyPanel) {
      add(jPanel25, BorderLayout.EAST);
    }
    add(jPanel26, BorderLayout.CENTER);
    jPanel26.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jPanel14, BorderLayout.NORTH);
    jPanel14.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 0, 0, 0), 0, 0));
    jPanel14.add(jToggleButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 4, 0, 0), 0, 0));
    jPanel14.add(jToggleButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 2, 0, 0), 0, 0));
    jPanel3.add(jPanel15, BorderLayout.CENTER);
    // Column 0 holds the five caption labels and column 1 the matching values. Each row pairs a
    // caption with the value that updateAll writes, from strength in row 0 to entrenchment in row
    // 4.
    jPanel15.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel15.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel15.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel15.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel15.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel15.add(jLabel7, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
    jPanel15.add(jLabel8, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
    jPanel15.add(jLabel9, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
    jPanel15.add(jLabel10, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
    jPanel15.add(jLabel11, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 12), 0, 0));
    jPanel26.add(jPanel16, BorderLayout.SOUTH);
    jPanel16.add(jPanel17, BorderLayout.EAST);
    // jButton2 sits in column 0 and jButton1 in column 1, so the operate toggle is drawn left of
    // the load toggle.
    jPanel17.add(jButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel17.add(jButton2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
    jPanel16.add(jPanel1, BorderLayout.CENTER);
    // Every toggle gets four images: normal, rollover ("_hig"), selected ("_sel") and disabled
    // ("_dis").
    jButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "load.png")));
    jButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "load_hig.png")));
    jButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "load_sel.png")));
    jButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "load_dis.png")));
    jButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "rail.png")));
    jButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "rail_hig.png")));
    jButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "rail_sel.png")));
    jButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "rail_dis.png")));
    jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "unit_26.png")));
    jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "unit_hig_26.png")));
    jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "unit_sel_26.png")));
    jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "unit_dis_26.png")));
    jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "terrain_26.png")));
    jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "terrain_hig_26.png")));
    jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "terrain_sel_26.png")));
    jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "terrain_dis_26.png")));
  }

  /**
   * Asks the game to reassign the commander at the selected hex's index. It then deselects the
   * toggle so the next press starts from unselected.
   */
  void jLabel14_actionPerformed(ActionEvent e) {
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
    game.reassignCommander(game.getHexIndex(game.getSelectedHex()), true);
    jLabel14.setSelected(false);
  }

  /**
   * Selecting the toggle highlights the hexes reachable by operating from the selected hex.
   * Deselecting it clears all highlights and targets, resets the game's showing mode to 0 and
   * requests one frame from the war window.
   */
  void jButton2_actionPerformed(ActionEvent e) {
    if (jButton2.isSelected()) {
      game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
      game.setTutorialMessage(12);
      game.highlightOperateHexes(game.getSelectedHex());
    } else {
      game.deHighlightdeTargetAll();
      game.setNowShowing(0);
      game.getWarWindow().oneSlowFrame();
    }
  }

  /**
   * Ignored when no unit is shown. Tutorial message 13 is requested before either branch runs.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    if (currentUnit == null) {
      return;
    }
    game.setTutorialMessage(13);
    // A transport-capable unit is loaded at once at the selected hex. Any other unit gets its
    // unload hexes highlighted instead. This button is enabled only for transport or unload cases,
    // so the else branch serves units that can unload.
    if (currentUnit.canTransport()) {
      game.playSoundSimultaneously(Global.getSoundPath() + "loadship.wav", 0, false);
      game.transport(game.getHexIndex(game.getSelectedHex()), true);
    } else {
      game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
      game.highlightUnloadHexes(game.getSelectedHex());
    }
  }

  void jButton1_mouseReleased(MouseEvent e) {
  }

  /**
   * Switching back to the unit view only swaps the toggle selection and plays a click. The panes
   * below are not redrawn here.
   */
  void jToggleButton1_mouseReleased(MouseEvent e) {
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
    jToggleButton1.setSelected(true);
    jToggleButton2.setSelected(false);
  }

  /**
   * Selects the terrain view and asks the war window to show the terrain of the unit's hex in the
   * lower panels. Without a unit, only the toggles change.
   */
  void jToggleButton2_mouseReleased(MouseEvent e) {
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
    jToggleButton2.setSelected(true);
    jToggleButton1.setSelected(false);
    // now show terrain in the panes below
    if (currentUnit != null) {
      game.getWarWindow().showBelowPanels(1, null, null, currentUnit.getOnHex(), true);
    }
  }

  /**
   * Only Enter ('\n') is handled. It returns focus to the war window and stores the field's text
   * as the unit's individual name. All other keys fall through and edit the field as usual, and
   * with no unit the typed name is discarded.
   */
  void jLabel12_keyTyped(KeyEvent e) {
    char id = e.getKeyChar();
    switch (id) {
      case '\n':
        game.getWarWindow().requestFocus();
        if (currentUnit != null) {
          currentUnit.setIndividualName(jLabel12.getText());
        }
        break;

      default:
        break;
    }
  }

}

/**
 * Forwards action events from jButton2 to the panel's operate handler.
 */
class UnitPanel2_jButton2_actionAdapter implements java.awt.event.ActionListener {

  UnitPanel2 adaptee;

  UnitPanel2_jButton2_actionAdapter(UnitPanel2 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}

/**
 * Forwards action events from jButton1 to the panel's load and unload handler.
 */
class UnitPanel2_jButton1_actionAdapter implements java.awt.event.ActionListener {

  UnitPanel2 adaptee;

  UnitPanel2_jButton1_actionAdapter(UnitPanel2 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}

/**
 * Forwards mouse releases on jButton1 to the panel.
 */
class UnitPanel2_jButton1_mouseAdapter extends java.awt.event.MouseAdapter {

  UnitPanel2 adaptee;

  UnitPanel2_jButton1_mouseAdapter(UnitPanel2 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.jButton1_mouseReleased(e);
  }
}

/**
 * Forwards mouse releases on the unit-view toggle so the panel can select it and deselect the
 * terrain toggle.
 */
class UnitPanel2_jToggleButton1_mouseAdapter extends java.awt.event.MouseAdapter {

  UnitPanel2 adaptee;

  UnitPanel2_jToggleButton1_mouseAdapter(UnitPanel2 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.jToggleButton1_mouseReleased(e);
  }
}

/**
 * Forwards mouse releases on the terrain-view toggle so the panel can switch the lower panes to
 * terrain.
 */
class UnitPanel2_jToggleButton2_mouseAdapter extends java.awt.event.MouseAdapter {

  UnitPanel2 adaptee;

  UnitPanel2_jToggleButton2_mouseAdapter(UnitPanel2 adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.jToggleButton2_mouseReleased(e);
  }
}

/**
 * Forwards typed keys from the name field to the panel, which reacts only to Enter.
 */
class UnitPanel2_jLabel12_keyAdapter extends java.awt.event.KeyAdapter {

  UnitPanel2 adaptee;

  UnitPanel2_jLabel12_keyAdapter(UnitPanel2 adaptee) {
    this.adaptee = adaptee;
  }

  public void keyTyped(KeyEvent e) {
    adaptee.jLabel12_keyTyped(e);
  }
}

/**
 * Forwards action events to the commander reassign handler.
 */
class UnitPanel2_jLabel14_actionAdapter implements java.awt.event.ActionListener {

  UnitPanel2 adaptee;

  UnitPanel2_jLabel14_actionAdapter(UnitPanel2 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jLabel14_actionPerformed(e);
  }
}
