/*
 * Draws a small overview of the hex map on a side-specific background image, with a date banner,
 * one of three overlays (unit positions, production resources or political control) and a
 * rectangle marking the main map's visible area. Every hex or unit position is scaled down from
 * main-map pixels by MINI_MAP_FACTOR times the window's zoom and then shifted by fixed offsets, so
 * all overlays and the viewport rectangle share one coordinate mapping. The filter field chooses
 * the overlay; three grouped toggle buttons set it and are rolled back when the game is busy,
 * while three more buttons drive unit display, hex names and zoom on the main map canvas.
 * updateAll swaps the background to the side whose turn it is and enables or disables all six
 * buttons together.
 */
package gui;

import game.Country;
import game.Game;
import game.Global;
import game.hex.Hex;
import game.hex.LandHex;
import game.p_resource.Fortress;
import game.p_resource.PResource;
import game.p_resource.SeaPort;
import game.unit.Convoy;
import game.unit.Unit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * Panel whose drawing is done in render; it reads the game, zoom and view position from the owning
 * WarWindow on every paint rather than keeping its own copy of game state.
 */
public class MiniMap extends MyJPanel
{
  private final static long serialVersionUID = 26L;

  int textSize = 14;
  int largeTextSize = 14;
  Color normalColor = new Color(0,0,0,153);
  Color selectedColor = new Color(0,0,0,153);

  /**
   * Overlay selector read by render: 0 draws units, 1 resources, 2 political control, and any
   * other value draws no overlay; selectFilterButton keeps the first three buttons in step with
   * it.
   */
  int filter = 0;
  int[] pixels;
  WarWindow warWindow;
  Image image;
  /**
   * Pixel offsets added after scaling; yOffset of 33 matches the 33-pixel-tall button strip in
   * jPanel1, so map dots start below that strip.
   */
  int xOffset = 6;
  int yOffset = 33;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * jToggleButton1 to 3 choose the overlay and share buttonGroup1; 4 to 6 are independent switches
   * acting on the main map.
   */
  JToggleButton jToggleButton1 = new JToggleButton();
  JToggleButton jToggleButton2 = new JToggleButton();
  JToggleButton jToggleButton3 = new JToggleButton();
  JToggleButton jToggleButton4 = new JToggleButton();
  JToggleButton jToggleButton5 = new JToggleButton();
  JToggleButton jToggleButton6 = new JToggleButton();

  public MiniMap(WarWindow window)
  {
    warWindow = window;

    // Starts with the axis background; updateAll later switches it by turn. Toolkit.getImage loads
    // asynchronously, which is why drawImage passes this panel as observer so it is repainted once
    // the pixels arrive.
    image = Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "minimap_axis" + ".png");

    try  {
      // Any exception from building the controls is printed and swallowed, so construction still
      // succeeds even with a partial layout.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void setPixels(int[] pixelData)
  {
    pixels = pixelData;
  }

  /**
   * Fills a circle of the given diameter centred on the scaled hex centre. Example: if
   * MINI_MAP_FACTOR times zoom is 10, a hex centred at (600, 400) maps to (66, 73), and width 3
   * draws the oval from (65, 72) because 3 / 2 is 1 in integer division.
   */
  public void paintDot(Graphics g, Color color, int hexIndex, int width)
  {
    g.setColor(color);

    Game game = warWindow.getGame();
    Point p = game.centreOfHex(hexIndex);
    int xpos = (int)(p.x / (Global.MINI_MAP_FACTOR * getZoom()) + xOffset);
    int ypos = (int)(p.y / (Global.MINI_MAP_FACTOR * getZoom()) + yOffset);

    g.fillOval(xpos - width / 2, ypos - width / 2, width, width);
  }

  public void render(Graphics g)
  {
    // Superclass painting runs first so the background image and overlays are drawn over it.
    super.paintComponent(g);

    Game game = warWindow.getGame();

    g.drawImage(image, 0, 0, this);

    g.setColor( new Color(255, 255, 255, 204));
    g.setFont(new Font("Dialog", Font.BOLD, 14));
    Calendar today = game.getCalendar();
    // Date is built from the game calendar as month name, day of month and year, and drawn at x
    // 140, just right of the 140-pixel-wide button panel inside the top strip.
    String calendar = game.getMonthName(today.get(Calendar.MONTH)) + " " + today.get(Calendar.DATE) + " " + today.get(Calendar.YEAR);
    g.drawString(calendar, 140, 22);

    // Exactly one overlay is drawn per paint, picked by filter.
    switch (filter)
    {
      case 0: paintUnits(g);
              break;
      case 1: paintPResources(g);
              break;
      case 2: paintPoliticalMap(g);
              break;
    }

    g.setColor(new Color(255, 255, 255,204));
    // The viewport rectangle uses the same scaling as the dots, raised 2 pixels; its size is 124
    // by 68 divided by zoom with integer division, so zoom 2 gives 62 by 34 and zoom 3 gives 41 by
    // 22.
    Point p = warWindow.getMapCanvas().getViewPosition();

    g.drawRect((int)(p.x / (Global.MINI_MAP_FACTOR * getZoom()) + xOffset),
               (int)(p.y / (Global.MINI_MAP_FACTOR * getZoom()) + yOffset-2),
               124/getZoom(),68/getZoom());
  }

  public int getZoom()
  {
    return warWindow.getZoom();
  }

  /**
   * Paints a 3-pixel dot on each land hex outside row 0. Countries at war are coloured by the
   * faction owning that particular hex, while countries not at war get the paler pro-axis or
   * pro-allies shade of the side they lean to; anything else is neutral.
   */
  private void paintPoliticalMap(Graphics g)
  {
    Game game = warWindow.getGame();

    for (int k=0; k < game.getHexes().length; k++)
    {
      if ((game.getHex(k) instanceof LandHex) && game.getRow(k) != 0)
      {
        Color proaxis = new Color(60,  90,110,204);
        Color axis    = new Color( 90,120,130,204);
        Color proallies = new Color(120, 30,  0,204);
        Color allies    = new Color(180, 70,  0,204);
        Color neutral   = new Color(200,200,100,204);

        Color color;

	Country country = game.getCountry(game.getHex(k).getOwningCountry());
	int faction = game.owningFaction(k);

	// For a country at war, faction values 200 and 5 both give the allies colour, 100 gives the
	// axis colour, and any other value gives neutral.
	if (country.getAtWar())
        {
          if (faction == 100)
            color = axis;
          else
          if (faction == 200)
            color = allies;
          else
          if (faction == 5)
            color = allies;
          else
            color = neutral;
	}
        else
        {
          // Not at war, so the country's side alone picks the leaning colour.
          if (country.getSide() == Global.AXIS)
            color = proaxis;
          else
          if (country.getSide() == Global.ALLIES)
            color = proallies;
          else
            color = neutral;
        }

        paintDot(g, color, k, 3);
      }
    }
  }

  /**
   * Marks each hex holding a production resource other than a sea port or fortress, coloured by
   * the owning country's war side: blue for axis, red for allies, green otherwise.
   */
  private void paintPResources(Graphics g)
  {
    Game game = warWindow.getGame();

    for (int k=0; k < game.getHexes().length; k++)
    {
      PResource pr = game.getHex(k).getPResource();

      Color dotColor;
      // instanceof is false for null, so the negated test alone would admit empty hexes; the
      // explicit null check is what keeps them out.
      if (! (pr instanceof SeaPort || pr instanceof Fortress) && pr != null)
      {
	Country country = game.getCountry(game.getHex(k).getOwningCountry());
	if (country.getWarSide() == Global.AXIS)
	  dotColor = new Color(0,0,255,204);
	else
	if (country.getWarSide() == Global.ALLIES)
	  dotColor = new Color(255,0,0,204);
	else
	  dotColor = new Color(0,255,0,204);

        paintDot(g, dotColor, k, 3);
      }
    }
  }

  /**
   * Draws 3-by-3 squares for visible units of countries at war, in two passes: first countries not
   * on the viewing side, then the viewing side's own, so where both share a spot the viewer's
   * units end up on top.
   */
  private void paintUnits(Graphics g)
  {
    Game game = warWindow.getGame();

    for (int i=0; i < game.getCountries().length; i++)
      if (game.getCountry(i).getAtWar() && game.getCountry(i).getSide() != game.viewingSide())
      {
        Vector<Unit> units = game.getCountry(i).getUnits();

        for (int j=0; j < game.getCountry(i).getUnits().size(); j++)
        {
          Unit unit = units.get(j);
          Hex onHex = unit.getOnHex();
          Point p = game.centreOfHex(game.getHexIndex(onHex));
          int xpos = (int)(p.x / (Global.MINI_MAP_FACTOR * getZoom()) + xOffset);
          int ypos = (int)(p.y / (Global.MINI_MAP_FACTOR * getZoom()) + yOffset);

          // Visibility is judged for the viewing side, so units it cannot see leave no mark.
          if (!warWindow.getGame().canSeeUnit(unit, game.viewingSide()))
            continue;

          // Convoys are black whatever their side; other units are blue for axis and red
          // otherwise.
          if (unit instanceof Convoy)
            g.setColor(new Color(0,0,0,204));
          else
          if (unit.getCountry().getSide() == Global.AXIS)
            g.setColor(new Color(0,0,255,204));
          else
            g.setColor(new Color(255,0,0,204));

          // Square centred on the unit's hex: 3 pixels wide, starting one pixel left of and above
          // the centre.
          g.fillRect(xpos-1,ypos-1,3,3);

        }
      }

    // Second pass draws the viewing side's countries the same way, after the others so they paint
    // over them.
    for (int i=0; i < game.getCountries().length; i++)
      if (game.getCountry(i).getAtWar() && game.getCountry(i).getSide() == game.viewingSide())
      {
        Vector<Unit> units = game.getCountry(i).getUnits();

        for (int j=0; j < game.getCountry(i).getUnits().size(); j++)
        {
          Unit unit = units.get(j);
          Hex onHex = unit.getOnHex();
          Point p = game.centreOfHex(game.getHexIndex(onHex));
          int xpos = (int)(p.x / (Global.MINI_MAP_FACTOR * getZoom()) + xOffset);
          int ypos = (int)(p.y / (Global.MINI_MAP_FACTOR * getZoom()) + yOffset);

          if (!warWindow.getGame().canSeeUnit(unit, game.viewingSide()))
            continue;

          if (unit instanceof Convoy)
            g.setColor(new Color(0,0,0,204));
          else
          if (unit.getCountry().getSide() == Global.AXIS)
            g.setColor(new Color(0,0,255,204));
          else
            g.setColor(new Color(255,0,0,204));

          g.fillRect(xpos-1,ypos-1,3,3);
        }
      }
  }

  /**
   * Swing paints through here, and all drawing is delegated to render.
   */
  public void paintComponent(Graphics g)
  {
    render(g);
  }

  /**
   * Builds the top strip: jPanel1 is a transparent band 33 pixels tall at the panel's north edge,
   * holding jPanel2, a transparent 140-pixel-wide grid of six icon buttons.
   */
  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    jPanel1.setOpaque(false);
    jPanel1.setPreferredSize(new Dimension(0,33));
    jPanel2.setLayout(gridBagLayout1);
    jPanel2.setOpaque(false);
    jPanel2.setPreferredSize(new Dimension(140, 0));

    jToggleButton1.setFont(new java.awt.Font(Global.bigFontName1,1,14));
    // Border and content area are turned off so only the icons show; requestFocusEnabled false
    // keeps mouse clicks from pulling keyboard focus onto the button.
    jToggleButton1.setBorder(null);
    jToggleButton1.setPreferredSize(new Dimension(20, 21));
    jToggleButton1.setRequestFocusEnabled(false);
    jToggleButton1.setToolTipText(Global.getMessage(288));
    jToggleButton1.setBorderPainted(false);
    jToggleButton1.setContentAreaFilled(false);
    jToggleButton1.setHorizontalTextPosition(SwingConstants.CENTER);
    jToggleButton1.setMargin(new Insets(0, 0, 0, 0));
    // Starts selected to match the initial filter of 0.
    jToggleButton1.setSelected(true);
    jToggleButton1.addActionListener(new MiniMap_jToggleButton1_actionAdapter(this));

    jToggleButton2.setFont(new java.awt.Font(Global.bigFontName1,1,14));
    jToggleButton2.setBorder(null);
    jToggleButton2.setPreferredSize(new Dimension(20, 21));
    jToggleButton2.setRequestFocusEnabled(false);
    jToggleButton2.setToolTipText(Global.getMessage(289));
    jToggleButton2.setBorderPainted(false);
    jToggleButton2.setContentAreaFilled(false);
    jToggleButton2.setHorizontalTextPosition(SwingConstants.CENTER);
    jToggleButton2.setMargin(new Insets(0, 0, 0, 0));
    jToggleButton2.addActionListener(new MiniMap_jToggleButton2_actionAdapter(this));

    jToggleButton3.setFont(new java.awt.Font(Global.bigFontName1,1,14));
    jToggleButton3.setBorder(null);
    jToggleButton3.setPreferredSize(new Dimension(20, 21));
    jToggleButton3.setRequestFocusEnabled(false);
    jToggleButton3.setToolTipText(Global.getMessage(290));
    jToggleButton3.setBorderPainted(false);
    jToggleButton3.setContentAreaFilled(false);
    jToggleButton3.setHorizontalTextPosition(SwingConstants.CENTER);
    jToggleButton3.setMargin(new Insets(0, 0, 0, 0));
    jToggleButton3.addActionListener(new MiniMap_jToggleButton3_actionAdapter(this));

    jToggleButton4.setFont(new java.awt.Font(Global.bigFontName1,1,14));
    jToggleButton4.setBorder(null);
    jToggleButton4.setPreferredSize(new Dimension(20, 21));
    jToggleButton4.setRequestFocusEnabled(false);
    jToggleButton4.setToolTipText(Global.getMessage(291));
    jToggleButton4.setBorderPainted(false);
    jToggleButton4.setContentAreaFilled(false);
    jToggleButton4.setHorizontalTextPosition(SwingConstants.CENTER);
    jToggleButton4.setMargin(new Insets(0, 0, 0, 0));
    // Buttons 4 and 5 start selected; their handlers pass the selection state on to the map
    // canvas.
    jToggleButton4.setSelected(true);
    jToggleButton4.addActionListener(new MiniMap_jToggleButton4_actionAdapter(this));

    jToggleButton5.setFont(new java.awt.Font(Global.bigFontName1,1,14));
    jToggleButton5.setBorder(null);
    jToggleButton5.setPreferredSize(new Dimension(20, 21));
    jToggleButton5.setRequestFocusEnabled(false);
    jToggleButton5.setToolTipText(Global.getMessage(292));
    jToggleButton5.setBorderPainted(false);
    jToggleButton5.setContentAreaFilled(false);
    jToggleButton5.setHorizontalTextPosition(SwingConstants.CENTER);
    jToggleButton5.setMargin(new Insets(0, 0, 0, 0));
    jToggleButton5.setSelected(true);
    jToggleButton5.addActionListener(new MiniMap_jToggleButton5_actionAdapter(this));

    jToggleButton6.setFont(new java.awt.Font(Global.bigFontName1,1,14));
    jToggleButton6.setBorder(null);
    jToggleButton6.setPreferredSize(new Dimension(20, 21));
    jToggleButton6.setRequestFocusEnabled(false);
    jToggleButton6.setToolTipText(Global.getMessage(293));
    jToggleButton6.setBorderPainted(false);
    jToggleButton6.setContentAreaFilled(false);
    jToggleButton6.setHorizontalTextPosition(SwingConstants.CENTER);
    jToggleButton6.setMargin(new Insets(0, 0, 0, 0));
    jToggleButton6.addActionListener(new MiniMap_jToggleButton6_actionAdapter(this));

    add(jPanel1,  BorderLayout.NORTH);
    jPanel1.add(jPanel2, BorderLayout.WEST);
    // Buttons sit in columns 1 to 6 of one row; the left insets of 6 and 3 pixels set the first
    // button off from the edge and separate the overlay trio, the pair 4 and 5, and button 6.
    jPanel2.add(jToggleButton1,     new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 6, 0, 0), 0, 0));
    jPanel2.add(jToggleButton2,     new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jToggleButton3,       new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jToggleButton4,       new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
    jPanel2.add(jToggleButton5,       new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jToggleButton6,       new GridBagConstraints(6, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
    // Only the first three buttons are grouped, so selecting one clears the other two; buttons 4
    // to 6 toggle on their own.
    buttonGroup1.add(jToggleButton1);
    buttonGroup1.add(jToggleButton2);
    buttonGroup1.add(jToggleButton3);

    // Each button gets five images: normal, rollover, selected, and the same disabled image for
    // both disabled states.
    jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_units.png")));
    jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_units_hig.png")));
    jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_units_sel.png")));
    jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_units_dis.png")));
    jToggleButton1.setDisabledSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_units_dis.png")));

    jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_resources.png")));
    jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_resources_hig.png")));
    jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_resources_sel.png")));
    jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_resources_dis.png")));
    jToggleButton2.setDisabledSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_resources_dis.png")));

    jToggleButton3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_political.png")));
    jToggleButton3.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_political_hig.png")));
    jToggleButton3.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_political_sel.png")));
    jToggleButton3.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_political_dis.png")));
    jToggleButton3.setDisabledSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "minimap_political_dis.png")));

    jToggleButton4.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_unit.png")));
    jToggleButton4.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_unit_hig.png")));
    jToggleButton4.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_unit_sel.png")));
    jToggleButton4.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_unit_dis.png")));
    jToggleButton4.setDisabledSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_unit_dis.png")));

    jToggleButton5.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_city.png")));
    jToggleButton5.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_city_hig.png")));
    jToggleButton5.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_city_sel.png")));
    jToggleButton5.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_city_dis.png")));
    jToggleButton5.setDisabledSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_city_dis.png")));

    jToggleButton6.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_zoom.png")));
    jToggleButton6.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_zoom_hig.png")));
    jToggleButton6.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_zoom_sel.png")));
    jToggleButton6.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_zoom_dis.png")));
    jToggleButton6.setDisabledSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "maximap_zoom_dis.png")));
  }

  /**
   * Reloads the background only when updatebg is true, choosing the axis image on the axis turn
   * and the allies image for any other turn value; then sets all six buttons to the same enabled
   * state.
   */
  public void updateAll(boolean buttonsEnabled, boolean updatebg)
  {
    if (updatebg)
    {
      if (warWindow.getGame().whosTurn() == Global.AXIS)
        image = Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "minimap_axis.png");
      else
        image = Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "minimap_allies.png");
    }

    jToggleButton1.setEnabled(buttonsEnabled);
    jToggleButton2.setEnabled(buttonsEnabled);
    jToggleButton3.setEnabled(buttonsEnabled);
    jToggleButton4.setEnabled(buttonsEnabled);
    jToggleButton5.setEnabled(buttonsEnabled);
    jToggleButton6.setEnabled(buttonsEnabled);
  }

  /**
   * Reselects the button matching the current filter. Used to undo a refused click, because the
   * ButtonGroup has already moved the selection to the clicked button before its action runs.
   */
  private void selectFilterButton()
  {
    switch (filter)
    {
      case 0: jToggleButton1.setSelected(true);
              break;
      case 1: jToggleButton2.setSelected(true);
              break;
      case 2: jToggleButton3.setSelected(true);
              break;
    }
  }

  void jToggleButton1_actionPerformed(ActionEvent e)
  {
    // While the game is busy or the map is moving automatically, the click is refused: the old
    // selection is restored and filter stays unchanged.
    if (warWindow.getGame().getBusy() || warWindow.getMapCanvas().getAutomaticMoving())
    {
      selectFilterButton();
      return;
    }

    warWindow.getGame().playSoundSimultaneously(Global.getSoundPath() + "click.wav",0,false);
    // Changing filter alone does not redraw; repaint schedules render with the new overlay.
    filter = 0;
    repaint();
  }

  void jToggleButton2_actionPerformed(ActionEvent e)
  {
    if (warWindow.getGame().getBusy() || warWindow.getMapCanvas().getAutomaticMoving())
    {
      selectFilterButton();
      return;
    }

    warWindow.getGame().playSoundSimultaneously(Global.getSoundPath() + "click.wav",0,false);
    filter = 1;
    repaint();
  }

  void jToggleButton3_actionPerformed(ActionEvent e)
  {
    if (warWindow.getGame().getBusy() || warWindow.getMapCanvas().getAutomaticMoving())
    {
      selectFilterButton();
      return;
    }

    warWindow.getGame().playSoundSimultaneously(Global.getSoundPath() + "click.wav",0,false);
    filter = 2;
    repaint();
  }

  /**
   * Unlike the overlay buttons, buttons 4 to 6 have no busy check.
   */
  void jToggleButton4_actionPerformed(ActionEvent e)
  {
    warWindow.getGame().playSoundSimultaneously(Global.getSoundPath() + "click.wav",0,false);
    // Passes the toggle's new state to the main map canvas, then asks the window for one frame.
    warWindow.getMapCanvas().setShowUnits(jToggleButton4.isSelected());
    warWindow.oneSlowFrame();
  }

  void jToggleButton5_actionPerformed(ActionEvent e)
  {
    warWindow.getGame().playSoundSimultaneously(Global.getSoundPath() + "click.wav",0,false);
    warWindow.getMapCanvas().setShowHexNames(jToggleButton5.isSelected());
    warWindow.oneSlowFrame();
  }

  void jToggleButton6_actionPerformed(ActionEvent e)
  {
    warWindow.getGame().playSoundSimultaneously(Global.getSoundPath() + "click.wav",0,false);
    // Button 6 acts as a momentary push: after the zoom change it is deselected so it never stays
    // down.
    warWindow.getGame().changeZoom(true, true,false);
    jToggleButton6.setSelected(false);
  }
}
