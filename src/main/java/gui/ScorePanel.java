/*
 * Shows, for one side, the primary capital of each opposing major country and whether that side
 * holds it, plus a total, in a transparent two-column grid of twelve labels. The constructor
 * builds the grid once through jbInit. Each updateAll(side) call resets every cell, fills in the
 * capitals, counts the ones held into score and displays that count. getScore reports the count
 * from the most recent updateAll, so call updateAll first.
 */
package gui;

import game.Game;
import game.Global;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ScorePanel extends JPanel {
  private static final long serialVersionUID = 45L;
  Game game;
  /**
   * Number of opposing capitals the displayed side held at the last updateAll; zero before any
   * call, and reset to zero at the start of each call.
   */
  int score = 0;
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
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
  JLabel jLabel12 = new JLabel();

  public ScorePanel(Game game) {
    this.game = game;
    // Exceptions from jbInit are printed and swallowed, so construction always returns, even with
    // labels only partly configured.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Labels 1, 2, 4, 6, 8 and 10 form the 180-pixel left column; labels 3, 5, 7, 9, 11 and 12 form
   * the 160-pixel centred right column. The texts set here are placeholders that updateAll
   * overwrites.
   */
  private void jbInit() throws Exception {
    jLabel1.setBackground(new Color(190, 190, 190, 229));
    jLabel1.setFont(new java.awt.Font(Global.bigFontName1, 0, 22));
    jLabel1.setForeground(Color.white);
    jLabel1.setBorder(BorderFactory.createEtchedBorder());
    jLabel1.setPreferredSize(new Dimension(180, 36));
    jLabel1.setText("jLabel1");
    this.setLayout(gridBagLayout1);
    jLabel2.setBackground(new Color(190, 190, 190, 229));
    jLabel2.setFont(new java.awt.Font(Global.bigFontName1, 0, 22));
    jLabel2.setForeground(Color.white);
    jLabel2.setBorder(BorderFactory.createEtchedBorder());
    jLabel2.setPreferredSize(new Dimension(180, 36));
    jLabel2.setText("jLabel2");
    jLabel3.setBackground(new Color(190, 190, 190, 229));
    jLabel3.setFont(new java.awt.Font(Global.bigFontName1, 0, 22));
    jLabel3.setForeground(Color.white);
    jLabel3.setBorder(BorderFactory.createEtchedBorder());
    jLabel3.setPreferredSize(new Dimension(160, 36));
    jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel3.setText("jLabel3");
    jLabel4.setBackground(new Color(190, 190, 190, 229));
    jLabel4.setFont(new java.awt.Font(Global.bigFontName1, 0, 22));
    jLabel4.setForeground(Color.white);
    jLabel4.setBorder(BorderFactory.createEtchedBorder());
    jLabel4.setPreferredSize(new Dimension(180, 36));
    jLabel4.setText("jLabel4");
    jLabel5.setBackground(new Color(190, 190, 190, 229));
    jLabel5.setFont(new java.awt.Font(Global.bigFontName1, 0, 22));
    jLabel5.setForeground(Color.white);
    jLabel5.setBorder(BorderFactory.createEtchedBorder());
    jLabel5.setPreferredSize(new Dimension(160, 36));
    jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel5.setText("jLabel5");
    jLabel6.setBackground(new Color(190, 190, 190, 229));
    jLabel6.setFont(new java.awt.Font(Global.bigFontName1, 0, 22));
    jLabel6.setForeground(Color.white);
    jLabel6.setBorder(BorderFactory.createEtchedBorder());
    jLabel6.setPreferredSize(new Dimension(180, 36));
    jLabel6.setText("jLabel6");
    jLabel7.setBackground(new Color(190, 190, 190, 229));
    jLabel7.setFont(new java.awt.Font(Global.bigFontName1, 0, 22));
    jLabel7.setForeground(Color.white);
    jLabel7.setBorder(BorderFactory.createEtchedBorder());
    jLabel7.setPreferredSize(new Dimension(160, 36));
    jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel7.setText("jLabel7");
    jLabel8.setBackground(new Color(190, 190, 190, 229));
    jLabel8.setFont(new java.awt.Font(Global.bigFontName1, 0, 22));
    jLabel8.setForeground(Color.white);
    jLabel8.setBorder(BorderFactory.createEtchedBorder());
    jLabel8.setPreferredSize(new Dimension(180, 36));
    jLabel8.setText("jLabel8");
    jLabel9.setBackground(new Color(190, 190, 190, 229));
    jLabel9.setFont(new java.awt.Font(Global.bigFontName1, 0, 22));
    jLabel9.setForeground(Color.white);
    jLabel9.setBorder(BorderFactory.createEtchedBorder());
    jLabel9.setPreferredSize(new Dimension(160, 36));
    jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel9.setText("jLabel9");
    jLabel10.setBackground(new Color(190, 190, 190, 229));
    jLabel10.setFont(new java.awt.Font(Global.bigFontName1, 0, 22));
    jLabel10.setForeground(Color.white);
    jLabel10.setBorder(BorderFactory.createEtchedBorder());
    jLabel10.setPreferredSize(new Dimension(180, 36));
    jLabel10.setText("jLabel10");
    jLabel11.setBackground(new Color(190, 190, 190, 229));
    jLabel11.setFont(new java.awt.Font(Global.bigFontName1, 0, 22));
    jLabel11.setForeground(Color.white);
    jLabel11.setBorder(BorderFactory.createEtchedBorder());
    jLabel11.setPreferredSize(new Dimension(160, 36));
    jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel11.setText("jLabel11");
    // Non-opaque, so whatever the container paints behind this panel shows between the labels.
    this.setOpaque(false);
    this.setPreferredSize(new Dimension(440, 500));
    jLabel12.setBackground(new Color(190, 190, 190, 229));
    jLabel12.setFont(new java.awt.Font(Global.bigFontName1, 0, 22));
    jLabel12.setForeground(Color.white);
    jLabel12.setBorder(BorderFactory.createEtchedBorder());
    jLabel12.setPreferredSize(new Dimension(160, 36));
    jLabel12.setRequestFocusEnabled(true);
    jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel12.setText("Score");
    // Row 0 pairs the side name with jLabel12's header, which is added last at column 1. Rows 1 to
    // 4 each pair a capital name with its held mark. Row 5 pairs the total caption with the total.
    this.add(jLabel1,
             new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel2,
             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel3,
             new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel4,
             new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel5,
             new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel6,
             new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel7,
             new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel8,
             new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel9,
             new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel10,
             new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel11,
             new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
    this.add(jLabel12,
             new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                    , GridBagConstraints.CENTER,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 0, 0, 0), 0, 0));
  }

  public int getScore() {
    return score;
  }

  /**
   * Recomputes the whole table from the current game state for side, replacing everything the
   * previous call showed.
   */
  public void updateAll(int side) {
    // Reset before counting, because score is only ever incremented below.
    score = 0;
    // Every row first gets a placeholder name and a red default mark, so values from a previous
    // call do not linger when fewer capitals are found this time.
    jLabel1.setText("  ---");
    jLabel2.setText("  ---");
    jLabel3.setText(Global.getMessage(95));
    jLabel3.setForeground(new Color(255, 0, 0, 229));
    jLabel4.setText("  ---");
    jLabel5.setText(Global.getMessage(95));
    jLabel5.setForeground(new Color(255, 0, 0, 229));
    jLabel6.setText("  ---");
    jLabel7.setText(Global.getMessage(95));
    jLabel7.setForeground(new Color(255, 0, 0, 229));
    jLabel8.setText("  ---");
    jLabel9.setText(Global.getMessage(95));
    jLabel9.setForeground(new Color(255, 0, 0, 229));
    jLabel10.setText("  " + Global.getMessage(93));
    jLabel11.setText("0");
    jLabel12.setText(Global.getMessage(92));

    // This overwrites the placeholder set a few lines above, so the first cell always shows the
    // side's name in upper case.
    jLabel1.setText("  " + game.getSideName(side, false).toUpperCase());

    // Capital rows are filled only if at least one country reports majorAtWar. Otherwise the
    // placeholders stay, score stays 0, and jLabel11 keeps its plain "0" without leading spaces.
    boolean alive = false;
    for (int i = 0; i < game.getCountries().length; i++) {
      if (game.getCountry(i).majorAtWar()) {
        alive = true;
      }
    }

    if (alive) {
      // Initial capacity 5, growing by 5. It holds the hex indices of the opposing capitals in
      // country-array order, which decides which row each capital lands in.
      Vector<Integer> capitals = new Vector<Integer> (5, 5);
      for (int i = 0; i < game.getCountries().length; i++) {
        // Only major countries on the side opposite to side contribute, each adding its primary
        // capital once.
        if (game.getCountry(i).isMajorCountry() &&
            game.getCountry(i).getSide() == game.oppositeSide(side)) {
          capitals.add(new Integer(game.getCountry(i).getPrimaryCapital()));
        }
      }

      // Cases fall through so every listed capital gets filled in
      switch (capitals.size()) {
        // Example: with three capitals, execution enters at case 3 and fills row 3 from index 2,
        // then falls through to row 2 (index 1) and row 1 (index 0). If side holds two of those
        // hexes, score ends at 2. A count of zero, or above four, matches no case and leaves every
        // row at its placeholder.
        case 4:
            jLabel8.setText("  " + game.getHex(capitals.get(3).
                intValue()).
                getHexName());
            // A capital counts as held when the country owning its hex is on side. Its mark then
            // changes from the red default to a white "1" and score goes up by one.
            if (game.getCountry(game.getHex(capitals.get(3).intValue()).
                                getOwningCountry()).
                getSide() == side) {
              jLabel9.setText("1");
              jLabel9.setForeground(Color.white);
              score++;
            }
        // Same check for the third capital, shown in row 3.
        case 3:
            jLabel6.setText("  " + game.getHex(capitals.get(2).
                intValue()).
                getHexName());
            if (game.getCountry(game.getHex(capitals.get(2).intValue()).
                                getOwningCountry()).
                getSide() == side) {
              jLabel7.setText("1");
              jLabel7.setForeground(Color.white);
              score++;
            }
        // Same check for the second capital, shown in row 2.
        case 2:
            jLabel4.setText("  " + game.getHex(capitals.get(1).
                intValue()).
                getHexName());
            if (game.getCountry(game.getHex(capitals.get(1).intValue()).
                                getOwningCountry()).
                getSide() == side) {
              jLabel5.setText("1");
              jLabel5.setForeground(Color.white);
              score++;
            }
        // First capital, row 1; every non-empty count of four or fewer ends here.
        case 1:
            jLabel2.setText("  " + game.getHex(capitals.get(0).
                intValue()).
                getHexName());
            if (game.getCountry(game.getHex(capitals.get(0).intValue()).
                                getOwningCountry()).
                getSide() == side) {
              jLabel3.setText("1");
              jLabel3.setForeground(Color.white);
              score++;
            }
      }
      // Shown with the same two-space indent as the name cells. A capital whose mark is still red
      // was not held.
      jLabel11.setText("  " + score);
    }
  }
}
