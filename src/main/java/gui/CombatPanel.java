/*
 * Shows the odds of a pending fight as two large numbers around a colon, with up to three penalty
 * rows (river, terrain, entrenchment), each an icon beside a percentage. jbInit builds the layout
 * once: penalty labels in a two-column grid across the top, odds in one row in the centre.
 * updateAll picks the background by whose turn it is, blanks every label, then fills in only what
 * the given OddsAndPenalties calls for. Passing null leaves only the background and empty labels.
 */
package gui;

import game.Game;
import game.Global;
import game.OddsAndPenalties;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel to display combat odds.
 * 
 */
public class CombatPanel extends BackgroundPanel {
	private static final long serialVersionUID = 8L;
	/**
	 * Used only to ask whose turn it is when choosing the background.
	 */
	Game game;
	/**
	 * Penalty icons are loaded once per panel and reused by every updateAll call.
	 */
	ImageIcon riverIcon = new ImageIcon(Toolkit.getDefaultToolkit().getImage(
			Global.getImagePath() + "combat_river.png"));
	ImageIcon terrainIcon = new ImageIcon(Toolkit.getDefaultToolkit().getImage(
			Global.getImagePath() + "combat_terrain.png"));
	ImageIcon entrenchmentIcon = new ImageIcon(Toolkit.getDefaultToolkit()
			.getImage(Global.getImagePath() + "combat_entrenchment.png"));
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Top grid of penalty rows: icons in column 0, percentages in column 1.
	 */
	JPanel jPanel1 = new JPanel();
	/**
	 * Centre row holding attacker odds, colon and defender odds.
	 */
	JPanel jPanel3 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();

	public CombatPanel(Game g, Image im) {
		super(im);
		game = g;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Update odds, change background based on whose turn it is. */
	public void updateAll(OddsAndPenalties odds) {
		// Any side other than Global.AXIS gets the allies background.
		if (game.whosTurn() == Global.AXIS) {
			this.setbgImage(Toolkit.getDefaultToolkit().getImage(
					Global.getBackgroundPath() + "combat_axis.png"));
		} else {
			this.setbgImage(Toolkit.getDefaultToolkit().getImage(
					Global.getBackgroundPath() + "combat_allies.png"));
		}

		// Everything is cleared first so values from a previous call do not linger when odds is
		// null or a penalty no longer applies.
		jLabel1.setText("");
		jLabel2.setText("");
		jLabel3.setText("");
		jLabel4.setIcon(null);
		jLabel5.setText("");
		jLabel6.setIcon(null);
		jLabel7.setText("");
		jLabel8.setIcon(null);
		jLabel9.setText("");

		if (odds != null) {
			int val = odds.getAttackerBattleOdds2();
			// The value -99 leaves the label blank; below -15 shows dashes; -15 to 0 shows "0";
			// above 0 shows the number. For example -20 gives "----", -5 gives "0" and 7 gives
			// "7".
			if (val == -99) {
				jLabel1.setText("");
			} else if (val < -15) {
				jLabel1.setText("----");
			} else if (val <= 0) {
				jLabel1.setText("0");
			} else {
				jLabel1.setText("" + val);
			}

			// Defender odds are formatted by the same rules as the attacker's.
			val = odds.getDefenderBattleOdds2();
			if (val == -99) {
				jLabel3.setText("");
			} else if (val < -15) {
				jLabel3.setText("----");
			} else if (val <= 0) {
				jLabel3.setText("0");
			} else {
				jLabel3.setText("" + val);
			}

			// The colon is restored only when odds are given, since it was cleared above.
			jLabel2.setText(":");

			// An efficiency of exactly 1.0 hides the row; otherwise the lost share is shown. For
			// example 0.75 gives 100 - 75 = 25, shown as "-25%"; 0.333 truncates to 33 and shows
			// "-67%".
			if (odds.getRiverEfficiency() != 1.0) {
				jLabel4.setIcon(riverIcon);

				jLabel5.setText("-"
						+ (100 - (int) (odds.getRiverEfficiency() * 100))
						+ "%");
			}

			// Same rule as the river row: exactly 1.0 hides it, otherwise the truncated lost share
			// is shown.
			if (odds.getTerrainEfficiency() != 1.0) {
				jLabel6.setIcon(terrainIcon);

				jLabel7.setText("-"
						+ (100 - (int) (odds.getTerrainEfficiency() * 100))
						+ "%");
			}

			// Same rule again for entrenchment: exactly 1.0 hides the row.
			if (odds.getEntrenchmentEfficiency() != 1.0) {
				jLabel8.setIcon(entrenchmentIcon);

				jLabel9.setText("-"
						+ (100 - (int) (odds.getEntrenchmentEfficiency() * 100))
						+ "%");
			}
		}
	}

	private void jbInit() throws Exception {
		setLayout(borderLayout1);
		jPanel1.setOpaque(false);
		// In the NORTH region only the height of 116 takes effect; BorderLayout stretches the
		// width to the panel.
		jPanel1.setPreferredSize(new Dimension(10, 116));
		jPanel1.setLayout(gridBagLayout2);
		jPanel3.setOpaque(false);
		jPanel3.setLayout(gridBagLayout1);
		jLabel1.setFont(new Font(Global.bigFontName1, 0, 40));
		jLabel1.setForeground(Color.white);
		jLabel1.setToolTipText("");
		// A single space gives the label a line height before the first updateAll, which later
		// sets it to empty text.
		jLabel1.setText(" ");
		jLabel2.setFont(new Font(Global.bigFontName1, 0, 40));
		jLabel2.setForeground(Color.white);
		jLabel2.setText(":");
		jLabel3.setFont(new Font(Global.bigFontName1, 0, 40));
		jLabel3.setForeground(Color.white);
		jLabel3.setToolTipText("");
		jLabel3.setText(" ");
		jLabel4.setFont(new Font("Arial", 0, 14));
		jLabel4.setForeground(Color.white);
		// Each penalty cell has a fixed 36 by 36 preferred size, so the rows keep their spacing
		// even when icon or text is cleared.
		jLabel4.setPreferredSize(new Dimension(36, 36));
		jLabel5.setFont(new Font("Arial", 0, 14));
		jLabel5.setForeground(Color.white);
		jLabel5.setPreferredSize(new Dimension(36, 36));
		jLabel6.setFont(new Font("Arial", 0, 14));
		jLabel6.setForeground(Color.white);
		jLabel6.setPreferredSize(new Dimension(36, 36));
		jLabel7.setFont(new Font("Arial", 0, 14));
		jLabel7.setForeground(Color.white);
		jLabel7.setPreferredSize(new Dimension(36, 36));
		jLabel8.setFont(new Font("Arial", 0, 14));
		jLabel8.setForeground(Color.white);
		jLabel8.setPreferredSize(new Dimension(36, 36));
		jLabel9.setFont(new Font("Arial", 0, 14));
		jLabel9.setForeground(Color.white);
		jLabel9.setPreferredSize(new Dimension(36, 36));
		add(jPanel1, BorderLayout.NORTH);
		// The 14-pixel top inset on the first row pushes the grid down from the panel edge; the
		// 8-pixel left inset on column 1 separates each percentage from its icon.
		jPanel1.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(14, 0, 0, 0), 0, 0));
		jPanel1.add(jLabel5, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(14, 8, 0, 0), 0, 0));
		jPanel1.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jLabel7, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 8, 0, 0), 0, 0));
		jPanel1.add(jLabel8, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jLabel9, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 8, 0, 0), 0, 0));
		add(jPanel3, BorderLayout.CENTER);
		// Attacker, colon and defender sit in columns 0, 1 and 2 of one row, centred in the CENTER
		// region.
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel3.add(jLabel2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel3.add(jLabel3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
	}
}
