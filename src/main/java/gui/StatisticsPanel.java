/*
 * Builds a full-screen statistics screen that pages through five views: casualties, unit counts,
 * owned locations and resources as icon-headed tables, and a victory conditions panel. The shared
 * index viewingStat selects the page. The arrow buttons shift it through changeViewingStat, which
 * wraps it and calls updateAll. updateAll repaints the background for the side whose turn it is,
 * clears the central area and then either rebuilds it with addTableRow (a header row plus one row
 * per major country) or puts victoryPanel in it, and finally sets the title. Two lower buttons
 * leave the screen: one returns to the war window, the other stops any AI and quits to the main
 * menu.
 */
package gui;

import game.AI;
import game.Casualties;
import game.Country;
import game.Game;
import game.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * The layout is built once by jbInit. Afterwards only the title text, the background image and the
 * contents of jPanel10 change.
 */
public class StatisticsPanel extends BackgroundPanel
{
	private static final long serialVersionUID = 48L;

	/**
	 * Kept in 0..4 by changeViewingStat. Value 4 is the only one that shows victoryPanel instead
	 * of a table.
	 */
	int viewingStat = 0; // Casualties, Units, Locations, Resources, Victory conditions
	
	Game game;
	
	/**
	 * Created once per panel and reused: updateAll re-adds this same instance whenever page 4 is
	 * shown, and reset forwards to it.
	 */
	VictoryConditionsPanel victoryPanel;

	BorderLayout borderLayout1 = new BorderLayout();
	BackgroundPanel jPanel1 = new BackgroundPanel(null);
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	JToggleButton jToggleButton1 = new JToggleButton();
	JToggleButton jToggleButton2 = new JToggleButton();
	JToggleButton jToggleButton10 = new JToggleButton();
	JToggleButton jToggleButton3 = new JToggleButton();
	JToggleButton jToggleButton4 = new JToggleButton();
	BorderLayout borderLayout3 = new BorderLayout();
	
	/**
	 * jPanel9 only reserves a 100-pixel strip under the page area. jPanel10 holds the current page
	 * and is emptied and refilled by every updateAll.
	 */
	JPanel jPanel9 = new JPanel();
	JPanel jPanel10 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout6 = new GridBagLayout();

	/**
	 * game must be assigned before jbInit, because jbInit ends with updateAll, which reads the
	 * turn and the countries from it. A failure inside jbInit is only printed, which leaves the
	 * panel partly built.
	 */
	public StatisticsPanel(Image bg, Game g)
	{
		super(bg);
		game = g;
		victoryPanel = new VictoryConditionsPanel(g);
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The outer BorderLayout frames jPanel1 with 82-pixel side margins and 50-pixel top and bottom
	 * margins. jPanel1 holds the title row to the north, the page area in the center and the exit
	 * buttons to the south.
	 */
	private void jbInit() throws Exception
	{
		this.setCursor(Cursor.getDefaultCursor());

		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);

		this.setBackground(Color.black);
		this.setPreferredSize(new Dimension(1024, 768));

		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(1024, 768));
		jPanel2.setLayout(borderLayout3);
		jPanel2.setOpaque(false);
		jPanel2.setPreferredSize(new Dimension(1024, 768));
		jPanel4.setOpaque(false);
		jPanel4.setPreferredSize(new Dimension(10, 50));
		jPanel4.setLayout(gridBagLayout2);
		jPanel3.setOpaque(false);
		jPanel3.setPreferredSize(new Dimension(10, 50));
		jPanel3.setLayout(gridBagLayout3);
		jPanel5.setOpaque(false);
		jPanel5.setPreferredSize(new Dimension(82, 10));
		jPanel6.setMinimumSize(new Dimension(10, 10));
		jPanel6.setOpaque(false);
		jPanel6.setPreferredSize(new Dimension(82, 10));
		jPanel7.setOpaque(false);
		jPanel7.setPreferredSize(new Dimension(10, 88));
		jPanel7.setLayout(gridBagLayout4);
		jPanel8.setLayout(gridBagLayout5);
		// The title uses 72 points when the big font is available and 60 otherwise.
		if (Global.bigFontFound())
		{
			jLabel1.setFont(new java.awt.Font(Global.bigFontName1, 0, 72));
		}
		else
		{
			jLabel1.setFont(new java.awt.Font(Global.bigFontName1, 0, 60));
		}
		jLabel1.setForeground(Color.white);
		jLabel1.setPreferredSize(new Dimension(460, 80));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Casualties");
		// Button sizes match the 274-pixel-wide button images. Borders and fill are turned off so
		// only the icon and the text show.
		jToggleButton1.setFont(new java.awt.Font(Global.bigFontName1, 0, 36));
		jToggleButton1.setForeground(Color.white);
		jToggleButton1.setMinimumSize(new Dimension(103, 23));
		jToggleButton1.setPreferredSize(new Dimension(274, 59));
		jToggleButton1.setRequestFocusEnabled(false);
		jToggleButton1.setBorderPainted(false);
		jToggleButton1.setContentAreaFilled(false);
		jToggleButton1.setHorizontalTextPosition(SwingConstants.CENTER);
		jToggleButton1
				.addMouseListener(new StatisticsPanel_jToggleButton1_mouseAdapter(
						this));
		jToggleButton1.setText("");
		jToggleButton1
				.addActionListener(new StatisticsPanel_jToggleButton1_actionAdapter(
						this));
		jToggleButton1
				.addActionListener(new StatisticsPanel_jToggleButton1_actionAdapter(
						this));
		jToggleButton2.setFont(new java.awt.Font(Global.bigFontName1, 0, 36));
		jToggleButton2.setForeground(Color.white);
		jToggleButton2.setMinimumSize(new Dimension(103, 23));
		jToggleButton2.setPreferredSize(new Dimension(274, 59));
		jToggleButton2.setRequestFocusEnabled(false);
		jToggleButton2.setBorderPainted(false);
		jToggleButton2.setContentAreaFilled(false);
		jToggleButton2.setHorizontalTextPosition(SwingConstants.CENTER);
		jToggleButton2.setText("");
		jToggleButton2
				.addMouseListener(new StatisticsPanel_jToggleButton2_mouseAdapter(
						this));
		jToggleButton2
				.addActionListener(new StatisticsPanel_jToggleButton2_actionAdapter(
						this));
		jToggleButton2
				.addActionListener(new StatisticsPanel_jToggleButton2_actionAdapter(
						this));
		jToggleButton10.setFont(new java.awt.Font(Global.bigFontName1, 0, 36));
		jToggleButton10.setForeground(Color.white);
		jToggleButton10.setMinimumSize(new Dimension(103, 23));
		jToggleButton10.setPreferredSize(new Dimension(274, 59));
		jToggleButton10.setRequestFocusEnabled(false);
		jToggleButton10.setBorderPainted(false);
		jToggleButton10.setContentAreaFilled(false);
		jToggleButton10.setHorizontalTextPosition(SwingConstants.CENTER);
		jToggleButton10.setText("");
		jToggleButton10
				.addMouseListener(new StatisticsPanel_jToggleButton10_mouseAdapter(
						this));
		jToggleButton10
				.addActionListener(new StatisticsPanel_jToggleButton10_actionAdapter(
						this));
		// jToggleButton3 and jToggleButton4 are the left and right page arrows, sized for 12-pixel
		// arrow images.
		jToggleButton3.setText("");
		jToggleButton3
				.addMouseListener(new StatisticsPanel_jToggleButton3_mouseAdapter(
						this));
		jToggleButton3.setContentAreaFilled(false);
		jToggleButton3.setBorderPainted(false);
		jToggleButton3.setRequestFocusEnabled(false);
		jToggleButton3.setPreferredSize(new Dimension(12, 20));
		jToggleButton4.setContentAreaFilled(false);
		jToggleButton4
				.addMouseListener(new StatisticsPanel_jToggleButton4_mouseAdapter(
						this));
		jToggleButton4.setBorderPainted(false);
		jToggleButton4.setRequestFocusEnabled(false);
		jToggleButton4.setPreferredSize(new Dimension(12, 20));
		jPanel8.setOpaque(false);
		jPanel8.setPreferredSize(new Dimension(360, 70));
		jPanel8.setRequestFocusEnabled(true);
		jPanel9.setOpaque(false);
		jPanel9.setPreferredSize(new Dimension(10, 100));
		jPanel9.setLayout(gridBagLayout6);
		jPanel10.setLayout(gridBagLayout1);
		jPanel10.setOpaque(false);
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(jPanel9, BorderLayout.SOUTH);
		jPanel2.add(jPanel10, BorderLayout.CENTER);
		jPanel1.add(jPanel7, BorderLayout.NORTH);
		// In the title row the arrows sit at columns 1 and 3, on either side of the title at
		// column 2.
		jPanel7.add(
				jLabel1,
				new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(
				jToggleButton3,
				new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(
				jToggleButton4,
				new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		// The exit buttons are placed at columns 0, 1 and 3. GridBagLayout gives column 2 no width
		// because nothing is in it, so the buttons sit side by side.
		jPanel1.add(jPanel8, BorderLayout.SOUTH);
		jPanel8.add(
				jToggleButton1,
				new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 4, 0), 0, 0));
		jPanel8.add(
				jToggleButton2,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 4, 0), 0, 0));
		jPanel8.add(
				jToggleButton10,
				new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 4, 0), 0, 0));

		this.add(jPanel3, BorderLayout.NORTH);
		this.add(jPanel4, BorderLayout.SOUTH);
		this.add(jPanel5, BorderLayout.WEST);
		this.add(jPanel6, BorderLayout.EAST);

		// Each arrow and jToggleButton1 get normal, rollover, selected and disabled images, so
		// their look follows the button state.
		jToggleButton3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "arrow_left_12.png")));
		jToggleButton3
				.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "arrow_left_hig_12.png")));
		jToggleButton3
				.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "arrow_left_sel_12.png")));
		jToggleButton3
				.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "arrow_left_dis_12.png")));
		jToggleButton4.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "arrow_right_12.png")));
		jToggleButton4
				.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "arrow_right_hig_12.png")));
		jToggleButton4
				.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "arrow_right_sel_12.png")));
		jToggleButton4
				.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "arrow_right_dis_12.png")));
		jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
				.getImage(Global.getImagePath() + "button_274.png")));
		jToggleButton1
				.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "button_hig_274.png")));
		jToggleButton1
				.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "button_sel_274.png")));
		jToggleButton1
				.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "button_dis_274.png")));
		// Replaces the empty text set earlier. Because the text position is centered, it is drawn
		// over the icon.
		jToggleButton1.setText(Global.getMessage(297));
		// Builds the first page, casualties, so the panel has content before it is first shown.
		updateAll(false, 0);
	}

	public VictoryConditionsPanel getVictoryConditionsPanel()
	{
		return victoryPanel;
	}
	
	public void reset()
	{
		victoryPanel.reset();
	}

	/**
	 * A hidden value still gets a label with the same size and tooltip, only with empty text. The
	 * row therefore keeps every column's width and hides just the number.
	 */
	public MyJLabel createMyJLabel(boolean canSee, String s, String tooltip, int wid, int hei)
	{
		if (canSee)
		{
			return new MyJLabel(s, tooltip, wid, hei);
		}
		else
		{
			return new MyJLabel("", tooltip, wid, hei);
		}
	}

	/**
	 * Adds one row to jPanel10 at grid row row. Row 0 is the header of icons for tab; any other
	 * row shows c's flag and values. c is dereferenced even for the header, so it must be
	 * non-null. Only tabs 0 to 3 fill cells here.
	 */
	public void addTableRow(int tab, int row, Country c)
	{
		boolean oilCons = game.getGameState().getOilConsumption();

		// Every cell is 130 by 46 pixels, and TableRow receives the same sizes.
		int cw = 130;
		int rh = 46;

		DecimalFormat form = new DecimalFormat();
		Casualties casualties = c.getCasualties();

		// Values are shown for countries on the player's side, or for all countries when fog of
		// war is off.
		boolean canSee = c.getSide() == game.playerSide();
		if (!game.getFOW())
		{
			canSee = true;
		}

		TableRow tr = null;
		Component[] component = new Component[1];

		if (row == 0) // Row of Icons
		{
			switch (tab)
			{
			case 0: // Casualties
				component = new Component[5];
				component[0] = new MyJLabel("", "", cw, rh);

				component[1] = new MyJLabel(Toolkit
						.getDefaultToolkit()
						.getImage(
								Global.getImagePath() + "icon_grd_att.png"),
								Global.getMessage(390), cw, rh);

				component[2] = new MyJLabel(Toolkit
						.getDefaultToolkit()
						.getImage(
								Global.getImagePath() + "icon_arm_pen.png"),
								Global.getMessage(391), cw, rh);

				component[3] = new MyJLabel(Toolkit
						.getDefaultToolkit()
						.getImage(
								Global.getImagePath() + "icon_air_att.png"),
								Global.getMessage(392), cw, rh);

				component[4] = new MyJLabel(Toolkit
						.getDefaultToolkit()
						.getImage(
								Global.getImagePath() + "icon_nav_att.png"),
								Global.getMessage(393), cw, rh);
				break;
			// The unit table header reuses the casualty icons and tooltips, since both tables have
			// infantry, armour, air and naval columns in the same order.
			case 1: // Units
				component = new Component[5];
				component[0] = new MyJLabel("", "", cw, rh);

				component[1] = new MyJLabel(Toolkit
						.getDefaultToolkit()
						.getImage(
								Global.getImagePath() + "icon_grd_att.png"),
								Global.getMessage(390), cw, rh);

				component[2] = new MyJLabel(Toolkit
						.getDefaultToolkit()
						.getImage(
								Global.getImagePath() + "icon_arm_pen.png"),
								Global.getMessage(391), cw, rh);

				component[3] = new MyJLabel(Toolkit
						.getDefaultToolkit()
						.getImage(
								Global.getImagePath() + "icon_air_att.png"),
								Global.getMessage(392), cw, rh);

				component[4] = new MyJLabel(Toolkit
						.getDefaultToolkit()
						.getImage(
								Global.getImagePath() + "icon_nav_att.png"),
								Global.getMessage(393), cw, rh);
				break;
			case 2: // Locations
				component = new Component[6];
				component[0] = new MyJLabel("", "", cw, rh);
				// Location icons come from the resources path instead of the image path.
				component[1] = new MyJLabel(Toolkit.getDefaultToolkit()
						.getImage(
								Global.getPResourcesPath()
								+ "city_32.png"),
								Global.getMessage(405), cw, rh);
				component[2] = new MyJLabel(Toolkit.getDefaultToolkit()
						.getImage(
								Global.getPResourcesPath()
								+ "mine_32.png"),
								Global.getMessage(406), cw, rh);
				component[3] = new MyJLabel(Toolkit.getDefaultToolkit()
						.getImage(
								Global.getPResourcesPath()
								+ "oil_field_32.png"),
								Global.getMessage(407), cw, rh);
				component[4] = new MyJLabel(Toolkit.getDefaultToolkit()
						.getImage(
								Global.getPResourcesPath()
								+ "fortress_32.png"),
								Global.getMessage(408), cw, rh);
				component[5] = new MyJLabel(Toolkit.getDefaultToolkit()
						.getImage(
								Global.getPResourcesPath()
								+ "sea_port_32.png"),
								Global.getMessage(409), cw, rh);
				break;
			case 3: // Resources
				component = new Component[4];
				component[0] = new MyJLabel("", "", cw, rh);
				component[1] = new MyJLabel(Toolkit.getDefaultToolkit()
						.getImage(
								Global.getImagePath()
								+ "resource_industry.png"),
								Global.getMessage(356), cw, rh);
				component[2] = new MyJLabel(Toolkit.getDefaultToolkit()
						.getImage(
								Global.getImagePath()
								+ "resource_manpower.png"),
								Global.getMessage(410), cw, rh);
				component[3] = new MyJLabel(Toolkit.getDefaultToolkit()
						.getImage(
								Global.getImagePath() + "resource_oil.png"),
								Global.getMessage(411), cw, rh);
				break;
			}

		}
		else // Each row for a country
		{
			switch (tab)
			{
			case 0: // Casualties
				// Casualties are shown for every country, whatever its side or the fog of war.
				canSee = true;
				component = new Component[5];
				component[0] = new MyJLabel(c.getFlag(47, ""), "", cw, rh);
				// Only infantry losses go through DecimalFormat, which adds the default locale's
				// grouping separators: 12345 becomes 12,345 in an English locale. The other
				// columns are plain concatenation.
				component[1] = createMyJLabel(canSee, form.format(casualties
						.getInfantryCas())
						+ "", "", cw, rh);
				component[2] = createMyJLabel(canSee, casualties.getArmourCas()
						+ "", "", cw, rh);
				component[3] = createMyJLabel(canSee, casualties.getAirCas()
						+ "", "", cw, rh);
				component[4] = createMyJLabel(canSee, casualties.getNavalCas()
						+ "", "", cw, rh);

				break;
			case 1: // Units
				component = new Component[5];
				component[0] = new MyJLabel(c.getFlag(47, ""), "", cw, rh);
				component[1] = createMyJLabel(canSee, c.numInfantry() + "", "", cw, rh);
				component[2] = createMyJLabel(canSee, c.numTanks() + "", "", cw, rh);
				component[3] = createMyJLabel(canSee, c.numAirUnits() + "", "", cw, rh);
				component[4] = createMyJLabel(canSee, c.numNavalUnits() + "", "", cw, rh);

				break;
			case 2: // Locations
				component = new Component[6];
				component[0] = new MyJLabel(c.getFlag(47, ""), "", cw, rh);
				// Location counts are looked up in game by the country's index, not asked of the
				// country itself.
				component[1] = createMyJLabel(canSee, game.numCities(c.getCountryIndex()) + "", "",	cw, rh);
				component[2] = createMyJLabel(canSee, game.numMines(c.getCountryIndex()) + "", "", cw, rh);
				component[3] = createMyJLabel(canSee, game.numOilFields(c.getCountryIndex()) + "", "", cw, rh);
				component[4] = createMyJLabel(canSee, game.numFortresses(c.getCountryIndex()) + "", "", cw, rh);
				component[5] = createMyJLabel(canSee, game.numSeaPorts(c.getCountryIndex()) + "", "", cw, rh);
				break;
			case 3: // Resources
				component = new Component[4];
				component[0] = new MyJLabel(c.getFlag(47, ""), "", cw, rh);
				// Stocks are truncated to int, and the amount collected is shown in brackets: PP
				// of 12.9 with 3 collected gives "12 (+3)".
				component[1] = createMyJLabel(canSee, (int) c.getPP() + " (+" + c.collectedPP() + ")", "", cw, rh);
				component[2] = createMyJLabel(canSee, (int) c.getManpower() + " (+" + c.collectedManpower() + ")", "", cw, rh);
				// When oil consumption is off, both oil values stay as ---.
				String oilString1 = "---";
				String oilString2 = "---";
				if (oilCons)
				{
					// Both oil values are capped at 999, so a stock of 1250.7 truncates to 1250
					// and shows as 999.
					oilString1 = Integer.toString(Math.min(999, (int) c.getOil()));
					oilString2 = Integer.toString(Math.min(999, c.collectedOil()));
				}
				component[3] = createMyJLabel(canSee, oilString1 + " (+" + oilString2 + ")", "", cw, rh);
				break;
			}
		}

		tr = new TableRow(component, cw, rh);

		// Rows stack in one column by their grid row. Minor countries leave their i + 1 row
		// numbers unused, and GridBagLayout gives empty rows no height, so the table shows no
		// gaps.
		jPanel10.add(tr, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * change may be from -5 to 5, since a single add or subtract of 5 brings the index back into
	 * 0..4. From 4, +1 gives 5, which wraps to 0. From 0, -1 gives -1, which wraps to 4.
	 */
	public void changeViewingStat(int change)
	{
		int numStats = 5;
		viewingStat += change;
		if (viewingStat > 4) viewingStat -= 5;
		if (viewingStat < 0) viewingStat += 5;

		updateAll(false, viewingStat);
	}

	/**
	 * tab selects the page to show, and -1 keeps the current one. The whole page is rebuilt on
	 * each call, so the values shown are current as of that call.
	 */
	public void updateAll(boolean endGame, int tab)
	{
		// The background follows whose turn it is: the axis image on an axis turn, the allies
		// image otherwise.
		if (game.whosTurn() == Global.AXIS)
		{
			jPanel1.setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_stats_axis.png"));
		}
		else
		{
			jPanel1.setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_stats_allies.png"));
		}

		if (tab != -1)
		{
			viewingStat = tab;
		}

		// The area is cleared first; otherwise rows or the victory panel from the previous page
		// would remain alongside the new ones.
		jPanel10.removeAll();
		Game g = game;
		
		if (viewingStat != 4)
		{
		jPanel10.setLayout(new GridBagLayout());
		
		// Country 0 is passed for the header row only because addTableRow needs a country. None of
		// its values appear in the header cells.
		addTableRow(viewingStat, 0, g.getCountry(0));
		for (int i = 0; i < game.getCountries().length; i++)
		{
			if (game.getCountry(i).isMajorCountry())
			{
				addTableRow(viewingStat, i + 1, game.getCountry(i));
			}
		}
		}
		else
		{
			// Page 4 swaps the grid for a BorderLayout so that victoryPanel fills the whole area,
			// then refreshes the panel's contents.
			jPanel10.setLayout(new BorderLayout());
			jPanel10.add(victoryPanel);
			
			victoryPanel.updateAll(false);
		}
		
		// updateUI resets the UI delegates, which also revalidates and repaints, so the rebuilt
		// children are laid out and drawn.
		updateUI();
		jPanel10.updateUI();

		// The title is chosen from the final viewingStat, so it matches the page just built.
		switch (viewingStat)
		{
		case 0:
			jLabel1.setText(Global.getMessage(272));
			break;
		case 1:
			jLabel1.setText(Global.getMessage(273));
			break;
		case 2:
			jLabel1.setText(Global.getMessage(345));
			break;
		case 3:
			jLabel1.setText(Global.getMessage(271));
			break;
		case 4:
			jLabel1.setText(Global.getMessage(275));
			break;
		}
	}

	public void updateAll_old(int tab)
	{
		int columns = 2;
		Object[] columnHeaders = new Object[2];
		columnHeaders[0] = (new String(""));
		JLabel jLabel20 = new JLabel("yes");
		columnHeaders[1] = jLabel20;

		// Major countries are counted first to size the data array. The second loop then fills one
		// row per major country, in the same order.
		int rows = 0;
		for (int i = 0; i < game.getCountries().length; i++)
		{
			if (game.getCountry(i).isMajorCountry()) rows++;
		}

		Object[][] data = new Object[rows][2];
		int count = 0;
		for (int i = 0; i < game.getCountries().length; i++)
		{
			if (game.getCountry(i).isMajorCountry())
			{
				Country c = game.getCountry(i);
				for (int j = 0; j < columns; j++)
				{
					// Both columns of a row receive the country's name.
					data[count][j] = c.getName();
				}
				count++;
			}
		}

		jPanel10.removeAll();

		JTable jTable = new JTable(data, columnHeaders);
		jTable.setBackground(Color.black);
		jTable.setForeground(Color.white);
		jTable.setRequestFocusEnabled(false);
		jTable.setEnabled(false);

		jPanel10.add(jTable);

		updateUI();
	}

	void jToggleButton1_actionPerformed(ActionEvent e)
	{

	}

	void jToggleButton2_actionPerformed(ActionEvent e)
	{

	}

	void jToggleButton10_actionPerformed(ActionEvent e)
	{

	}

	/**
	 * The left arrow moves to the previous page, wrapping from the first page to the last.
	 */
	void jToggleButton3_mouseReleased(MouseEvent e)
	{
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		changeViewingStat(-1);
	}

	/**
	 * The right arrow moves to the next page, wrapping from the last page back to the first.
	 */
	void jToggleButton4_mouseReleased(MouseEvent e)
	{
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		changeViewingStat(1);
	}

	/**
	 * The work happens on mouse release. The button is deselected so it does not stay pressed,
	 * then the war window is shown with its tab 0 selected.
	 */
	void jToggleButton1_mouseReleased(MouseEvent e)
	{
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		jToggleButton1.setSelected(false);
		game.selectTab(0);
		game.getTheScreen().showPanel(game.getWarWindow());
	}

	/**
	 * The war window's button 99 is selected first, and any AI is stopped before quitting to the
	 * main menu. The button is then deselected so it does not stay pressed.
	 */
	void jToggleButton2_mouseReleased(MouseEvent e)
	{
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		game.getWarWindow().buttonPanel2.selectButton(99);
		
		// Deactivate AI
		AI ai = game.getAI();
		if (ai != null)
		{
			ai.setActive(false);
		}
		
		game.getWarWindow().quitToMainMenu();
		jToggleButton2.setSelected(false);
	}

	void jToggleButton10_mouseReleased(MouseEvent e)
	{

	}

}
