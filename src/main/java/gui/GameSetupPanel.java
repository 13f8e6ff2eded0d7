/*
 * Builds and drives a setup screen where the player picks a side, loads a scenario and, on an
 * expandable second view, toggles four game options before starting or cancelling. The constructor
 * lays out nested transparent panels, then calls updateAll. updateAll is where the navigation
 * buttons are re-enabled, the lower area is rebuilt for the current tab, the option labels are
 * recolored and the tab is saved to the settings store. Button clicks arrive through the small
 * adapter classes at the end, each forwarding to one handler, and most handlers write straight
 * into the game or its game state. The field tab is the shared state that decides which view is
 * shown.
 */
package gui;

import game.Game;
import game.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * GameSetupPanel is used to select player side and game 
 * scenario and to set other game parameters
 * 
 */
public class GameSetupPanel extends BackgroundPanel {
  private static final long serialVersionUID = 14L;
  /**
   * Which lower view is shown: 0 shows only the navigation row, and any other value also shows the
   * option rows under a larger background. It is seeded from the MENU_OPTIONS setting and written
   * back there by updateAll.
   */
  int tab = 0;
  /**
   * Every handler reads or changes game data through this reference, so it must be set before
   * jbInit runs, which the constructor ensures.
   */
  Game game;
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * jPanel1 to jPanel4 become transparent spacers on the four edges of the border layout, leaving
   * jPanel5 in the center to hold the real content.
   */
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  /**
   * jToggleButton1 selects the axis side and jToggleButton3 the allies side; jToggleButton2 sits
   * between them and opens scenario loading.
   */
  MyJToggleButton2 jToggleButton1 = new MyJToggleButton2();
  MyJToggleButton2 jToggleButton2 = new MyJToggleButton2();
  MyJToggleButton2 jToggleButton3 = new MyJToggleButton2();
  JLabel jLabel4 = new JLabel();
  JPanel jPanel8 = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  /**
   * Navigation row: jToggleButton4 switches the option view, jToggleButton5 cancels back to the
   * main menu and jToggleButton6 accepts and starts.
   */
  MyJToggleButton2 jToggleButton4 = new MyJToggleButton2();
  MyJToggleButton2 jToggleButton5 = new MyJToggleButton2();
  MyJToggleButton2 jToggleButton6 = new MyJToggleButton2();
  JPanel jPanel9 = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JLabel jLabel8 = new JLabel();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  /**
   * Created in jbInit rather than here because it needs the game reference, which is not yet
   * assigned while field initializers run.
   */
  AdvantagePanel advantagePanel;
  /**
   * jToggleButton7 to jToggleButton10 act as checkboxes, each paired with the label to its right:
   * 7 with jLabel5, 8 with jLabel6, 9 with jLabel7 and 10 with jLabel9.
   */
  JToggleButton jToggleButton7 = new JToggleButton();
  JLabel jLabel5 = new JLabel();
  JToggleButton jToggleButton8 = new JToggleButton();
  JLabel jLabel6 = new JLabel();
  JToggleButton jToggleButton9 = new JToggleButton();
  JLabel jLabel7 = new JLabel();
  JToggleButton jToggleButton10 = new JToggleButton();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();

  /** Constructor */
  public GameSetupPanel(Game game) {
    // The superclass call must come first, so the starting background is chosen before the game is
    // stored; updateAll later sets the normal or large image to match the tab.
    super(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()
        + "fe_normal.png"));
    this.game = game;
    // Any exception while building is printed and swallowed, so the panel is still constructed but
    // may lack whatever jbInit had not reached when it failed.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** Initialize the panel */
  private void jbInit() throws Exception {
    this.setCursor(Cursor.getDefaultCursor());
    advantagePanel = new AdvantagePanel(game);
    this.setPreferredSize(new Dimension(1024, 768));
    this.setLayout(borderLayout1);
    // Each container laid over the panel is made non-opaque so the panel's own painting shows
    // through behind it.
    jPanel1.setOpaque(false);
    jPanel1.setPreferredSize(new Dimension(10, 30));
    jPanel2.setOpaque(false);
    jPanel2.setPreferredSize(new Dimension(0, 40));
    jPanel5.setOpaque(false);
    jPanel5.setLayout(borderLayout2);
    jPanel4.setOpaque(false);
    jPanel4.setPreferredSize(new Dimension(210, 10));
    jPanel3.setOpaque(false);
    jPanel3.setPreferredSize(new Dimension(210, 10));
    jPanel7.setLayout(borderLayout3);
    jPanel6.setLayout(gridBagLayout1);
    jLabel1.setPreferredSize(new Dimension(128, 128));
    jLabel2.setPreferredSize(new Dimension(128, 128));
    jLabel3.setPreferredSize(new Dimension(146, 128));
    // Larger text is used when the big font is available: 40 points here, otherwise 32. The same
    // test gives 24 or 20 for jToggleButton4.
    if (Global.bigFontFound()) {
      jToggleButton1.setFontSize(40);
    } else {
      jToggleButton1.setFontSize(32);
    }
    jToggleButton1.setForeground(Color.white);
    jToggleButton1.setPreferredSize(new Dimension(160, 100));
    jToggleButton1.setRequestFocusEnabled(false);
    jToggleButton1.setBorderPainted(false);
    jToggleButton1.setContentAreaFilled(false);
    // Centering the text horizontally over the icon draws the side name on top of the image rather
    // than beside it.
    jToggleButton1.setHorizontalTextPosition(SwingConstants.CENTER);
    // The axis side starts selected; reset and updateAll with -1 can move this selection later.
    jToggleButton1.setSelected(true);
    jToggleButton1.setText(Global.getMessage(301));
    jToggleButton1.addActionListener(new GameSetupPanel_jToggleButton1_actionAdapter(
        this));
    // The scenario button has no text of its own; its picture comes from scenarioIcon and shows
    // the year of the loaded scenario.
    jToggleButton2.setPreferredSize(new Dimension(160, 100));
    jToggleButton2.setRequestFocusEnabled(false);
    jToggleButton2.setBorderPainted(false);
    jToggleButton2.setContentAreaFilled(false);
    jToggleButton2.addActionListener(new GameSetupPanel_jToggleButton2_actionAdapter(
        this));
    if (Global.bigFontFound()) {
      jToggleButton3.setFontSize(40);
    } else {
      jToggleButton3.setFontSize(32);
    }
    jToggleButton3.setForeground(Color.white);
    jToggleButton3.setPreferredSize(new Dimension(160, 100));
    jToggleButton3.setRequestFocusEnabled(false);
    jToggleButton3.setBorderPainted(false);
    jToggleButton3.setContentAreaFilled(false);
    jToggleButton3.setHorizontalTextPosition(SwingConstants.CENTER);
    jToggleButton3.setText(Global.getMessage(302));
    jToggleButton3.addActionListener(new GameSetupPanel_jToggleButton3_actionAdapter(
        this));
    jPanel6.setOpaque(false);
    jPanel6.setPreferredSize(new Dimension(509, 414));
    jLabel4.setFont(new Font(Global.bigFontName1, Font.PLAIN, 24));
    // An alpha of 127 makes the description text half-transparent white.
    jLabel4.setForeground(new Color(255, 255, 255, 127));
    jLabel4.setPreferredSize(new Dimension(460, 40));
    jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel4.setHorizontalTextPosition(SwingConstants.TRAILING);
    // Placeholder only: scenarioDescription, called at the end of jbInit, replaces it before the
    // panel is shown.
    jLabel4.setText("Early War");
    jPanel7.setOpaque(false);
    jPanel8.setOpaque(false);
    jPanel8.setPreferredSize(new Dimension(10, 80));
    jPanel8.setLayout(gridBagLayout2);
    if (Global.bigFontFound()) {
      jToggleButton4.setFontSize(24);
    } else {
      jToggleButton4.setFontSize(20);
    }
    jToggleButton4.setForeground(Color.white);
    jToggleButton4.setPreferredSize(new Dimension(132, 54));
    jToggleButton4.setRequestFocusEnabled(false);
    jToggleButton4.setBorderPainted(false);
    jToggleButton4.setContentAreaFilled(false);
    jToggleButton4.setHorizontalTextPosition(SwingConstants.CENTER);
    jToggleButton4.setMargin(new Insets(2, 4, 2, 4));
    // Left empty because updateAll sets this text from the message table according to the current
    // tab.
    jToggleButton4.setText("");
    jToggleButton4
        .addActionListener(new GameSetupPanel_jToggleButton4_actionAdapter(this));
    jToggleButton5.setPreferredSize(new Dimension(54, 54));
    jToggleButton5.setRequestFocusEnabled(false);
    jToggleButton5.setBorderPainted(false);
    jToggleButton5.setContentAreaFilled(false);
    jToggleButton5.setText("");
    jToggleButton5
        .addActionListener(new GameSetupPanel_jToggleButton5_actionAdapter(this));
    jToggleButton6.setPreferredSize(new Dimension(54, 54));
    jToggleButton6.setRequestFocusEnabled(false);
    jToggleButton6.setBorderPainted(false);
    jToggleButton6.setContentAreaFilled(false);
    jToggleButton6
        .addActionListener(new GameSetupPanel_jToggleButton6_actionAdapter(this));
    jPanel9.setLayout(gridBagLayout3);
    jLabel8.setFont(new Font(Global.bigFontName1, Font.PLAIN, 24));
    jLabel8.setForeground(new Color(255, 255, 255, 153));
    jLabel8.setPreferredSize(new Dimension(450, 19));
    jLabel8.setHorizontalTextPosition(SwingConstants.LEFT);
    jLabel8.setText(Global.getMessage(84));
    jPanel9.setOpaque(false);
    advantagePanel.setPreferredSize(new Dimension(460, 80));
    jToggleButton7.setForeground(Color.white);
    jToggleButton7.setPreferredSize(new Dimension(10, 10));
    jToggleButton7.setRequestFocusEnabled(false);
    jToggleButton7.setBorderPainted(false);
    jToggleButton7.setContentAreaFilled(false);
    jToggleButton7
        .addActionListener(new GameSetupPanel_jToggleButton7_actionAdapter(this));
    jLabel5.setFont(new Font(Global.bigFontName1, Font.PLAIN, 18));
    jLabel5.setForeground(new Color(255, 255, 255, 127));
    jLabel5.setPreferredSize(new Dimension(450, 18));
    jLabel5.setHorizontalTextPosition(SwingConstants.LEFT);
    jLabel5.setText(Global.getMessage(85));

    jToggleButton8.setForeground(Color.white);
    jToggleButton8.setPreferredSize(new Dimension(10, 10));
    jToggleButton8.setRequestFocusEnabled(false);
    jToggleButton8.setBorderPainted(false);
    jToggleButton8.setContentAreaFilled(false);
    // The second and third options start selected and the first and fourth start cleared;
    // getOption and the label colors in updateAll read these states.
    jToggleButton8.setSelected(true);
    jToggleButton8
        .addActionListener(new GameSetupPanel_jToggleButton8_actionAdapter(this));
    jLabel6.setFont(new Font(Global.bigFontName1, Font.PLAIN, 18));
    jLabel6.setForeground(new Color(255, 255, 255, 127));
    jLabel6.setPreferredSize(new Dimension(450, 18));
    jLabel6.setHorizontalTextPosition(SwingConstants.LEFT);
    jLabel6.setText(Global.getMessage(86));

    jToggleButton9.setForeground(Color.white);
    jToggleButton9.setPreferredSize(new Dimension(10, 10));
    jToggleButton9.setRequestFocusEnabled(false);
    jToggleButton9.setBorderPainted(false);
    jToggleButton9.setContentAreaFilled(false);
    jToggleButton9.setSelected(true);
    jToggleButton9
        .addActionListener(new GameSetupPanel_jToggleButton9_actionAdapter(this));
    jLabel7.setFont(new Font(Global.bigFontName1, Font.PLAIN, 18));
    jLabel7.setForeground(new Color(255, 255, 255, 127));
    jLabel7.setPreferredSize(new Dimension(450, 18));
    jLabel7.setHorizontalTextPosition(SwingConstants.LEFT);
    jLabel7.setText(Global.getMessage(87));
    jToggleButton10.setForeground(Color.white);
    jToggleButton10.setPreferredSize(new Dimension(10, 10));
    jToggleButton10.setRequestFocusEnabled(false);
    jToggleButton10.setBorderPainted(false);
    jToggleButton10.setContentAreaFilled(false);
    jToggleButton10
        .addActionListener(new GameSetupPanel_jToggleButton10_actionAdapter(this));
    jLabel9.setFont(new Font(Global.bigFontName1, Font.PLAIN, 18));
    jLabel9.setForeground(new Color(255, 255, 255, 127));
    jLabel9.setPreferredSize(new Dimension(450, 18));
    jLabel9.setHorizontalTextPosition(SwingConstants.LEFT);
    jLabel9.setText(Global.getMessage(374));
    jLabel10.setFont(new Font(Global.bigFontName1, Font.PLAIN, 18));
    jLabel10.setForeground(new Color(255, 255, 255, 127));
    jLabel10.setPreferredSize(new Dimension(450, 18));
    jLabel10.setHorizontalTextPosition(SwingConstants.LEFT);
    // The outer border layout puts all content in jPanel5 and the four spacers around it.
    this.add(jPanel1, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.SOUTH);
    this.add(jPanel3, BorderLayout.WEST);
    this.add(jPanel4, BorderLayout.EAST);
    this.add(jPanel5, BorderLayout.CENTER);
    jPanel5.add(jPanel6, BorderLayout.NORTH);
    // Row 0 of jPanel6 holds the pictures: the axis emblem in column 0, the scenario picture in
    // column 1 and the allies emblem in column 2, so each stands above the matching button in row
    // 1.
    jPanel6.add(jLabel1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
        0, 0));
    jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
        0, 0));
    jPanel6.add(jLabel3, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
        0, 0));
    jPanel6.add(jToggleButton1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
        0, 0));
    jPanel6.add(jToggleButton2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
        0, 0));
    jPanel6.add(jToggleButton3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
        0, 0));
    // The description label and the advantage panel each span all three columns, with 18 pixels of
    // space above the advantage panel.
    jPanel6.add(jLabel4, new GridBagConstraints(0, 2, 3, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
        0, 0));
    jPanel6.add(advantagePanel, new GridBagConstraints(0, 3, 3, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 0, 0, 0),
        0, 0));
    // jPanel7 is the area that updateAll clears and refills, so what is added to it here is only
    // the starting arrangement.
    jPanel5.add(jPanel7, BorderLayout.CENTER);
    jPanel7.add(jPanel8, BorderLayout.NORTH);
    // Columns 0, 2 and 3 are used; column 1 holds no component and takes no width, and accept is
    // placed before cancel.
    jPanel8.add(jToggleButton4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
        0, 0));

    jPanel8.add(jToggleButton5, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
        0, 0));
    jPanel8.add(jToggleButton6, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0),
        0, 0));
    // jPanel9 with the option rows is added here, but with tab 0 updateAll drops it again, since
    // it then re-adds only jPanel8.
    jPanel7.add(jPanel9, BorderLayout.CENTER);

    // The header goes in column 1 of row 0; rows 1 to 4 each pair a toggle in column 0 with its
    // label in column 1, indented 10 pixels.
    jPanel9.add(jLabel8, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0),
        0, 0));
    jPanel9.add(jToggleButton7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 0, 0, 0),
        0, 0));
    jPanel9.add(jLabel5, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 10, 0, 0),
        0, 0));    
    jPanel9.add(jToggleButton8, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 0, 0, 0),
        0, 0));
    jPanel9.add(jLabel6, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0),
        0, 0));    
    jPanel9.add(jToggleButton9, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 0, 0, 0),
        0, 0));
    jPanel9.add(jLabel7, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0),
        0, 0));    
    jPanel9.add(jToggleButton10, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3, 0, 0, 0),
        0, 0));
    jPanel9.add(jLabel9, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0),
        0, 0));    
    jPanel9.add(jLabel10, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0),
        0, 0));

    // Each icon button gets four images, for the normal, rollover, selected and disabled states,
    // named with no suffix or with _hig, _sel and _dis.
    jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "axis.png")));
    jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "axis_hig.png")));
    jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "axis_sel.png")));
    jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "axis_dis.png")));

    // These 1939 images are the starting state; scenarioIcon, reached from scenarioDescription at
    // the end of jbInit, sets them again for the loaded year.
    jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "date_1939.png")));
    jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "date_1939_hig.png")));
    jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "date_1939_sel.png")));
    jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "date_1939_dis.png")));

    jToggleButton3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "allies.png")));
    jToggleButton3.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "allies_hig.png")));
    jToggleButton3.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "allies_sel.png")));
    jToggleButton3.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "allies_dis.png")));

    jToggleButton4.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "opt_show.png")));
    jToggleButton4.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "opt_show_hig.png")));
    jToggleButton4.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "opt_show_sel.png")));
    jToggleButton4.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "opt_show_dis.png")));

    jToggleButton5.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "cancel_54.png")));
    jToggleButton5.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "cancel_hig_54.png")));
    jToggleButton5.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "cancel_sel_54.png")));
    jToggleButton5.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "cancel_dis_54.png")));

    jToggleButton6.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "accept_54.png")));
    jToggleButton6.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "accept_hig_54.png")));
    jToggleButton6.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "accept_sel_54.png")));
    jToggleButton6.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "accept_dis_54.png")));
    // Grouping only jToggleButton1 and jToggleButton3 makes the two side choices mutually
    // exclusive; the other toggles act on their own.
    buttonGroup1.add(jToggleButton1);
    buttonGroup1.add(jToggleButton3);

    // All four option toggles share the optbox image set, so only their selected state tells them
    // apart on screen.
    jToggleButton7.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox.png")));
    jToggleButton7.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox_hig.png")));
    jToggleButton7.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox_sel.png")));
    jToggleButton7.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox_dis.png")));

    jToggleButton8.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox.png")));
    jToggleButton8.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox_hig.png")));
    jToggleButton8.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox_sel.png")));
    jToggleButton8.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox_dis.png")));

    jToggleButton9.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox.png")));
    jToggleButton9.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox_hig.png")));
    jToggleButton9.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox_sel.png")));
    jToggleButton9.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox_dis.png")));

    jToggleButton10.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox.png")));
    jToggleButton10.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox_hig.png")));
    jToggleButton10.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox_sel.png")));
    jToggleButton10.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "optbox_dis.png")));

    jLabel1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "fe_emblem_allies.png")));
    jLabel2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getImagePath() + "fe_emblem_axis.png")));    
    // Unlike the emblems, the scenario picture is read from the background folder;
    // scenarioImageIcon replaces it when a scenario is loaded.
    jLabel3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getBackgroundPath() + "fe_scenario_1939.png")));
    // The tab saved by an earlier updateAll call is read back, so the panel reopens with the
    // options shown or hidden as last left.
    int menuOptions = Global.SETTINGS_DATA.getVal("MENU_OPTIONS");
    scenarioDescription("1939.data");
    // Passing the stored tab rather than -1 keeps the side buttons as set above instead of reading
    // the side from the game.
    updateAll("", menuOptions);
  }

  /** Reset */
  public void reset() {
    // Only widgets change: the axis button is selected and the 1939 text and pictures are
    // restored. No side is written into the game state here.
    this.jToggleButton1.setSelected(true);
    scenarioDescription("1939.data");
    scenarioImageIcon("1939.data");
  }

  /** Gets option settings */
  public boolean getOption(int num) {
    // Option numbers 1 to 4 map to jToggleButton7 to jToggleButton10; any other number returns
    // false.
    switch (num) {
    case 1:
      return jToggleButton7.isSelected();
    case 2:
      return jToggleButton8.isSelected();
    case 3:
      return jToggleButton9.isSelected();
    case 4:
      return jToggleButton10.isSelected();
    }
    return false;
  }

  /** Sets scenario icon */
  public void scenarioIcon(int year) {
      // File names are built from the year. For example, 1942 gives date_1942.png,
      // date_1942_hig.png, date_1942_sel.png and date_1942_dis.png.
      jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
          Global.getImagePath() + "date_" + year + ".png")));
      jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
          Global.getImagePath() + "date_" + year + "_hig.png")));
      jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
          Global.getImagePath() + "date_" + year + "_sel.png")));
      jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
          Global.getImagePath() + "date_" + year + "_dis.png")));
  }
  
  /** Sets scenario description */
  private void scenarioDescription(String fileName) {
    // The year prefix picks a message and the matching date icon. A name starting with none of
    // 1939 to 1945 gets message 332 and leaves the date icon as it was.
    String description = "";
    if (fileName.startsWith("1939")) {
      description = Global.getMessage(325);
      scenarioIcon(1939);
    } else if (fileName.startsWith("1940")) {
      description = Global.getMessage(326);
      scenarioIcon(1940);
    } else if (fileName.startsWith("1941")) {
      description = Global.getMessage(327);
      scenarioIcon(1941);
    } else if (fileName.startsWith("1942")) {
      description = Global.getMessage(328);
      scenarioIcon(1942);
    } else if (fileName.startsWith("1943")) {
      description = Global.getMessage(329);
      scenarioIcon(1943);
    } else if (fileName.startsWith("1944")) {
      description = Global.getMessage(330);
      scenarioIcon(1944);
    } else if (fileName.startsWith("1945")) {
      description = Global.getMessage(331);
      scenarioIcon(1945);
    } else {
      description = Global.getMessage(332);
    }
    // An underscore means the name carries its own title, which replaces the message. For example,
    // with 1941_My_Campaign.data the index is 4, the text after it is My_Campaign.data, cutting at
    // the last dot leaves My_Campaign and the underscores become spaces, giving My Campaign.
    int index = fileName.indexOf("_");
    if (index != -1) {
      // substring(index) still starts with the underscore itself, which the next step drops.
      fileName = new String(fileName.substring(index));
      if (fileName.length() > 0) {
        fileName = new String(fileName.substring(1));
      }
      fileName = new String(fileName.substring(0, fileName.lastIndexOf(".")));
      fileName = fileName.replaceAll("_", " ");
      description = fileName;
    }
    jLabel4.setText(description);
  }

  /**
   * Picks the large picture shown above the scenario button from the year prefix of the file name;
   * for example, 1943_x.data gives fe_scenario_1943.png.
   */
  private void scenarioImageIcon(String filename) {
    String name = "";
    if (filename.startsWith("1939")) {
      name = "fe_scenario_1939.png";
    } else if (filename.startsWith("1940")) {
      name = "fe_scenario_1940.png";
    } else if (filename.startsWith("1941")) {
      name = "fe_scenario_1941.png";
    } else if (filename.startsWith("1942")) {
      name = "fe_scenario_1942.png";
    } else if (filename.startsWith("1943")) {
      name = "fe_scenario_1943.png";
    } else if (filename.startsWith("1944")) {
      name = "fe_scenario_1944.png";
    } else if (filename.startsWith("1945")) {
      name = "fe_scenario_1945.png";
    }
    jLabel3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
        Global.getBackgroundPath() + name)));
  }

  /** Whether option buttons are enabled */
  public boolean optionsEnabled() {
    // jToggleButton7 stands for all four options, since enableDisableOptions always sets them
    // together.
    return jToggleButton7.isEnabled();
  }

  /** Sets options enabled or disabled */
  public void enableDisableOptions(boolean enabled) {
    // All four option toggles, their labels, the option header and the advantage buttons change
    // together, which is what lets optionsEnabled check just one of them.
    jToggleButton7.setEnabled(enabled);
    jToggleButton8.setEnabled(enabled);
    jToggleButton9.setEnabled(enabled);
    jToggleButton10.setEnabled(enabled);
    jLabel5.setEnabled(enabled);
    jLabel6.setEnabled(enabled);
    jLabel7.setEnabled(enabled);
    jLabel8.setEnabled(enabled);
    jLabel9.setEnabled(enabled);
    jLabel10.setEnabled(enabled);
    advantagePanel.enableDisableButtons(enabled);
  }

  /** Updates the panel */
  public void updateAll(String title, int newTab) {
    // Runs on every call, so the advantage selection mirrors the bias stored in the game state
    // each time the panel is refreshed.
    advantagePanel.selectButton(game.getGameState().getAlliedBias());
    // Set sides
    if (newTab == -1) {
      if (game.playerSide() == Global.AXIS) {
        jToggleButton1.setSelected(true);
      } else {
        jToggleButton3.setSelected(true);
      }
    } else {
      tab = newTab;
    }
    // Enable buttons
    jToggleButton1.setEnabled(true);
    jToggleButton2.setEnabled(true);
    jToggleButton3.setEnabled(true);
    jToggleButton4.setEnabled(true);
    jToggleButton5.setEnabled(true);
    jToggleButton6.setEnabled(true);
    // Accept, cancel and the view switch are used like push buttons, so their selected state is
    // cleared each time to keep them from staying pressed.
    jToggleButton4.setSelected(false);
    jToggleButton5.setSelected(false);
    jToggleButton6.setSelected(false);
    // jPanel7 is emptied and refilled on every call so its contents always match the tab.
    jPanel7.removeAll();
    if (tab == 0) {
      jToggleButton4.setText(Global.getMessage(88));
      jToggleButton4.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
          Global.getImagePath() + "opt_show.png")));
      jToggleButton4.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
          Global.getImagePath() + "opt_show_hig.png")));
      jToggleButton4.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
          Global.getImagePath() + "opt_show_sel.png")));
      jToggleButton4.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
          Global.getImagePath() + "opt_show_dis.png")));
      this.setbgImage(Toolkit.getDefaultToolkit().getImage(
          Global.getBackgroundPath() + "fe_normal.png"));
      // Tab 0 shows only the navigation row at the top; jPanel9 is not added back, so the option
      // rows are hidden.
      jPanel7.add(jPanel8, BorderLayout.NORTH); 
    } else {
      jToggleButton4.setText(Global.getMessage(89));
      jToggleButton4.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
          Global.getImagePath() + "opt_hid.png")));
      jToggleButton4.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
          Global.getImagePath() + "opt_hid_hig.png")));
      jToggleButton4.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
          Global.getImagePath() + "opt_hid_sel.png")));
      jToggleButton4.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
          Global.getImagePath() + "opt_hid_dis.png")));
      this.setbgImage(Toolkit.getDefaultToolkit().getImage(
          Global.getBackgroundPath() + "fe_large.png"));
      // Any other tab moves the navigation row to the bottom and puts the option rows in the
      // center, over the large background.
      jPanel7.add(jPanel8, BorderLayout.SOUTH);
      jPanel7.add(jPanel9, BorderLayout.CENTER);
    }
    // Each option label is white when its toggle is selected and gray otherwise; jLabel8 and
    // jLabel10 keep the colors set in jbInit.
    if (jToggleButton7.isSelected()) {
      jLabel5.setForeground(Color.white);
    } else {
      jLabel5.setForeground(Color.gray);
    }
    if (jToggleButton8.isSelected()) {
      jLabel6.setForeground(Color.white);
    } else {
      jLabel6.setForeground(Color.gray);
    }
    if (jToggleButton9.isSelected()) {
      jLabel7.setForeground(Color.white);
    } else {
      jLabel7.setForeground(Color.gray);
    }
    if (jToggleButton10.isSelected()) {
      jLabel9.setForeground(Color.white);
    } else {
      jLabel9.setForeground(Color.gray);
    }    
    // Saving the tab lets the constructor restore the same view the next time the panel is built.
    Global.SETTINGS_DATA.setVal("MENU_OPTIONS", tab);
    // Refreshes the panel after its children and background were replaced, so the new arrangement
    // is drawn.
    this.updateUI();
  }

  /** Button clicked */
  void jToggleButton6_actionPerformed(ActionEvent e) {
    // Play sound
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,
        false);
    // In a network game, accepting leads to the TCP/IP setup panel instead of starting the game
    // directly.
    if (game.getGameMode() == Global.TCPIP_GAME) {
      game.getTheScreen().showPanel(game.getMainMenu().getTcpIpSetupPanel());
    } else {
      // Disable all buttons
      jToggleButton1.setEnabled(false);
      // Side, scenario and navigation buttons are disabled before the start request, so they
      // cannot be clicked again while the game starts; a later updateAll enables them again.
      jToggleButton2.setEnabled(false);
      jToggleButton3.setEnabled(false);
      jToggleButton4.setEnabled(false);
      jToggleButton5.setEnabled(false);
      jToggleButton6.setEnabled(false);
      advantagePanel.enableDisableButtons(false);
      this.updateUI();
      // Start game
      game.requestStartGame();
    }
  }

  /** Button clicked */
  void jToggleButton4_actionPerformed(ActionEvent e) {
    // Play sound
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,
        false);
    // Update panel
    if (tab == 0) {
      // Each click flips between tab 0 and tab 1, and updateAll rebuilds the lower area for the
      // new tab.
      updateAll("", 1);
    } else {
      updateAll("", 0);
    }

  }

  /** Button clicked */
  void jToggleButton5_actionPerformed(ActionEvent e) {
    // Play sound
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,
        false);
    // Reset game
    game.reset();
    // The game and then the main menu are reset before the main menu is shown; the buttons
    // disabled below are enabled again by the next updateAll.
    game.getMainMenu().reset();
    jToggleButton1.setEnabled(false);
    jToggleButton2.setEnabled(false);
    jToggleButton3.setEnabled(false);
    jToggleButton4.setEnabled(false);
    jToggleButton5.setEnabled(false);
    jToggleButton6.setEnabled(false);
    // Show main menu
    game.getTheScreen().showPanel(game.getMainMenu());
  }

  /** Button clicked */
  void jToggleButton1_actionPerformed(ActionEvent e) {
    // Play sound
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,
        false);
    // Set player side
    game.getGameState().setPlayerSide(Global.AXIS);
  }

  /** Button clicked */
  void jToggleButton3_actionPerformed(ActionEvent e) {
    // Play sound
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,
        false);
    // Set player side
    game.getGameState().setPlayerSide(Global.ALLIES);
  }

  /** Button clicked */
  void jToggleButton2_actionPerformed(ActionEvent e) {
    // Play sound
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,
        false);
    // Stays empty when no file name is returned, which skips the refresh below.
    String fileName = "";
    // Outside network games, and in network games whose mode selection state is 0, loadGame is
    // called with true and its file name kept. Otherwise it is called with false and its result
    // ignored.
    if (game.getGameMode() != Global.TCPIP_GAME) {
      fileName = game.getMainMenu().loadGame(game.getGameMode(), true);
    } else if (game.getMainMenu().gameModeSelection.getState() == 0) {
      fileName = game.getMainMenu().loadGame(game.getGameMode(), true);
    } else {
      game.getMainMenu().loadGame(game.getGameMode(), false);
    }
    // The scenario button is cleared at once so it behaves like a push button rather than staying
    // pressed.
    jToggleButton2.setSelected(false);
    // Load file/description
    if (fileName.length() > 0) {
      scenarioDescription(fileName);
      scenarioImageIcon(fileName);
      // -1 keeps the current tab and reselects the side button from the game's player side after
      // loading.
      updateAll("", -1);
    }
  }

  /** Button clicked */
  void jToggleButton7_actionPerformed(ActionEvent e) {
    // By the time this handler runs, Swing has already flipped the toggle, so isSelected below
    // reads the new state.
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,
        false);
    // Passing 1 keeps the option view open and recolors the option labels before the new value is
    // passed to the game.
    updateAll("", 1);   
    game.setFOW(jToggleButton7.isSelected());
  }

  /** Button clicked */
  void jToggleButton8_actionPerformed(ActionEvent e) {
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,
        false);
    updateAll("", 1);
    // Same order as the other option handlers: refresh the view, then store the toggle's new state
    // in the game state.
    game.getGameState().setEnd1945(jToggleButton8.isSelected());
  }

  /** Button clicked */
  void jToggleButton9_actionPerformed(ActionEvent e) {
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,
        false);
    updateAll("", 1);  
    // The new selected state of jToggleButton9 is written to the game state after the refresh.
    game.getGameState().setRandomResearch(jToggleButton9.isSelected());
  }
  
  /** Button clicked */
  void jToggleButton10_actionPerformed(ActionEvent e) {
    game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,
        false);
    updateAll("", 1);  
    // The new selected state of jToggleButton10 is written to the game state after the refresh.
    game.getGameState().setOilConsumption(jToggleButton10.isSelected());
  }
  
}

/**
 * Each adapter holds the panel and forwards its action event to one package-private handler, so
 * the panel itself does not implement ActionListener.
 */
class GameSetupPanel_jToggleButton1_actionAdapter implements
    java.awt.event.ActionListener {
  /**
   * The panel whose handler is called; set once in the constructor and never changed.
   */
  GameSetupPanel adaptee;

  GameSetupPanel_jToggleButton1_actionAdapter(GameSetupPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton1_actionPerformed(e);
  }
}

/**
 * Forwards clicks on the allies side button to jToggleButton3_actionPerformed.
 */
class GameSetupPanel_jToggleButton3_actionAdapter implements
    java.awt.event.ActionListener {
  GameSetupPanel adaptee;

  GameSetupPanel_jToggleButton3_actionAdapter(GameSetupPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton3_actionPerformed(e);
  }
}

/**
 * Forwards clicks on the scenario button to jToggleButton2_actionPerformed.
 */
class GameSetupPanel_jToggleButton2_actionAdapter implements
    java.awt.event.ActionListener {
  GameSetupPanel adaptee;

  GameSetupPanel_jToggleButton2_actionAdapter(GameSetupPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton2_actionPerformed(e);
  }
}

/**
 * Forwards clicks on the view switch to jToggleButton4_actionPerformed.
 */
class GameSetupPanel_jToggleButton4_actionAdapter implements
    java.awt.event.ActionListener {
  GameSetupPanel adaptee;

  GameSetupPanel_jToggleButton4_actionAdapter(GameSetupPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton4_actionPerformed(e);
  }
}

/**
 * Forwards clicks on the cancel button to jToggleButton5_actionPerformed.
 */
class GameSetupPanel_jToggleButton5_actionAdapter implements
    java.awt.event.ActionListener {
  GameSetupPanel adaptee;

  GameSetupPanel_jToggleButton5_actionAdapter(GameSetupPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton5_actionPerformed(e);
  }
}

/**
 * Forwards clicks on the accept button to jToggleButton6_actionPerformed.
 */
class GameSetupPanel_jToggleButton6_actionAdapter implements
    java.awt.event.ActionListener {
  GameSetupPanel adaptee;

  GameSetupPanel_jToggleButton6_actionAdapter(GameSetupPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton6_actionPerformed(e);
  }
}

/**
 * Forwards clicks on the first option toggle to jToggleButton7_actionPerformed.
 */
class GameSetupPanel_jToggleButton7_actionAdapter implements
    java.awt.event.ActionListener {
  GameSetupPanel adaptee;

  GameSetupPanel_jToggleButton7_actionAdapter(GameSetupPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton7_actionPerformed(e);
  }
}

/**
 * Forwards clicks on the second option toggle to jToggleButton8_actionPerformed.
 */
class GameSetupPanel_jToggleButton8_actionAdapter implements
    java.awt.event.ActionListener {
  GameSetupPanel adaptee;

  GameSetupPanel_jToggleButton8_actionAdapter(GameSetupPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton8_actionPerformed(e);
  }
}

/**
 * Forwards clicks on the third option toggle to jToggleButton9_actionPerformed.
 */
class GameSetupPanel_jToggleButton9_actionAdapter implements
    java.awt.event.ActionListener {
  GameSetupPanel adaptee;

  GameSetupPanel_jToggleButton9_actionAdapter(GameSetupPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton9_actionPerformed(e);
  }
}

/**
 * Forwards clicks on the fourth option toggle to jToggleButton10_actionPerformed.
 */
class GameSetupPanel_jToggleButton10_actionAdapter implements
    java.awt.event.ActionListener {
  GameSetupPanel adaptee;

  GameSetupPanel_jToggleButton10_actionAdapter(GameSetupPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jToggleButton10_actionPerformed(e);
  }
}
