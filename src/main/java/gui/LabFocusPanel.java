/*
 * Shows the three technologies of one research area, each on its own row with name, level, maximum
 * level, progress within the current level and cost, and lets the player pick a research focus
 * with four toggle buttons: a balanced one and one per technology. updateAll copies values from a
 * Research and a ResearchArea into the widgets and decides which buttons are enabled and selected.
 * Hovering a technology button stores that technology in tipTech and asks the owner panel to
 * refresh. Pressing an enabled button plays a click, asks for confirmation, and if confirmed runs
 * a research action and refreshes the owner again.
 */
package gui;

import game.Game;
import game.Global;
import game.Research;
import game.ResearchArea;
import game.Technology;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * Drawn over the background image passed to the superclass; the owner panel and the research area
 * are shared with the event handlers below.
 */
public class LabFocusPanel extends BackgroundPanel {

	private static final long serialVersionUID = 20L;
	
	/**
	 * Parent panel; every hover, exit and confirmed action calls its updateAll(false) so it can
	 * redraw with the new state.
	 */
	BackgroundPanel owner;
	/**
	 * Holds the technology under the mouse while a technology button is hovered, and null at all
	 * other times, including right after updateAll.
	 */
	Technology tipTech = null;
	/**
	 * Replaced on each updateAll call; the handlers use it for getTech lookups and to reach the
	 * Research that performs actions.
	 */
	ResearchArea researchArea;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	/**
	 * Button 1 is the balanced focus; buttons 2, 3 and 4 choose the technologies at indexes 0, 1
	 * and 2 of the research area.
	 */
	JToggleButton jToggleButton1 = new JToggleButton();
	JToggleButton jToggleButton2 = new JToggleButton();
	JToggleButton jToggleButton3 = new JToggleButton();
	JToggleButton jToggleButton4 = new JToggleButton();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	/**
	 * Labels 1 to 3 hold names, 4 to 6 levels, 7 to 9 the " / " separators, 10 to 12 maximum
	 * levels and 13 to 15 costs; the number within each group gives the row, so labels 1, 4, 7, 10
	 * and 13 all describe the first technology.
	 */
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
	/**
	 * One bar per technology row, showing the percentage reached inside the current level.
	 */
	JProgressBar jProgressBar1 = new JProgressBar();
	JProgressBar jProgressBar2 = new JProgressBar();
	JProgressBar jProgressBar3 = new JProgressBar();
	JLabel jLabel13 = new JLabel();
	JLabel jLabel14 = new JLabel();
	JLabel jLabel15 = new JLabel();

	/**
	 * Any exception thrown while building the widgets is only printed, so the panel is still
	 * constructed, possibly with part of its layout missing.
	 */
	public LabFocusPanel(Image im, BackgroundPanel bp, ResearchArea ra) {
		super(im);
		owner = bp;
		researchArea = ra;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds the widget tree once; the label and bar texts written here are all overwritten the
	 * first time updateAll runs.
	 */
	private void jbInit() throws Exception {
		setLayout(borderLayout1);

		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(100, 10));
		jPanel1.setRequestFocusEnabled(false);
		jPanel1.setLayout(gridBagLayout1);
		// BorderLayout gives the WEST and CENTER children the full panel height, so only the
		// widths 100 and 568 of the two inner panels count, not their heights of 10.
		this.setPreferredSize(new Dimension(300, 78));
		this.setRequestFocusEnabled(false);
		jPanel2.setOpaque(false);
		jPanel2.setPreferredSize(new Dimension(568, 10));
		jPanel2.setRequestFocusEnabled(false);
		jPanel2.setLayout(gridBagLayout2);
		jToggleButton1.addMouseListener(new LabFocusPanel_jToggleButton1_mouseAdapter(this));
		jToggleButton1.setPreferredSize(new Dimension(47, 33));
		jToggleButton1.setRequestFocusEnabled(false);
		jToggleButton1.setBorderPainted(false);
		jToggleButton1.setContentAreaFilled(false);
		// The balanced button starts selected; updateAll later clears this and selects whichever
		// button matches the area's focus.
		jToggleButton1.setSelected(true);
		jToggleButton1.setText("");
		jToggleButton2.setPreferredSize(new Dimension(17, 17));
		jToggleButton2.setRequestFocusEnabled(false);
		jToggleButton2.setBorderPainted(false);
		jToggleButton2.setContentAreaFilled(false);
		jToggleButton2.setText("");
		jToggleButton2.addMouseListener(new LabFocusPanel_jToggleButton2_mouseAdapter(this));
		jToggleButton3.setPreferredSize(new Dimension(17, 17));
		jToggleButton3.setRequestFocusEnabled(false);
		jToggleButton3.setBorderPainted(false);
		jToggleButton3.setContentAreaFilled(false);
		jToggleButton3.setText("");
		jToggleButton3.addMouseListener(new LabFocusPanel_jToggleButton3_mouseAdapter(this));
		jToggleButton4.setPreferredSize(new Dimension(17, 17));
		jToggleButton4.setRequestFocusEnabled(false);
		jToggleButton4.setBorderPainted(false);
		jToggleButton4.setContentAreaFilled(false);
		jToggleButton4.setText("");
		jToggleButton4.addMouseListener(new LabFocusPanel_jToggleButton4_mouseAdapter(this));
		// Style 1 is Font.BOLD; the alpha of 204 out of 255 makes the white text about 80 percent
		// opaque over the background image.
		jLabel1.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel1.setForeground(new Color(255,255,255,204));
		jLabel1.setPreferredSize(new Dimension(220, 17));
		jLabel1.setText("jLabel1");
		jLabel2.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel2.setForeground(new Color(255,255,255,204));
		jLabel2.setPreferredSize(new Dimension(220, 17));
		jLabel2.setText("jLabel2");
		jLabel3.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel3.setForeground(new Color(255,255,255,204));
		jLabel3.setPreferredSize(new Dimension(220, 17));
		jLabel3.setText("jLabel3");
		jLabel4.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel4.setForeground(new Color(255,255,255,204));
		jLabel4.setPreferredSize(new Dimension(40, 17));
		// The three level labels share tooltip message 445, the maximum-level labels 446 and the
		// cost labels 447.
		jLabel4.setToolTipText(Global.getMessage(445));
		jLabel4.setText("Lvl X");
		jLabel5.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel5.setForeground(new Color(255,255,255,204));
		jLabel5.setPreferredSize(new Dimension(40, 17));
		jLabel5.setToolTipText(Global.getMessage(445));
		jLabel5.setText("Lvl X");
		jLabel6.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel6.setForeground(new Color(255,255,255,204));
		jLabel6.setPreferredSize(new Dimension(40, 17));
		jLabel6.setToolTipText(Global.getMessage(445));
		jLabel6.setText("Lvl X");
		jLabel7.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel7.setForeground(new Color(255,255,255,204));
		jLabel7.setPreferredSize(new Dimension(26, 17));
		jLabel7.setText(" / ");
		jLabel8.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel8.setForeground(new Color(255,255,255,204));
		jLabel8.setPreferredSize(new Dimension(26, 17));
		jLabel8.setText(" / ");
		jLabel9.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel9.setForeground(new Color(255,255,255,204));
		jLabel9.setPreferredSize(new Dimension(26, 17));
		jLabel9.setText(" / ");
		jLabel10.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel10.setForeground(new Color(255,255,255,204));
		jLabel10.setPreferredSize(new Dimension(30, 17));
		jLabel10.setToolTipText(Global.getMessage(446));
		jLabel10.setText("jLa");
		jLabel11.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel11.setForeground(new Color(255,255,255,204));
		jLabel11.setPreferredSize(new Dimension(30, 17));
		jLabel11.setToolTipText(Global.getMessage(446));
		jLabel11.setText("jLa");
		jLabel12.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel12.setForeground(new Color(255,255,255,204));
		jLabel12.setPreferredSize(new Dimension(30, 17));
		jLabel12.setToolTipText(Global.getMessage(446));
		jLabel12.setText("jLa");
		jLabel13.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel13.setForeground(new Color(255,255,255,204));
		jLabel13.setPreferredSize(new Dimension(30, 17));
		jLabel13.setToolTipText(Global.getMessage(447));
		jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel13.setText("jLa");
		jLabel14.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel14.setForeground(new Color(255,255,255,204));
		jLabel14.setPreferredSize(new Dimension(30, 17));
		jLabel14.setToolTipText(Global.getMessage(447));
		jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel14.setText("jLa");
		jLabel15.setFont(new Font(Global.smallFontName1, 1, 14));
		jLabel15.setForeground(new Color(255,255,255,204));
		jLabel15.setPreferredSize(new Dimension(30, 17));
		jLabel15.setToolTipText(Global.getMessage(447));
		jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel15.setText("jLa");
		jProgressBar1.setFont(new Font(Global.smallFontName1, 1, 14));
		jProgressBar1.setPreferredSize(new Dimension(200, 15));
		// String painting must be on for the "NN%" text set in updateAll to appear inside the bar.
		jProgressBar1.setStringPainted(true);
		jProgressBar2.setFont(new Font(Global.smallFontName1, 1, 14));
		jProgressBar2.setPreferredSize(new Dimension(200, 15));
		jProgressBar2.setStringPainted(true);
		jProgressBar3.setFont(new Font(Global.smallFontName1, 1, 14));
		jProgressBar3.setPreferredSize(new Dimension(200, 15));
		jProgressBar3.setStringPainted(true);
		this.add(jPanel1, BorderLayout.WEST);
		// The balanced button spans all three rows of column 0 with a 15-pixel gap on its right;
		// the three small buttons in column 1 take one row each, lining up with the three
		// technology rows of jPanel2.
		jPanel1.add(jToggleButton1,    new GridBagConstraints(0, 0, 1, 3, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 15), 0, 0));
		jPanel1.add(jToggleButton2,    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jToggleButton3,    new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jToggleButton4,    new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.add(jPanel2, BorderLayout.CENTER);
		// In jPanel2 the grid row is the technology index and the columns run name, level,
		// separator, maximum level, progress bar, cost, so a row reads like "Lvl 3 / 10" followed
		// by its bar and cost.
		jPanel2.add(jLabel1,                 new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel2,                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The third row of every column gets a 2-pixel bottom inset, adding space under the last
		// technology row.
		jPanel2.add(jLabel3,               new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
		jPanel2.add(jLabel4,                 new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel5,                 new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel6,               new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
		jPanel2.add(jLabel7,                 new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel8,                 new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel9,               new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
		jPanel2.add(jLabel10,                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel11,                new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jLabel12,              new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
		jPanel2.add(jProgressBar1,               new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jProgressBar2,               new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jProgressBar3,           new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
		// The right-aligned cost column keeps 26 pixels of space on its right in each row.
		jPanel2.add(jLabel13,                  new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 26), 0, 0));
		jPanel2.add(jLabel14,                   new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 26), 0, 0));
		jPanel2.add(jLabel15,                   new GridBagConstraints(5, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 2, 26), 0, 0));

		// The disabled-selected icon matches the selected icon because updateAll disables the
		// button for the current focus; it therefore still looks selected rather than greyed out.
		jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_balanced.png")));
		jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_balanced_hig.png")));
		jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_balanced_sel.png")));
		jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_balanced_dis.png")));
		jToggleButton1.setDisabledSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_balanced_sel.png")));

		// All three technology buttons share one icon set and differ only by row and tooltip.
		jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus.png")));
		jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_hig.png")));
		jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_sel.png")));
		jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_dis.png")));
		jToggleButton2.setDisabledSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_sel.png")));

		jToggleButton3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus.png")));
		jToggleButton3.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_hig.png")));
		jToggleButton3.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_sel.png")));
		jToggleButton3.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_dis.png")));
		jToggleButton3.setDisabledSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_sel.png")));

		jToggleButton4.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus.png")));
		jToggleButton4.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_hig.png")));
		jToggleButton4.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_sel.png")));
		jToggleButton4.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_dis.png")));
		jToggleButton4.setDisabledSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "setfocus_sel.png")));

	}
	/**
	 * Walks from the current research area to its research, then its country, then its game.
	 */
	public Game getGame() {
		return researchArea.getResearch().getCountry().getGame();
	}
	/**
	 * Read by the owner during its refresh to show details of the hovered technology; null means
	 * nothing is hovered.
	 */
	public Technology getTipTech() {
		return this.tipTech;
	}
	/**
	 * The order matters: every button is first cleared and disabled, then all are enabled only if
	 * focus changes remain, and last the button for the current focus is selected and disabled
	 * again, so the active choice can never be picked a second time. Only r's remaining focus
	 * changes are read; ra supplies everything else and becomes the new researchArea.
	 */
	public void updateAll(Research r, ResearchArea ra) {
		tipTech = null;
		researchArea = ra;
		jToggleButton1.setSelected(false);
		jToggleButton2.setSelected(false);
		jToggleButton3.setSelected(false);
		jToggleButton4.setSelected(false);
		jToggleButton1.setEnabled(false);
		jToggleButton2.setEnabled(false);
		jToggleButton3.setEnabled(false);
		jToggleButton4.setEnabled(false);
		// With no focus changes left all four buttons stay disabled, yet the current focus still
		// shows as selected through its disabled-selected icon.
		if(r.getfocusChangesLeft() > 0) {
			jToggleButton1.setEnabled(true);
			jToggleButton2.setEnabled(true);
			jToggleButton3.setEnabled(true);
			jToggleButton4.setEnabled(true);
		}
		// Focus -1 means balanced and 0, 1 and 2 name a technology index; any other value leaves
		// no button selected.
		switch(researchArea.getFocus()) {
		case -1:
			jToggleButton1.setSelected(true);
			jToggleButton1.setEnabled(false);
			break;
		case 0:
			jToggleButton2.setSelected(true);
			jToggleButton2.setEnabled(false);
			break;
		case 1:
			jToggleButton3.setSelected(true);
			jToggleButton3.setEnabled(false);
			break;
		case 2:
			jToggleButton4.setSelected(true);
			jToggleButton4.setEnabled(false);
			break;
		}
		// The area must provide technologies at indexes 0, 1 and 2, since all three are
		// dereferenced below without checks.
		Technology first = ra.getTech(0);
		Technology second = ra.getTech(1);
		Technology third = ra.getTech(2);
		jToggleButton1.setToolTipText(Global.getMessage(448));
		// Message 123 is filled with the technology's translated name to form each technology
		// button's tooltip.
		jToggleButton2.setToolTipText(Global.createLanguageMessage(123, new String[] {first.getTranslationName()}));
		jToggleButton3.setToolTipText(Global.createLanguageMessage(123, new String[] {second.getTranslationName()}));
		jToggleButton4.setToolTipText(Global.createLanguageMessage(123, new String[] {third.getTranslationName()}));
		jLabel1.setText(first.getTranslationName());
		jLabel2.setText(second.getTranslationName());
		jLabel3.setText(third.getTranslationName());
		// Message 403 is the level prefix, followed by a space and the current level number.
		jLabel4.setText(Global.getMessage(403) + " " + first.getLevel());
		jLabel5.setText(Global.getMessage(403) + " " + second.getLevel());
		jLabel6.setText(Global.getMessage(403) + " " + third.getLevel());
		jLabel10.setText("" + first.getMaxLevel());
		jLabel11.setText("" + second.getMaxLevel());
		jLabel12.setText("" + third.getMaxLevel());
		// Integer arithmetic, so the percentage is truncated and then reduced modulo 100: progress
		// 37 at cost 80 gives 3700 / 80 = 46, shown as 46%, and progress 250 at cost 100 gives 250
		// % 100 = 50. A cost of 0 makes the division throw ArithmeticException.
		int prog1 = 100 * first.getLevelProgress() / first.getCost() % 100;
		int prog2 = 100 * second.getLevelProgress() / second.getCost() % 100;
		int prog3 = 100 * third.getLevelProgress() / third.getCost() % 100;
		jProgressBar1.setValue(prog1);
		jProgressBar2.setValue(prog2);
		jProgressBar3.setValue(prog3);
		// The text inside each bar repeats the same truncated percentage that sets its value.
		jProgressBar1.setString(prog1 + "%");
		jProgressBar2.setString(prog2 + "%");
		jProgressBar3.setString(prog3 + "%");
		// Costs are shown as plain numbers in the right-hand column.
		jLabel13.setText("" + first.getCost());
		jLabel14.setText("" + second.getCost());
		jLabel15.setText("" + third.getCost());
	}

	/**
	 * Hovering a tech button publishes that tech through getTipTech() before the owner refreshes,
	 * so the owner can show its details. Leaving the button clears it back to null. The balanced
	 * button sets no hover tech.
	 */
	void jToggleButton2_mouseEntered(MouseEvent e) {
		// Index 0 matches this button's row, the one holding jLabel1 and jProgressBar1.
		tipTech = researchArea.getTech(0);
		owner.updateAll(false);
	}
	void jToggleButton3_mouseEntered(MouseEvent e) {
		tipTech = researchArea.getTech(1);
		owner.updateAll(false);
	}
	void jToggleButton4_mouseEntered(MouseEvent e) {
		tipTech = researchArea.getTech(2);
		owner.updateAll(false);
	}

	/**
	 * Clearing tipTech before the refresh lets the owner drop the details it showed on hover.
	 */
	void jToggleButton2_mouseExited(MouseEvent e) {
		tipTech = null;
		owner.updateAll(false);
	}
	void jToggleButton3_mouseExited(MouseEvent e) {
		tipTech = null;
		owner.updateAll(false);
	}
	void jToggleButton4_mouseExited(MouseEvent e) {
		tipTech = null;
		owner.updateAll(false);
	}

	/**
	 * The enabled check stops the handler when the button is the current focus or no focus changes
	 * remain, the two cases in which updateAll disables it.
	 */
	void jToggleButton1_mousePressed(MouseEvent e) {
		if(jToggleButton1.isEnabled()) {
			this.getGame().playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
			// The game is reached through the same chain as getGame, and its war window hosts the
			// confirmation dialog.
			WarWindow ww = researchArea.getResearch().getCountry().getGame().getWarWindow();
			// Message 104 takes no arguments; the answer is read from ww.yesNoDialog as soon as
			// showYesNoDialog returns.
			ww.showYesNoDialog(Global.createLanguageMessage(104, new String[] {}));
			if(ww.yesNoDialog.yesSelected()) {
				// Action code 0 picks balanced focus; the three technology buttons send codes 1, 2
				// and 3, one more than their technology index.
				researchArea.getResearch().doAction(0, researchArea, false, true);
				// Nothing changes in the owner unless the player confirms, so a refusal leaves the
				// focus and the buttons as they were.
				owner.updateAll(false);
			}
		}
	}
	void jToggleButton2_mousePressed(MouseEvent e) {
		if(jToggleButton2.isEnabled()) {
			this.getGame().playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
			WarWindow ww = researchArea.getResearch().getCountry().getGame().getWarWindow();
			// Message 100 is filled with the technology's translated name and the fixed text "1".
			ww.showYesNoDialog(Global.createLanguageMessage(100, new String[] {researchArea.getTech(0).getTranslationName(), "1"}));
			if(ww.yesNoDialog.yesSelected()) {
				// Code 1 selects the technology at index 0, matching the tooltip and label of this
				// row.
				researchArea.getResearch().doAction(1, researchArea, false, true);
				owner.updateAll(false);
			}
		}
	}
	void jToggleButton3_mousePressed(MouseEvent e) {
		if(jToggleButton3.isEnabled()) {
			this.getGame().playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
			WarWindow ww = researchArea.getResearch().getCountry().getGame().getWarWindow();
			ww.showYesNoDialog(Global.createLanguageMessage(100, new String[] {researchArea.getTech(1).getTranslationName(), "1"}));
			if(ww.yesNoDialog.yesSelected()) {
				// Code 2 selects the technology at index 1, the second row.
				researchArea.getResearch().doAction(2, researchArea, false, true);
				owner.updateAll(false);
			}
		}
	}
	void jToggleButton4_mousePressed(MouseEvent e) {
		if(jToggleButton4.isEnabled()) {
			this.getGame().playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
			WarWindow ww = researchArea.getResearch().getCountry().getGame().getWarWindow();
			ww.showYesNoDialog(Global.createLanguageMessage(100, new String[] {researchArea.getTech(2).getTranslationName(), "1"}));
			if(ww.yesNoDialog.yesSelected()) {
				// Code 3 selects the technology at index 2, the third row.
				researchArea.getResearch().doAction(3, researchArea, false, true);
				owner.updateAll(false);
			}
		}
	}

}
