/*
 * Shows one selectable country at a time: its flag, its industry, manpower and oil figures, and
 * left and right arrow buttons for moving through the candidates. updateAll rebuilds the candidate
 * list from the game's countries, using majorAliveFriendly for the player whose turn it is. It
 * then keeps selectedIndex in range and redraws the icons, numbers and colours. Arrow releases
 * arrive through two small mouse adapter classes, play a click, and shift the index with
 * wraparound in changeflag. changeflag then asks the owner to update with false, so the new index
 * is kept. getSelectedCountry gives other code the current choice, or null when there are no
 * candidates.
 */
package gui;

import game.Country;
import game.Game;
import game.Global;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class FlagSelectionPanel
    extends BackgroundPanel {

  private static final long serialVersionUID = 10l;

  /**
   * Panel that changeflag asks to refresh once the selection has moved.
   */
  BackgroundPanel owner;
  /**
   * Source of the country array, the current turn, the oil-consumption setting, the shortage and
   * manpower colours, and the click sound.
   */
  Game game;
  // The living, friendly major countries that can be selected.
  Vector<Country> countries = new Vector<Country> (5,1);

  /**
   * Index into countries. It is kept across rebuilds unless updateAll is asked to pick the first
   * country or the rebuilt list no longer reaches it.
   */
  private int selectedIndex = 0;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JToggleButton jToggleButton1 = new JToggleButton();
  JToggleButton jToggleButton2 = new JToggleButton();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel flagLabel = new JLabel();


  /**
   * If jbInit throws, the trace is printed and the panel is still constructed, possibly with only
   * part of its layout.
   */
  public FlagSelectionPanel(final Image background, final Game game, final BackgroundPanel owner) {
    super(background);
    this.game = game;
    this.owner = owner;
    try {
      jbInit();
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lays out a west strip and a centre grid. In the west strip, grid columns 0, 1 and 2 place the
   * left arrow, the flag and the right arrow in that order. The centre grid has three rows of icon
   * and value for industry, manpower and oil. The placeholder label texts stay until updateAll
   * fills in real values.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanel1.setOpaque(false);
    jPanel1.setPreferredSize(new Dimension(160, 10));
    jPanel1.setLayout(gridBagLayout1);
    jToggleButton1.setPreferredSize(new Dimension(12, 20));
    jToggleButton1.setRequestFocusEnabled(false);
    jToggleButton1.setBorderPainted(false);
    jToggleButton1.setContentAreaFilled(false);
    jToggleButton1.setText("");
    jToggleButton1.addMouseListener(new FlagSelectionPanel_jToggleButton1_mouseAdapter(this));
    jToggleButton2.setPreferredSize(new Dimension(12, 20));
    jToggleButton2.setRequestFocusEnabled(false);
    jToggleButton2.setBorderPainted(false);
    jToggleButton2.setContentAreaFilled(false);
    jToggleButton2.addMouseListener(new FlagSelectionPanel_jToggleButton2_mouseAdapter(this));
    jPanel2.setOpaque(false);
    jPanel2.setLayout(gridBagLayout2);
    this.setOpaque(false);
    jLabel2.setPreferredSize(new Dimension(50, 25));
    jLabel2.setToolTipText(Global.getMessage(346));
    jLabel3.setPreferredSize(new Dimension(44, 25));
    jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel3.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabel3.setText("jLabel3");
    jLabel4.setPreferredSize(new Dimension(50, 25));
    jLabel4.setToolTipText(Global.getMessage(347));
    jLabel5.setPreferredSize(new Dimension(44, 25));
    jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel5.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabel5.setText("jLabel5");
    jLabel6.setPreferredSize(new Dimension(50, 25));
    jLabel6.setToolTipText(Global.getMessage(348));
    jLabel7.setPreferredSize(new Dimension(44, 25));
    jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel7.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabel7.setText("jLabel7");
    flagLabel.setPreferredSize(new Dimension(98, 74));
    this.add(jPanel1, java.awt.BorderLayout.WEST);
    jPanel1.add(jToggleButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jToggleButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0, 0));
    jPanel1.add(flagLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0, 0));
    this.add(jPanel2, java.awt.BorderLayout.CENTER);
    jPanel2.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel3, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 8), 0, 0));
    jPanel2.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel5, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 8), 0, 0));
    jPanel2.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jLabel7, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 8), 0, 0));


    jLabel2.setIcon(
        new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"resource_industry.png")));
    jLabel4.setIcon(
        new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"resource_manpower.png")));
    jLabel6.setIcon(
        new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"resource_oil.png")));

  }


  /**
   * Get the country that is currently selected. Returns null if there is
   * no country
   */
  public Country getSelectedCountry() {
    // Vector.get throws for an index outside the list, so selectedIndex must already be in range
    // here; updateAll ensures this for indexes that are too large.
    if (countries.size() == 0) {
      return null;
    } else {
      return countries.get(selectedIndex);
    }
  }

  /**
   * The value is stored unchecked. updateAll resets only indexes at or beyond the list size, so a
   * negative value is not corrected there.
   */
  public void setSelectedIndex(final int index) {
    selectedIndex = index;
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  /** Rebuilds the list of living friendly major countries, optionally
   *  selects the first one, then updates graphics. */
  @Override
  public void updateAll( boolean pickFirstCountry ) {

    // The reset comes before the list rebuild so that the bounds check below sees the final index
    // either way.
    if( pickFirstCountry )
      selectedIndex = 0;
    final boolean oilCons = game.getGameState().getOilConsumption();

    // The list is cleared and refilled on every call, so a country that has died or changed side
    // drops out at the next update.
    countries.removeAllElements();
    final Country [] allCountries = game.getCountries();
    for (int i = 0; i < allCountries.length; i++) {
      if (allCountries[i].majorAliveFriendly(game.whosTurn())) {
        countries.add(allCountries[i]);
      }
    }

    // A shrunken list resets the choice rather than clamping it: with three countries, index 2 and
    // one of them gone, the size becomes 2, and 2 >= 2 sends the index to 0.
    if( selectedIndex >= countries.size() )
      selectedIndex = 0;
    final Country country = getSelectedCountry();
    // With no candidates nothing below runs, so the labels keep whatever they showed before and
    // the arrows get no icons.
    if( country != null ) {

      // Toggle icons.
      jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().
              getImage(Global.getImagePath() + "arrow_left_12.png")));
      jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().
              getImage(Global.getImagePath() + "arrow_left_hig_12.png")));
      jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().
              getImage(Global.getImagePath() + "arrow_left_sel_12.png")));
      jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().
              getImage(Global.getImagePath() + "arrow_left_dis_12.png")));
      jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().
              getImage(Global.getImagePath() + "arrow_right_12.png")));
      jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().
              getImage(Global.getImagePath() + "arrow_right_hig_12.png")));
      jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().
              getImage(Global.getImagePath() +"arrow_right_sel_12.png")));
      jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().
              getImage(Global.getImagePath() +"arrow_right_dis_12.png")));

      //Get the flag
      flagLabel.setIcon(
              new ImageIcon(country.getFlag(98, "")));

      // Update resource amounts/colors.
      jLabel3.setText(""+(int)    country.getPP());
      // The colour is chosen from the truncated industry value, the same number that is displayed.
      jLabel3.setForeground(game.shortageColor((int)country.getPP(), false));

      jLabel5.setText(""+( (int)    country.getManpower()-
          (int) (0.0* country.realManpowerCap())));
      // The colour comes from the manpower fraction, while the text shows the absolute amount; the
      // tooltip gives the longer description.
      jLabel5.setForeground(game.manpowerColor(country.
          getManpowerFraction(), false));
      jLabel5.setToolTipText(country.manpowerString());

      // When oil consumption is off, the amount is replaced by dashes, but the colour below is
      // still computed from the real stock.
      if (oilCons) {
        // The display is capped at 999, so a stock of 1500 shows as 999. The colour below uses the
        // uncapped value.
        jLabel7.setText(""+Math.min(999,(int)country.getOil()));
      } else {
        jLabel7.setText("---");
      }
      jLabel7.setForeground(game.shortageColor((int)country.getOil(), false));

    }
  }


  /**
   * Selects the next available flag in the resource panel.
   * If we are at the end of list, start from beginning.
   * If number of flags is only 1, the selection stays the same.
   *
   * @param change An integer indicating which direction to go in the flag
   * list.
   * 1 indicates the next flag on the list, and -1 indicates the previous
   * one
   */
  public void changeflag(final int change) {
    // The wraparound applies only one correction, so it holds for a change whose size is at most
    // the list size; the arrows only pass 1 or -1.
    final int numFlags = countries.size();
    selectedIndex += change;
    // Past the end wraps to the start: with 3 flags at index 2, +1 gives 3, and 3 > 2 so it
    // becomes 0.
    if( selectedIndex > numFlags-1 )
      selectedIndex -= numFlags;
    // Before the start wraps to the end: with 3 flags at index 0, -1 gives -1, which becomes 2.
    if( selectedIndex < 0 )
      selectedIndex += numFlags;
    // false is passed so the update does not reset the index just chosen back to the first
    // country.
    owner.updateAll(false);
  }

  void jToggleButton1_mousePressed(final MouseEvent e) {
  }

  void jToggleButton2_mousePressed(final MouseEvent e) {
  }

  /**
   * Acts on release rather than press. It plays the click, moves one country back, and clears the
   * toggle's selected state so the button does not stay showing its pressed image.
   */
  void jToggleButton1_mouseReleased(final MouseEvent e) {
    if (jToggleButton1.isEnabled()) {
      game.playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
      changeflag(-1);
      jToggleButton1.setSelected(false);
    }
  }

  /**
   * Same steps as the left arrow, but moves one country forward.
   */
  void jToggleButton2_mouseReleased(final MouseEvent e) {
    if (jToggleButton2.isEnabled()) {
      game.playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
      changeflag(1);
      jToggleButton2.setSelected(false);
    }
  }
}
