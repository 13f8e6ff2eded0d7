package gui;

import game.ColorString;
import game.Country;
import game.Damages;
import game.Game;
import game.Global;
import game.hex.Hex;
import game.hex.LandHex;
import game.p_resource.PResource;
import game.unit.Unit;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * The war map. There is no scroll pane: the canvas keeps its own view, the top-left corner of the
 * visible area in zoomed map pixels (zoom 1 map pixels are the hex polygon units). A click is
 * queued for the game thread through Game.storeMouseClick. It is painted from the event thread,
 * the game thread and the Mover, so every paint reads the game afresh into locals.
 */
public class MapCanvas extends JPanel
{
  private static final long serialVersionUID = 25L;

  // Fill colours for the hexes while the map art is blank. Land takes its owner's colour.
  static final Color HIGHLIGHTED_WATER_COLOR = new Color(110, 110, 255);
  // What the fog leaves of a colour, of 255.
  static final int FOW_SHADE = 165;
  static final Color TARGETTED_COLOR = new Color(255, 0, 0, 120);
  static final Color GRID_COLOR = new Color(0, 0, 0, 60);
  static final Color BORDER_COLOR = new Color(0, 0, 0, 160);
  static final Color RIVER_COLOR = new Color(60, 130, 255);
  static final Color FRONT_COLOR = new Color(220, 0, 0);
  // The strength box of a unit counter: blue for the axis, red for the allies, as on the minimap.
  static final Color AXIS_COLOR = new Color(0, 0, 190);
  static final Color ALLIES_COLOR = new Color(190, 0, 0);
  static final Color NEUTRAL_UNIT_COLOR = new Color(90, 90, 90);

  Game game;
  // Replaced whole, never changed in place, so a reader on another thread sees both values together.
  volatile Point view = new Point(0, 0);
  TileImage background;
  Damages damages = new Damages(-1, 0, 0, 0, -1, 0, 0, 0);
  boolean automaticMoving = false;
  boolean showUnits = true;
  boolean showHexNames = true;
  long toolTipStartTime = 0;
  HashMap<Integer, BufferedImage> hexImages = new HashMap<Integer, BufferedImage>();
  int hexImagesKey = 0;
  BorderLayout borderLayout1 = new BorderLayout();

  public MapCanvas(Game game)
  {
    this.game = game;
    setLayout(borderLayout1);
    setBackground(Color.black);
    addMouseMotionListener(new MapCanvas_this_mouseMotionAdapter(this));
    addMouseListener(new MapCanvas_this_mouseAdapter(this));
  }

  public Point getViewPosition()
  {
    return new Point(view);
  }

  /**
   * Centres the view on the hex. With onlyIfOffScreen (moves of the computer or the opponent) a
   * hex already in view leaves the view where it is.
   */
  public void setMapViewPosition(Hex h, boolean onlyIfOffScreen)
  {
    int i = game.getHexIndex(h);
    if (i == -1 || (onlyIfOffScreen && game.onScreen(i)))
      return;
    Point p = game.centreOfHex(i);
    setMapViewPosition(p.x - getWidth() / 2, p.y - getHeight() / 2, false);
  }

  /**
   * Puts the top-left corner of the view at x,y in zoomed map pixels, kept inside the map. The
   * flag only matters for hexes.
   */
  public void setMapViewPosition(int x, int y, boolean onlyIfOffScreen)
  {
    int zoom = getZoom();
    x = Math.max(0, Math.min(x, Global.MAP_IMAGE_WIDTH * zoom - getWidth()));
    y = Math.max(0, Math.min(y, Global.MAP_IMAGE_HEIGHT * zoom - getHeight()));
    view = new Point(x, y);
    repaint();
    game.getWarWindow().getMiniMap().repaint();
  }

  public void adjustViewPosition(int dx, int dy)
  {
    Point p = view;
    setMapViewPosition(p.x + dx, p.y + dy, false);
  }

  /**
   * Called after the zoom changed: the view keeps the same map point and the background of the
   * new zoom is picked at the next paint.
   */
  public void zoomChangeRescale(int oldZoom, int newZoom)
  {
    Point p = view;
    background = null;
    setMapViewPosition(p.x * newZoom / oldZoom, p.y * newZoom / oldZoom, false);
  }

  public boolean getAutomaticMoving()
  {
    return automaticMoving;
  }

  public void setAutomaticMoving(boolean b)
  {
    automaticMoving = b;
  }

  /**
   * Keeps the losses of the last battle, drawn on both hexes until the next click on the map.
   * Type 1 is a resource, which has no morale to lose.
   */
  public void setDamages(int hex1, int loss1, int mor1, int type1, int hex2, int loss2, int mor2, int type2)
  {
    damages.set(hex1, loss1, mor1, type1, hex2, loss2, mor2, type2);
  }

  /**
   * Every paint redraws the whole canvas, so this only asks for one.
   */
  public void setPaintFullCanvas(boolean b)
  {
    if (b)
      repaint();
  }

  /**
   * Cuts the background of the current zoom into tiles now rather than at its first paint.
   */
  public void prepareForRender()
  {
    getBackgroundImage().prepareForRender(getGraphics());
  }

  /**
   * The game thread redraws the idle map only once this time is reached, so a map tooltip is not
   * painted over while it is pending or showing.
   */
  public long getToolTipStartTime()
  {
    return toolTipStartTime;
  }

  public void reset()
  {
    damages.deactivate();
    automaticMoving = false;
    background = null;
    toolTipStartTime = 0;
    repaint();
  }

  /**
   * The grid option is read from the game whenever the background is picked.
   */
  public void switchHexGrid()
  {
    background = null;
    repaint();
  }

  public void setShowUnits(boolean b)
  {
    showUnits = b;
  }

  public void setShowHexNames(boolean b)
  {
    showHexNames = b;
  }

  /**
   * A hex-shaped image of the colour, with the grid when it is on: a frame is then a copy per hex
   * rather than a polygon fill. The images are kept for the current zoom and grid.
   */
  synchronized BufferedImage hexImage(int rgb, int zoom, boolean grid)
  {
    int key = grid ? -zoom : zoom;
    if (key != hexImagesKey)
    {
      hexImages.clear();
      hexImagesKey = key;
    }
    BufferedImage image = hexImages.get(rgb);
    if (image == null)
    {
      // The polygon of createMap from the north-west corner of its bounds, 20 by 16 at zoom 1.
      Polygon p = new Polygon(new int[] {5, 15, 20, 15, 5, 0}, new int[] {0, 0, 8, 16, 16, 8}, 6);
      image = new BufferedImage(20 * zoom + 1, 16 * zoom + 1, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      g.scale(zoom, zoom);
      g.setColor(new Color(rgb));
      g.fillPolygon(p);
      if (grid)
      {
        g.setStroke(new BasicStroke(1f / zoom));
        g.setColor(GRID_COLOR);
        g.drawPolygon(p);
      }
      g.dispose();
      hexImages.put(rgb, image);
    }
    return image;
  }

  int getZoom()
  {
    return game.getZoom();
  }

  TileImage getBackgroundImage()
  {
    TileImage t = background;
    if (t == null)
    {
      // Zoom 1, 2 and 4 use map25, map50 and map100.
      t = TileImage.load(Global.getBackgroundPath() + "map" + (25 * getZoom()) + (game.getHexGrid() ? "" : "_nogrid") + ".png");
      background = t;
    }
    return t;
  }

  Country owner(Hex h)
  {
    int i = h.getOwningCountry();
    Country[] countries = game.getCountries();
    if (i < 0 || i >= countries.length)
      return null;
    return countries[i];
  }

  static void drawEdge(Graphics2D g, Polygon p, int edge)
  {
    // Edges 0..5 are N, NE, SE, S, SW, NW: from polygon vertex edge to the next one.
    int next = (edge + 1) % 6;
    g.drawLine(p.xpoints[edge], p.ypoints[edge], p.xpoints[next], p.ypoints[next]);
  }

  static void drawText(Graphics g, String s, int x, int y, Color color)
  {
    g.setColor(Color.black);
    g.drawString(s, x + 1, y + 1);
    g.setColor(color);
    g.drawString(s, x, y);
  }

  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    int zoom = getZoom();
    Point v = view;
    Hex[] hexes = game.getHexes();
    int side = game.viewingSide();
    getBackgroundImage().drawAt(-v.x, -v.y, g, this);

    // gm draws the hex polygons in zoom-1 units, gp images and text in zoomed pixels.
    Graphics2D gp = (Graphics2D)g.create();
    gp.translate(-v.x, -v.y);
    Graphics2D gm = (Graphics2D)gp.create();
    gm.scale(zoom, zoom);

    // The hexes in view, one more on every side for the staggered columns.
    Rectangle area = game.areaOnScreen();
    int col1 = Math.max(0, area.x - 1), col2 = Math.min(149, area.x + area.width);
    int row1 = Math.max(0, area.y - 1), row2 = Math.min(71, area.y + area.height);
    int[] visible = new int[(col2 - col1 + 1) * (row2 - row1 + 1)];
    int n = 0;
    for (int col = col1; col <= col2; col++)
      for (int row = row1; row <= row2; row++)
        visible[n++] = game.getHex(col, row);

    // Fills, the fog and the highlights being in their colour, and owner overlays.
    boolean grid = game.getHexGrid();
    boolean fowOn = game.getFOW();
    Image[] overlays = new Image[2 * game.getCountries().length + 2];
    for (int k = 0; k < n; k++)
    {
      int i = visible[k];
      Hex h = hexes[i];
      Country c = owner(h);
      boolean fow = fowOn && !game.canSeeHex(i, side);
      Color color;
      if (h instanceof LandHex)
        color = (c == null) ? Global.NEUTRAL_COLOR : h.getHighlighted() ? c.getHighlightColor() : c.getColor();
      else
        color = h.getHighlighted() ? HIGHLIGHTED_WATER_COLOR : Global.WATER_COLOR;
      if (fow)
        color = new Color(color.getRed() * FOW_SHADE / 255, color.getGreen() * FOW_SHADE / 255, color.getBlue() * FOW_SHADE / 255);
      Point p = game.northwestQuadraticCorner(i);
      gp.drawImage(hexImage(color.getRGB(), zoom, grid), p.x, p.y, null);
      if (h instanceof LandHex && (c != null || h.getOwningCountry() == -1))
      {
        // The same for all hexes of an owner, so it is looked up once a frame.
        int o = 2 * (h.getOwningCountry() + 1) + (fow ? 1 : 0);
        if (overlays[o] == null)
          overlays[o] = h.getOverlay(game, false, fow);
        gp.drawImage(overlays[o], p.x, p.y, this);
      }
    }

    // Borders, rivers and front lines.
    BasicStroke thinStroke = new BasicStroke(1f / zoom);
    BasicStroke riverStroke = new BasicStroke(1f);
    BasicStroke thickStroke = new BasicStroke(1.5f);
    for (int k = 0; k < n; k++)
    {
      Hex h = hexes[visible[k]];
      if (h instanceof LandHex)
      {
        Polygon p = h.getPolygon();
        LandHex l = (LandHex)h;
        boolean[] border = {l.hasBorderN(), l.hasBorderNE(), l.hasBorderSE(), l.hasBorderS(), l.hasBorderSW(), l.hasBorderNW()};
        boolean[] river = {l.hasRiverN(), l.hasRiverNE(), l.hasRiverSE(), l.hasRiverS(), l.hasRiverSW(), l.hasRiverNW()};
        boolean[] front = {false, l.hasOwnerBorderNE(), l.hasOwnerBorderSE(), l.hasOwnerBorderS(), false, false};
        for (int e = 0; e < 6; e++)
        {
          gm.setStroke(thinStroke);
          gm.setColor(BORDER_COLOR);
          if (border[e])
            drawEdge(gm, p, e);
          gm.setStroke(riverStroke);
          gm.setColor(RIVER_COLOR);
          if (river[e])
            drawEdge(gm, p, e);
          gm.setStroke(thickStroke);
          gm.setColor(FRONT_COLOR);
          if (front[e])
            drawEdge(gm, p, e);
        }
      }
    }

    // Resource icons and hex names.
    int fontSize = 3 * zoom + 6;
    gp.setFont(new Font(zoom == 1 ? Global.smallFontName1 : Global.bigFontName1, Font.PLAIN, fontSize));
    for (int k = 0; k < n; k++)
    {
      int i = visible[k];
      Hex h = hexes[i];
      Point c = game.centreOfHex(i);
      PResource pr = h.getPResource();
      if (pr != null)
        gp.drawImage(pr.getImage(zoom, owner(h)), c.x - 8 * zoom, c.y - 8 * zoom, this);
      String name = h.getHexName();
      if (showHexNames && name.length() > 0)
        drawText(gp, name, c.x + Game.horizontalCentering(fontSize, name), c.y + 8 * zoom - Game.verticalCentering(fontSize), Color.white);
    }

    // Units; a moving one, which has offsets, is drawn last.
    if (showUnits)
      for (int pass = 0; pass < 2; pass++)
        for (int k = 0; k < n; k++)
        {
          Unit u = hexes[visible[k]].getUnit();
          if (u != null && game.canSeeUnit(u, side) && (pass == 1) == (u.getxoffset() != 0 || u.getyoffset() != 0))
            drawUnit(gp, visible[k], u, zoom);
        }

    // Over the units: targets, the selected and action hexes, replay arrows and battles.
    Hex selected = game.getSelectedHex();
    Hex action = game.getActionHex();
    Hex enemyAction = game.getEnemyActionHex();
    gm.setStroke(thickStroke);
    for (int k = 0; k < n; k++)
    {
      int i = visible[k];
      Hex h = hexes[i];
      Polygon p = h.getPolygon();
      if (h.getTargetted())
      {
        gm.setColor(TARGETTED_COLOR);
        gm.fillPolygon(p);
      }
      Color mark = (h == selected) ? Color.white : (h == action) ? Color.orange : (h == enemyAction) ? Color.red : null;
      if (mark != null)
      {
        gm.setColor(mark);
        gm.drawPolygon(p);
      }
      boolean[] arrow = {h.hasArrowN(), h.hasArrowNE(), h.hasArrowSE(), h.hasArrowS(), h.hasArrowSW(), h.hasArrowNW()};
      for (int e = 0; e < 6; e++)
        if (arrow[e])
        {
          // Centred on the middle of the edge it crosses; the arrow images are 9 pixels a zoom.
          int next = (e + 1) % 6;
          int x = (p.xpoints[e] + p.xpoints[next]) * zoom / 2;
          int y = (p.ypoints[e] + p.ypoints[next]) * zoom / 2;
          gp.drawImage(h.getArrowImage(zoom, e), x - 9 * zoom / 2, y - 9 * zoom / 2, this);
        }
      Image battle = h.getBattleImage(zoom);
      if (battle != null)
      {
        Point c = game.centreOfHex(i);
        gp.drawImage(battle, c.x - 8 * zoom, c.y - 8 * zoom, this);
      }
    }

    // The losses of the last battle.
    Damages d = damages;
    if (d.isActive())
    {
      gp.setFont(new Font("Dialog", Font.BOLD, 4 * zoom + 8));
      drawDamage(gp, d.getHex1(), d.getStrengthLoss1(), d.getMoraleLoss1(), d.getType1(), zoom);
      drawDamage(gp, d.getHex2(), d.getStrengthLoss2(), d.getMoraleLoss2(), d.getType2(), zoom);
    }
    gm.dispose();
    gp.dispose();

    // Chat lines, at a fixed place in the top-left corner.
    Object[] lines = game.getChatMessages().getMessages().toArray();
    g.setFont(new Font("Dialog", Font.BOLD, 13));
    for (int k = 0; k < lines.length; k++)
    {
      ColorString cs = (ColorString)lines[k];
      drawText(g, cs.getString(), 30, 40 + 16 * k, cs.getColor());
    }
  }

  /**
   * The unit image on its country's colour, its strength on its side's colour, so a counter reads
   * without art. It is kept on the hex until what it shows changes.
   */
  void drawUnit(Graphics2D g, int i, Unit u, int zoom)
  {
    Hex h = game.getHex(i);
    // getImage first: it sets the zoom that the display hash reads.
    Image image = u.getImage(zoom);
    BufferedImage counter = h.getBufferedUnitImage();
    int size = 16 * zoom;
    if (counter == null)
    {
      counter = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
      Graphics2D cg = counter.createGraphics();
      cg.setColor(u.getCountry().getHighlightColor());
      cg.fillRect(0, 0, size, size);
      // ImageIcon waits until the image is loaded.
      cg.drawImage(new ImageIcon(image).getImage(), 0, 0, size, size, null);
      // The strength on a box of the side's colour along the bottom, readable over any image.
      int fontSize = 5 * zoom + 4;
      int unitSide = u.getCountry().getSide();
      cg.setColor(unitSide == 100 ? AXIS_COLOR : unitSide == 200 ? ALLIES_COLOR : NEUTRAL_UNIT_COLOR);
      cg.fillRect(0, size - fontSize - 1, size, fontSize + 1);
      cg.setColor(Color.black);
      cg.drawRect(0, 0, size - 1, size - 1);
      cg.setColor(Color.white);
      cg.setFont(new Font("Dialog", Font.BOLD, fontSize));
      String s = "" + u.getStrength();
      cg.drawString(s, size / 2 + Game.horizontalCentering(fontSize, s), size - 2);
      cg.dispose();
      h.setBufferedUnitImage(counter);
    }
    // drawUnitAt centres a 16-pixel image; the counter is 16 pixels a zoom.
    Point p = game.drawUnitAt(i);
    g.drawImage(counter, p.x + 8 - size / 2, p.y + 8 - size / 2, null);
  }

  void drawDamage(Graphics2D g, int hex, int strengthLoss, int moraleLoss, int type, int zoom)
  {
    // -1 is a unit that is no longer on the map.
    if (hex == -1)
      return;
    Point c = game.centreOfHex(hex);
    String s = "-" + strengthLoss;
    if (type != 1)
      s += " / -" + moraleLoss;
    drawText(g, s, c.x + Game.horizontalCentering(4 * zoom + 8, s), c.y - 4 * zoom, Color.red);
  }

  void this_mouseMoved(MouseEvent e)
  {
    // Edge scrolling is the war window's; the points are passed on in its coordinates.
    WarWindow w = game.getWarWindow();
    w.this_mouseMoved(SwingUtilities.convertMouseEvent(this, e, w));

    // A visible unit under the pointer gets its tooltip.
    String tip = null;
    int i = game.mousePointedHex(e.getX(), e.getY(), true);
    Unit u = (i == -1) ? null : game.getHex(i).getUnit();
    if (showUnits && u != null && game.canSeeUnit(u, game.viewingSide()))
      tip = u.toolTipText1();
    if (tip != null && !tip.equals(getToolTipText()))
      toolTipStartTime = System.currentTimeMillis() + ToolTipManager.sharedInstance().getInitialDelay()
                         + ToolTipManager.sharedInstance().getDismissDelay();
    setToolTipText(tip);
  }

  void this_mousePressed(MouseEvent e)
  {
    damages.deactivate();
    game.storeMouseClick(e.getX(), e.getY(), SwingUtilities.isLeftMouseButton(e));
  }

  void this_mouseExited(MouseEvent e)
  {
    // Stops edge scrolling once the pointer leaves the map.
    game.resetMouseScroll();
  }
}

/**
 * Forwards presses and exits to the canvas.
 */
class MapCanvas_this_mouseAdapter extends java.awt.event.MouseAdapter
{
  MapCanvas adaptee;

  MapCanvas_this_mouseAdapter(MapCanvas adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mousePressed(MouseEvent e)
  {
    adaptee.this_mousePressed(e);
  }

  public void mouseExited(MouseEvent e)
  {
    adaptee.this_mouseExited(e);
  }
}
