/*
 * Shows a grid of six columns and two rows: a flag image on top and, under each flag, a small
 * white text label holding a production figure read from the game. The constructor builds the grid
 * once through jbInit. After that, updatePP is called with the player's side. It writes numbers
 * for that side's countries and resets the other side's labels to "---". Column c pairs the c-th
 * flag image with country index c in the Game, so the order of the flags, the text labels and the
 * country indices must stay in step.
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
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class PPPanel extends MyJPanel {
	private static final long serialVersionUID = 36L;
	/**
	 * Source of the country data that updatePP reads; set once in the constructor and must be
	 * non-null before updatePP runs.
	 */
	Game game;
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Top-row flag images, each loaded from the folder Global.getImagePath returns; the order of
     * these fields decides which column each flag lands in.
     */
    JLabel jLabel1 = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "germany_flag.jpg")));
    JLabel jLabel2 = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "italy_flag.jpg")));
    JLabel jLabel3 = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "uk_flag.jpg")));
    JLabel jLabel4 = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "france_flag.jpg")));
    JLabel jLabel5 = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "usa_flag.jpg")));
    JLabel jLabel6 = new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "russia_flag.jpg")));

    /**
     * Bottom-row text labels: jLabel7 to jLabel12 sit under columns 0 to 5 and show the PP of
     * countries 0 to 5.
     */
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();

    public PPPanel(Game g) {
        game = g;
        // Any exception while building the layout is only printed, so a failure leaves a partly
        // built panel and does not reach the caller.
        try  {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        // Every cell is fixed at 38 by 21 pixels as both minimum and preferred size, so the flag
        // row and the number row line up column for column.
        jLabel1.setMinimumSize(new Dimension(38, 21));
        jLabel1.setPreferredSize(new Dimension(38, 21));
        jLabel1.setText("");
        this.setLayout(gridBagLayout1);
        jLabel2.setMinimumSize(new Dimension(38, 21));
        jLabel2.setPreferredSize(new Dimension(38, 21));
        jLabel2.setText("");
        jLabel3.setMinimumSize(new Dimension(38, 21));
        jLabel3.setPreferredSize(new Dimension(38, 21));
        jLabel3.setText("");
        jLabel4.setMinimumSize(new Dimension(38, 21));
        jLabel4.setPreferredSize(new Dimension(38, 21));
        jLabel4.setText("");
        jLabel5.setMinimumSize(new Dimension(38, 21));
        jLabel5.setPreferredSize(new Dimension(38, 21));
        jLabel5.setText("");
        jLabel6.setMinimumSize(new Dimension(38, 21));
        jLabel6.setPreferredSize(new Dimension(38, 21));
        jLabel6.setText("");

        // Font style 0 is Font.PLAIN. White text relies on a dark background showing through this
        // transparent panel, and "---" is the placeholder until updatePP writes a number.
        jLabel7.setFont(new Font("Dialog", 0, 10));
        jLabel7.setForeground(Color.white);
        jLabel7.setMinimumSize(new Dimension(38, 21));
        jLabel7.setPreferredSize(new Dimension(38, 21));
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabel7.setText("---");
        jLabel8.setFont(new Font("Dialog", 0, 10));
        jLabel8.setForeground(Color.white);
        jLabel8.setMinimumSize(new Dimension(38, 21));
        jLabel8.setPreferredSize(new Dimension(38, 21));
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabel8.setText("---");
        jLabel9.setFont(new Font("Dialog", 0, 10));
        jLabel9.setForeground(Color.white);
        jLabel9.setMinimumSize(new Dimension(38, 21));
        jLabel9.setPreferredSize(new Dimension(38, 21));
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel9.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabel9.setText("---");
        jLabel10.setFont(new Font("Dialog", 0, 10));
        jLabel10.setForeground(Color.white);
        jLabel10.setMinimumSize(new Dimension(38, 21));
        jLabel10.setPreferredSize(new Dimension(38, 21));
        jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel10.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabel10.setText("---");
        jLabel11.setFont(new Font("Dialog", 0, 10));
        jLabel11.setForeground(Color.white);
        jLabel11.setMinimumSize(new Dimension(38, 21));
        jLabel11.setPreferredSize(new Dimension(38, 21));
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabel11.setText("---");
        jLabel12.setFont(new Font("Dialog", 0, 10));
        jLabel12.setForeground(Color.white);
        jLabel12.setMinimumSize(new Dimension(38, 21));
        jLabel12.setPreferredSize(new Dimension(38, 21));
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabel12.setText("---");
        // Not opaque, so the parent's background shows behind the flags and the white text.
        this.setOpaque(false);
        // Each label gets its own (column, row) cell with zero weight and no fill, so cells keep
        // their 38x21 size and the grid stays centred rather than stretching.
        this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel4, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel5, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel6, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel8, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel9, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel10, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel11, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel12, new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    }
    /**
     * Fills in one side only. A value of 100 selects countries 0 and 1, and any other value
     * selects countries 2 to 5. The labels of the side not chosen are reset to "---".
     */
    public void updatePP(int playerSide) {
        // 100 is the axis side
        if (playerSide == 100) {
        // A conquered country's label is not rewritten, so it keeps what it last showed: "---"
        // from construction or an earlier reset, or the last number written.
        if (!game.getCountry(0).isConquered())
          jLabel7.setText("" + (int)game.getCountry(0).getPP());
        if (!game.getCountry(1).isConquered())
          jLabel8.setText("" + (int)game.getCountry(1).getPP());
        jLabel9.setText("---");
        jLabel10.setText("---");
        jLabel11.setText("---");
        jLabel12.setText("---");

      }
      else {
        // The first two columns are blanked, so with any side value other than 100 only countries
        // 2 to 5 show numbers.
        jLabel7.setText("---");
        jLabel8.setText("---");
        if (!game.getCountry(2).isConquered())
          jLabel9.setText("" + (int)game.getCountry(2).getPP());
        if (!game.getCountry(3).isConquered())
          jLabel10.setText("" + (int)game.getCountry(3).getPP());
        if (!game.getCountry(4).isConquered())
          jLabel11.setText("" + (int)game.getCountry(4).getPP());
        if (!game.getCountry(5).isConquered())
          jLabel12.setText("" + (int)game.getCountry(5).getPP());
      }
    }

}
