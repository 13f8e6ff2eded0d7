/*
 * Builds and drives a two-row strip of icon-only toggle buttons and keeps their selected and
 * enabled states in step with the shared Game object. The top row holds action buttons (repair,
 * upgrade, force pool, dow, options), kept mutually exclusive by selectButton. The bottom row
 * holds view tabs (map, purchase, research, reports), kept exclusive by selectTab, plus an
 * end-turn button. Each click goes through a per-button adapter to one of the actionPerformed
 * methods, which plays a click sound, changes the Game's now-showing code and calls selectTab and
 * selectButton. updateAll and updateButtons work out which buttons are enabled from whose turn it
 * is and what the player side can currently do.
 */
package gui;

import game.Game;
import game.Global;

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

/**
 * Panel whose painted background comes from BackgroundPanel, so every child panel below is made
 * non-opaque to let that image show through.
 */
public class ButtonPanel2 extends BackgroundPanel {
	/**
	 * Shared game state that every handler reads and changes; it is set in the constructor before
	 * jbInit runs, and the tooltip and layout code does not use it.
	 */
	Game game;
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Holds the emblem label at the center of the top strip.
	 */
	JPanel jPanel1 = new JPanel();
	/**
	 * Top strip: thin spacer panels on its west, east and north sides frame jPanel1 in its center.
	 */
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	/**
	 * Spacers: jPanel4 and jPanel5 are 1 and 2 pixels wide and jPanel6 is 1 pixel high, giving a
	 * small margin around the emblem.
	 */
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	/**
	 * Grid that holds the ten toggle buttons as five columns by two rows.
	 */
	JPanel jPanel7 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JToggleButton jToggleButton11 = new JToggleButton();
	JToggleButton jToggleButton12 = new JToggleButton();
	JToggleButton jToggleButton13 = new JToggleButton();
	JToggleButton jToggleButton14 = new JToggleButton();
	JToggleButton jToggleButton15 = new JToggleButton();
	JToggleButton jToggleButton16 = new JToggleButton();
	JToggleButton jToggleButton17 = new JToggleButton();
	JToggleButton jToggleButton18 = new JToggleButton();
	JToggleButton jToggleButton19 = new JToggleButton();
	JToggleButton jToggleButton20 = new JToggleButton();

	GridBagLayout gridBagLayout2 = new GridBagLayout();

	JLabel jLabel1 = new JLabel();

	/**
	 * Fixed serialization id for this Swing component.
	 */
	private static final long serialVersionUID = 6L;

	// Constructor
	public ButtonPanel2(Game g, Image im) {
		// The image is passed to BackgroundPanel as the initial background; updateAll can replace
		// it later.
		super(im);
		game = g;
		try {
			// If jbInit throws, the trace is printed and the panel is left with whatever parts
			// were built before the failure.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Initialise
	private void jbInit() throws Exception {
		// The outer panel's preferred size is 286 by 81, and jPanel7 fills the BorderLayout center
		// below the top strip.
		this.setLayout(borderLayout1);
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(10, 90));
		jPanel1.setLayout(gridBagLayout2);
		this.setPreferredSize(new Dimension(286, 81));
		jPanel3.setOpaque(false);
		jPanel3.setPreferredSize(new Dimension(10, 58));
		jPanel3.setLayout(borderLayout2);
		jPanel5.setOpaque(false);
		jPanel5.setPreferredSize(new Dimension(2, 10));
		jPanel4.setOpaque(false);
		jPanel4.setPreferredSize(new Dimension(1, 10));
		jPanel6.setOpaque(false);
		jPanel6.setPreferredSize(new Dimension(10, 1));
		jPanel7.setOpaque(false);
		jPanel7.setPreferredSize(new Dimension(10, 200));
		jPanel7.setLayout(gridBagLayout1);
		// Alpha 0 in both background and foreground, with no painted border or content area, means
		// only the icons set at the end of jbInit are visible; font style 0 is plain.
		jToggleButton11.setBackground(new Color(0, 0, 0, 0));
		jToggleButton11.setFont(new Font("Arial", 0, 12));
		jToggleButton11.setForeground(new Color(0, 0, 0, 0));
		// Each button is 52 by 52. Top row width is 5 times 52 plus four 2-pixel left insets,
		// which gives 268, the width given to the emblem label.
		jToggleButton11.setPreferredSize(new Dimension(52, 52));
		// Clicking the button does not take keyboard focus from other components.
		jToggleButton11.setRequestFocusEnabled(false);
		// Tooltip text comes from the game's message table by index.
		jToggleButton11.setToolTipText(Global.getMessage(434));
		jToggleButton11.setBorderPainted(false);
		jToggleButton11.setContentAreaFilled(false);
		jToggleButton11.setMargin(new Insets(2, 2, 2, 2));
		// Each button has its own adapter object that forwards the event to the matching
		// actionPerformed method on this panel.
		jToggleButton11
				.addActionListener(new ButtonPanel2_jToggleButton11_actionAdapter(
						this));
		jToggleButton12.setBackground(new Color(0, 0, 0, 0));
		jToggleButton12.setFont(new Font("Arial", 0, 12));
		jToggleButton12.setForeground(new Color(0, 0, 0, 0));
		jToggleButton12.setPreferredSize(new Dimension(52, 52));
		jToggleButton12.setRequestFocusEnabled(false);
		jToggleButton12.setToolTipText(Global.getMessage(283));
		jToggleButton12.setBorderPainted(false);
		jToggleButton12.setContentAreaFilled(false);
		jToggleButton12.setMargin(new Insets(2, 2, 2, 2));
		jToggleButton12
				.addActionListener(new ButtonPanel2_jToggleButton12_actionAdapter(
						this));
		jToggleButton13.setBackground(new Color(0, 0, 0, 0));
		jToggleButton13.setFont(new Font("Arial", 0, 12));
		jToggleButton13.setForeground(new Color(0, 0, 0, 0));
		jToggleButton13.setPreferredSize(new Dimension(52, 52));
		jToggleButton13.setRequestFocusEnabled(false);
		jToggleButton13.setToolTipText(Global.getMessage(363));
		jToggleButton13.setBorderPainted(false);
		jToggleButton13.setContentAreaFilled(false);
		jToggleButton13.setMargin(new Insets(2, 2, 2, 2));
		jToggleButton13
				.addActionListener(new ButtonPanel2_jToggleButton13_actionAdapter(
						this));
		jToggleButton14.setBackground(new Color(0, 0, 0, 0));
		jToggleButton14.setFont(new Font("Arial", 0, 12));
		jToggleButton14.setForeground(new Color(0, 0, 0, 0));
		jToggleButton14.setPreferredSize(new Dimension(52, 52));
		jToggleButton14.setRequestFocusEnabled(false);
		jToggleButton14.setToolTipText(Global.getMessage(436));
		jToggleButton14.setBorderPainted(false);
		jToggleButton14.setContentAreaFilled(false);
		jToggleButton14.setMargin(new Insets(2, 2, 2, 2));
		jToggleButton14
				.addActionListener(new ButtonPanel2_jToggleButton14_actionAdapter(
						this));
		jToggleButton15.setBackground(new Color(0, 0, 0, 0));
		jToggleButton15.setFont(new Font("Arial", 0, 12));
		jToggleButton15.setForeground(new Color(0, 0, 0, 0));
		jToggleButton15.setPreferredSize(new Dimension(52, 52));
		jToggleButton15.setRequestFocusEnabled(false);
		jToggleButton15.setToolTipText(Global.getMessage(286));
		jToggleButton15.setBorderPainted(false);
		jToggleButton15.setContentAreaFilled(false);
		jToggleButton15.setMargin(new Insets(2, 2, 2, 2));
		jToggleButton15
				.addActionListener(new ButtonPanel2_jToggleButton15_actionAdapter(
						this));
		jToggleButton16.setBackground(new Color(0, 0, 0, 0));
		jToggleButton16.setFont(new Font("Arial", 0, 12));
		jToggleButton16.setForeground(new Color(0, 0, 0, 0));
		jToggleButton16.setPreferredSize(new Dimension(52, 52));
		jToggleButton16.setRequestFocusEnabled(false);
		jToggleButton16.setToolTipText(Global.getMessage(437));
		jToggleButton16.setBorderPainted(false);
		jToggleButton16.setContentAreaFilled(false);
		// Bottom-row buttons get no explicit margin, unlike the top row.
		jToggleButton16
				.addActionListener(new ButtonPanel2_jToggleButton16_actionAdapter(
						this));
		jToggleButton17.setBackground(new Color(0, 0, 0, 0));
		jToggleButton17.setFont(new Font("Arial", 0, 12));
		jToggleButton17.setForeground(new Color(0, 0, 0, 0));
		jToggleButton17.setPreferredSize(new Dimension(52, 52));
		jToggleButton17.setRequestFocusEnabled(false);
		jToggleButton17.setToolTipText(Global.getMessage(438));
		jToggleButton17.setBorderPainted(false);
		jToggleButton17.setContentAreaFilled(false);
		jToggleButton17
				.addActionListener(new ButtonPanel2_jToggleButton17_actionAdapter(
						this));
		jToggleButton18.setBackground(new Color(0, 0, 0, 0));
		jToggleButton18.setFont(new Font("Arial", 0, 12));
		jToggleButton18.setForeground(new Color(0, 0, 0, 0));
		jToggleButton18.setPreferredSize(new Dimension(52, 52));
		jToggleButton18.setRequestFocusEnabled(false);
		jToggleButton18.setToolTipText(Global.getMessage(439));
		jToggleButton18.setBorderPainted(false);
		jToggleButton18.setContentAreaFilled(false);
		jToggleButton18
				.addActionListener(new ButtonPanel2_jToggleButton18_actionAdapter(
						this));
		jToggleButton19.setBackground(new Color(0, 0, 0, 0));
		jToggleButton19.setFont(new Font("Arial", 0, 12));
		jToggleButton19.setForeground(new Color(0, 0, 0, 0));
		jToggleButton19.setPreferredSize(new Dimension(52, 52));
		jToggleButton19.setRequestFocusEnabled(false);
		jToggleButton19.setToolTipText(Global.getMessage(440));
		jToggleButton19.setBorderPainted(false);
		jToggleButton19.setContentAreaFilled(false);
		jToggleButton19
				.addActionListener(new ButtonPanel2_jToggleButton19_actionAdapter(
						this));
		jToggleButton20.setBackground(new Color(0, 0, 0, 0));
		jToggleButton20.setFont(new Font("Arial", 0, 12));
		jToggleButton20.setForeground(new Color(0, 0, 0, 0));
		jToggleButton20.setPreferredSize(new Dimension(52, 52));
		jToggleButton20.setRequestFocusEnabled(false);
		jToggleButton20.setToolTipText(Global.getMessage(441));
		jToggleButton20.setBorderPainted(false);
		jToggleButton20.setContentAreaFilled(false);
		jToggleButton20
				.addActionListener(new ButtonPanel2_jToggleButton20_actionAdapter(
						this));
		// The label shows only an icon, so its text is emptied and its size matches the width of
		// the top button row.
		jLabel1.setPreferredSize(new Dimension(268, 52));
		jLabel1.setText("");
		this.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jPanel4, BorderLayout.WEST);
		jPanel3.add(jPanel5, BorderLayout.EAST);
		jPanel3.add(jPanel1, BorderLayout.CENTER);
		// The emblem sits at grid cell (0,0) of jPanel1 with 5 pixels above it and is not
		// stretched.
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						5, 0, 0, 0), 0, 0));
		jPanel3.add(jPanel6, BorderLayout.NORTH);
		this.add(jPanel7, BorderLayout.CENTER);
		// Top row, grid y 0: columns 0 to 4 are repair, upgrade, force pool, dow and options.
		// Every button after the first gets a 2-pixel left gap, and each has a 2-pixel gap below.
		jPanel7.add(jToggleButton11, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 2, 0), 0, 0));
		jPanel7.add(jToggleButton12, new GridBagConstraints(1, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 2, 2, 0), 0, 0));
		jPanel7.add(jToggleButton13, new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 2, 2, 0), 0, 0));
		jPanel7.add(jToggleButton14, new GridBagConstraints(3, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 2, 2, 0), 0, 0));
		jPanel7.add(jToggleButton15, new GridBagConstraints(4, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 2, 2, 0), 0, 0));
		// Bottom row, grid y 1: map, purchase, research, reports and end turn, with no left gap
		// and 8 pixels below each.
		jPanel7.add(jToggleButton16, new GridBagConstraints(0, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 8, 0), 0, 0));
		jPanel7.add(jToggleButton17, new GridBagConstraints(1, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 8, 0), 0, 0));
		jPanel7.add(jToggleButton18, new GridBagConstraints(2, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 8, 0), 0, 0));
		jPanel7.add(jToggleButton19, new GridBagConstraints(3, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 8, 0), 0, 0));
		jPanel7.add(jToggleButton20, new GridBagConstraints(4, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 8, 0), 0, 0));
		// Each button gets four icons from the image path: plain, rollover (_hig), selected (_sel)
		// and disabled (_dis). Swing picks among them from the button's state, so no custom
		// painting is needed.
		jToggleButton11.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "repair.png")));
		jToggleButton11.setRolloverIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "repair_hig.png")));
		jToggleButton11.setSelectedIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "repair_sel.png")));
		jToggleButton11.setDisabledIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "repair_dis.png")));
		jToggleButton12.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "upgrade.png")));
		jToggleButton12.setRolloverIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "upgrade_hig.png")));
		jToggleButton12.setSelectedIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "upgrade_sel.png")));
		jToggleButton12.setDisabledIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "upgrade_dis.png")));
		jToggleButton13.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "forcepool.png")));
		jToggleButton13.setRolloverIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "forcepool_hig.png")));
		jToggleButton13.setSelectedIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "forcepool_sel.png")));
		jToggleButton13.setDisabledIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "forcepool_dis.png")));
		jToggleButton14.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "dow.png")));
		jToggleButton14.setRolloverIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "dow_hig.png")));
		jToggleButton14.setSelectedIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "dow_sel.png")));
		jToggleButton14.setDisabledIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "dow_dis.png")));
		jToggleButton15.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "options.png")));
		jToggleButton15.setRolloverIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "options_hig.png")));
		jToggleButton15.setSelectedIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "options_sel.png")));
		jToggleButton15.setDisabledIcon(new ImageIcon(Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "options_dis.png")));
		jToggleButton16.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "map.png")));
		jToggleButton16.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "map_hig.png")));
		jToggleButton16.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "map_sel.png")));
		jToggleButton16.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "map_dis.png")));
		jToggleButton17.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "purchase.png")));
		jToggleButton17.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "purchase_hig.png")));
		jToggleButton17.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "purchase_sel.png")));
		jToggleButton17.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "purchase_dis.png")));
		jToggleButton18.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "research.png")));
		jToggleButton18.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "research_hig.png")));
		jToggleButton18.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "research_sel.png")));
		jToggleButton18.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "research_dis.png")));
		jToggleButton19.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "report.png")));
		jToggleButton19.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "report_hig.png")));
		jToggleButton19.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "report_sel.png")));
		jToggleButton19.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "report_dis.png")));
		jToggleButton20.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "end.png")));
		jToggleButton20.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "end_hig.png")));
		jToggleButton20.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "end_sel.png")));
		jToggleButton20.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "end_dis.png")));
		// The emblem icon is set once here; updateAll swaps only the background image, not this
		// icon.
		jLabel1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
				Global.getImagePath() + "emblem_axis.png")));

	}

	// Adjust Buttons
	public void updateAll(boolean enabled, boolean updatebg) {
		// When updatebg is true, the background is chosen by whose turn it is: the axis image for
		// Global.AXIS and the allies image for every other value.
		if (updatebg) {
			if (game.whosTurn() == Global.AXIS) {
				this.setbgImage(Toolkit.getDefaultToolkit().getImage(
						Global.getBackgroundPath() + "button_panel_axis.png"));
			} else {
				this.setbgImage(Toolkit.getDefaultToolkit().getImage(
						Global.getBackgroundPath()
								+ "button_panel_allies.png"));
			}
		}
		// Repair, upgrade and force pool are switched off first. They come back on only through
		// updateButtons, and only when enabled is true, so a false call leaves all three disabled.
		jToggleButton11.setEnabled(false);
		jToggleButton12.setEnabled(false);
		jToggleButton13.setEnabled(false);
		// The options button is not touched here, so it keeps whatever enabled state it already
		// had.
		jToggleButton14.setEnabled(enabled);
		jToggleButton16.setEnabled(enabled);
		jToggleButton17.setEnabled(enabled);
		jToggleButton18.setEnabled(enabled);
		jToggleButton19.setEnabled(enabled);
		jToggleButton20.setEnabled(enabled);
		if (enabled)
			updateButtons();
		// Refreshes the panel so the new background and enabled states show at once.
		updateUI();
	}

	// Change Toggle Tabs
	public void selectTab(int tab) {
		// Makes the four tab buttons act like a radio group and switches the window content. Each
		// case calls resetLastShowing before setNowShowing. The now-showing code does not equal
		// the tab number: tabs 0, 1, 2 and 3 map to codes 0, 1, 3 and 4.
		switch (tab) {
		// The map tab opens no panel of its own; it only selects the map button and sets
		// now-showing to 0.
		case 0:
			// Tab 0 - Map
			game.resetLastShowing();
			jToggleButton16.setSelected(true);
			jToggleButton17.setSelected(false);
			jToggleButton18.setSelected(false);
			jToggleButton19.setSelected(false);
			game.setNowShowing(0);
			break;
		case 1:
			// Tab 1 - Purchase Xpanel
			game.resetLastShowing();
			game.getWarWindow().showPurchasePanel();
			jToggleButton16.setSelected(false);
			jToggleButton17.setSelected(true);
			jToggleButton18.setSelected(false);
			jToggleButton19.setSelected(false);
			game.setNowShowing(1);
			break;
		case 2:
			// Tab 2 - Research Xpanel
			game.resetLastShowing();
			game.getWarWindow().showResearchPanel();
			jToggleButton16.setSelected(false);
			jToggleButton17.setSelected(false);
			jToggleButton18.setSelected(true);
			jToggleButton19.setSelected(false);
			game.setNowShowing(3);
			break;
		case 3:
			// Tab 3 - Statistics Xpanel
			game.resetLastShowing();
			// The reports tab opens the statistics panel with arguments false and -1.
			game.getWarWindow().showStatisticsPanel(false, -1);
			jToggleButton16.setSelected(false);
			jToggleButton17.setSelected(false);
			jToggleButton18.setSelected(false);
			jToggleButton19.setSelected(true);
			game.setNowShowing(4);
			break;
		}
		// Every non-zero tab, including values outside 0 to 3 that match no case, shows the
		// tutorial message with the same number as the tab, for example tab 2 shows message 2.
		if (tab != 0)
			game.setTutorialMessage(tab);
	}

	// Change Toggle Buttons
	public void selectButton(int button) {
		// Clears the selection on every top-row button except the one named, so the chosen one
		// keeps the state the user just gave it. Value 99 clears all five and also the end-turn
		// button; any other unknown value clears nothing.
		switch (button) {
		case 1:
			// Button 1 - Repair
			jToggleButton12.setSelected(false);
			jToggleButton13.setSelected(false);
			jToggleButton14.setSelected(false);
			jToggleButton15.setSelected(false);
			break;
		case 2:
			// Button 2 - Upgrade
			jToggleButton11.setSelected(false);
			jToggleButton13.setSelected(false);
			jToggleButton14.setSelected(false);
			jToggleButton15.setSelected(false);
			break;
		case 3:
			// Button 3 - Force Pool
			jToggleButton11.setSelected(false);
			jToggleButton12.setSelected(false);
			jToggleButton14.setSelected(false);
			jToggleButton15.setSelected(false);
			break;
		case 4:
			// Button 4 - D.O.W.
			jToggleButton11.setSelected(false);
			jToggleButton12.setSelected(false);
			jToggleButton13.setSelected(false);
			jToggleButton15.setSelected(false);

			break;
		case 5:
			// Button  5- Options
			jToggleButton11.setSelected(false);
			jToggleButton12.setSelected(false);
			jToggleButton13.setSelected(false);
			jToggleButton14.setSelected(false);
			break;
		case 99:
			// Button 99 - None
			jToggleButton11.setSelected(false);
			jToggleButton12.setSelected(false);
			jToggleButton13.setSelected(false);
			jToggleButton14.setSelected(false);
			jToggleButton15.setSelected(false);
			jToggleButton20.setSelected(false);
			
			break;
		}
		// Enabled states are recomputed after every selection change.
		updateButtons();
		// Tutorial messages for the action buttons are offset by 3 so they do not collide with tab
		// messages 1 to 3: button 1 shows message 4 and button 4 shows message 7. Options (5) and
		// none (99) show nothing.
		if (button != 99 && button != 5) {
			game.setTutorialMessage(button + 3);
		}
	}

	// Ensures that the toggle buttons are enabled correctly
	public void updateButtons() {
		// Each of these methods enables its button only when it is the player side's turn and that
		// side can act; otherwise the button is disabled.
		updateRepairButton();
		updateUpgradeButton();
		updateForcePoolButton();
	}

	public void updateForcePoolButton() {
		// The force pool button is on only during the player side's turn and while the force pool
		// panel reports that the pool is not empty.
		if (game.whosTurn() == game.playerSide()
				&& !game.getWarWindow().getForcePoolPanel().forcePoolEmpty())
			jToggleButton13.setEnabled(true);
		else
			jToggleButton13.setEnabled(false);
	}

	public void updateRepairButton() {
		// Repair depends on whether the game says the player side can repair right now.
		if (game.whosTurn() == game.playerSide()
				&& game.canRepair(game.playerSide()))
			jToggleButton11.setEnabled(true);
		else
			jToggleButton11.setEnabled(false);

	}

	public void updateUpgradeButton() {
		// Upgrade depends on whether the game says the player side can upgrade right now.
		if (game.whosTurn() == game.playerSide()
				&& game.canUpgrade(game.playerSide()))
			jToggleButton12.setEnabled(true);
		else
			jToggleButton12.setEnabled(false);
	}

	// Performs the Options button procedure for the Game
	public void optionButtonProcedure() {
		// Acts only while the options toggle is selected; it marks the game busy before the
		// options dialog opens.
		if (jToggleButton15.isSelected()) {
			game.setBusy(true);
			game.getWarWindow().showOptionsDialog();
		}
	}

	// Reset ButtonPanel
	public void reset() {
		// Set tab back to tab 0 (map)
		selectTab(0);
		// The tab is set to the map before the action buttons are cleared. selectButton(99) then
		// also clears end turn and recomputes enabled states, with no tutorial message.
		selectButton(99);

	}

	/**
	 * Repair toggle: selecting it switches to the map view, enters now-showing mode 7, clears the
	 * side panel and highlights units that can be reinforced. Deselecting it returns to mode 0.
	 */
	void jToggleButton11_actionPerformed(ActionEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav",
				0, false);
		boolean flag = jToggleButton11.isSelected();

		if (flag) {
			// Repair Button Pressed
			selectTab(0);
			game.setNowShowing(7);
			// The south-and-west panel is emptied and both it and the map canvas are refreshed so
			// no earlier panel content stays on screen.
			game.getWarWindow().southAndWestPanel.removeAll();
			game.getWarWindow().southAndWestPanel.updateUI();
			game.getWarWindow().mapCanvas.updateUI();
			// Clears the other action buttons and shows tutorial message 4.
			selectButton(1);
			game.highlightReinforceUnits();
		} else {
			// Repair Button Deselected
			game.setNowShowing(0);
		}
	}

	/**
	 * Upgrade toggle: works like repair but uses now-showing mode 8, tutorial message 5 through
	 * selectButton(2) and the upgrade highlight.
	 */
	void jToggleButton12_actionPerformed(ActionEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav",
				0, false);
		boolean flag = jToggleButton12.isSelected();

		if (flag) {
			// Upgrade Button Pressed
			selectTab(0);
			game.setNowShowing(8);
			game.getWarWindow().southAndWestPanel.removeAll();
			game.getWarWindow().southAndWestPanel.updateUI();
			game.getWarWindow().mapCanvas.updateUI();
			selectButton(2);
			game.highlightUpgradeUnits();
		} else {
			// Upgrade Button Deselected
			game.setNowShowing(0);
		}
	}

	/**
	 * Force pool toggle: selecting it routes the map tab change through the Game rather than this
	 * panel's selectTab, then opens the force pool panel. Deselecting it closes the pool and
	 * leaves the now-showing code unchanged.
	 */
	void jToggleButton13_actionPerformed(ActionEvent e) {
		// Force Pool Button Pressed
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav",
				0, false);
		boolean flag = jToggleButton13.isSelected();

		if (flag) {
			game.selectTab(0);
			game.getWarWindow().showForcePoolPanel();
			// Clears the other action buttons and shows tutorial message 6.
			selectButton(3);
		} else {
			game.getWarWindow().closeForcePool();
		}
	}

	/**
	 * Dow toggle: switches to the map in now-showing mode 5, clears the side panel and shows
	 * tutorial message 7 through selectButton(4).
	 */
	void jToggleButton14_actionPerformed(ActionEvent e) {
		// DOW Button Pressed
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav",
				0, false);
		boolean flag = jToggleButton14.isSelected();

		if (flag) {
			selectTab(0);
			game.setNowShowing(5);
			game.getWarWindow().southAndWestPanel.removeAll();
			game.getWarWindow().southAndWestPanel.updateUI();
			game.getWarWindow().mapCanvas.updateUI();
			selectButton(4);
			// The same changeZoom call is made three times in a row, so whatever one call changes
			// is applied three times.
			game.changeZoom(false, false, false);
			game.changeZoom(false, false, false);
			game.changeZoom(false, false, false);
		} else {
			// Deselecting only returns to now-showing mode 0; the zoom changes are not undone
			// here.
			game.setNowShowing(0);
		}
	}

	/**
	 * Options toggle: selecting it only clears the other action buttons. The dialog itself is
	 * opened by optionButtonProcedure, and deselecting it does nothing here.
	 */
	void jToggleButton15_actionPerformed(ActionEvent e) {
		// Options Button Pressed
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav",
				0, false);
		boolean flag = jToggleButton15.isSelected();

		if (flag) {
			// Deselect the other action buttons
			selectButton(5);
		}
	}

	/**
	 * End turn: the request is recorded only when the game is not already busy, so clicks made
	 * while a turn is being processed are ignored apart from the sound.
	 */
	void jToggleButton20_actionPerformed(ActionEvent e) {
		// End Turn Button
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav",
				0, false);

		if (!game.getBusy()) {
			// Busy is set together with the end-turn request so a second click cannot queue
			// another request. The toggle's selected state is left for selectButton(99) to clear.
			game.setBusy(true);
			game.setEndTurnRequested(true);
		}
		
	}

	/**
	 * Tab handlers 16 to 19 share one pattern. Clicking an already selected tab deselects it, so
	 * the handler selects it again at once with no sound, which keeps exactly one tab lit.
	 */
	void jToggleButton16_actionPerformed(ActionEvent e) {
		// Map Button Pressed
		if (!jToggleButton16.isSelected()) {
			jToggleButton16.setSelected(true);
		} else {
			game.playSoundSimultaneously(Global.getSoundPath() + "click.wav",
					0, false);
			// Set tab to map (tab 0)
			selectTab(0);
			// Switching tabs clears all action buttons and end turn, so no map action mode stays
			// active under the new view.
			selectButton(99);
		}
	}

	/**
	 * Purchase tab: opens the purchase panel with now-showing code 1 and tutorial message 1.
	 */
	void jToggleButton17_actionPerformed(ActionEvent e) {
		// Purchase Tab Button Pressed
		if (!jToggleButton17.isSelected()) {
			jToggleButton17.setSelected(true);
		} else {
			game.playSoundSimultaneously(Global.getSoundPath() + "click.wav",
					0, false);
			// Set tab to 1 (purchase)
			selectTab(1);
			selectButton(99);
		}
	}

	/**
	 * Research tab: opens the research panel with now-showing code 3 and tutorial message 2.
	 */
	void jToggleButton18_actionPerformed(ActionEvent e) {
		// Research Tab Button Pressed
		if (!jToggleButton18.isSelected()) {
			jToggleButton18.setSelected(true);
		} else {
			game.playSoundSimultaneously(Global.getSoundPath() + "click.wav",
					0, false);
			// Set tab to 2 (research)
			selectTab(2);
			selectButton(99);
		}

	}

	/**
	 * Reports tab: opens the statistics panel with now-showing code 4 and tutorial message 3.
	 */
	void jToggleButton19_actionPerformed(ActionEvent e) {
		// Reports Tab Button Pressed
		if (!jToggleButton19.isSelected()) {
			jToggleButton19.setSelected(true);
		} else {
			game.playSoundSimultaneously(Global.getSoundPath() + "click.wav",
					0, false);
			// Set tab to 3 (stats)
			selectTab(3);
			selectButton(99);
		}
	}
}
