/*
 * Builds a see-through panel with two half-transparent labels above a row of seven icon-only
 * toggle buttons, and keeps the game state's allied bias matched to the selected button. Each
 * button click goes through its own adapter to a handler here, which plays a click sound and calls
 * selectButton with that button's number, 1 to 7. selectButton clears every button, selects the
 * matching one, writes the number into the game state and sets the right-hand label's text. The
 * panel is built in the constructor, which ends by selecting the bias already held in the game
 * state. enableDisableButtons switches all seven buttons together.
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
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class AdvantagePanel extends MyJPanel {
	private static final long serialVersionUID = 1L;
	/**
	 * Game whose state holds the allied bias. It is read when the panel is built and written on
	 * each selection, so it must be assigned before jbInit runs.
	 */
	Game game;
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JToggleButton jToggleButton1 = new JToggleButton();
	JToggleButton jToggleButton2 = new JToggleButton();
	JToggleButton jToggleButton3 = new JToggleButton();
	JToggleButton jToggleButton4 = new JToggleButton();
	JToggleButton jToggleButton5 = new JToggleButton();
	JToggleButton jToggleButton6 = new JToggleButton();
	JToggleButton jToggleButton7 = new JToggleButton();

	public AdvantagePanel(Game g) {
		game = g;
		// An exception during setup is printed and construction still completes, so the panel then
		// holds only what was set up before the failure.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Both labels use font size 24 when Global reports the big font as found and 20 otherwise.
		if (Global.bigFontFound())
			jLabel1.setFont(new Font(Global.bigFontName1, 0, 24));
		else
			jLabel1.setFont(new Font(Global.bigFontName1, 0, 20));
		// Alpha 127 of 255 draws the label text in roughly half-transparent white.
		jLabel1.setForeground(new Color(255, 255, 255, 127));
		jLabel1.setPreferredSize(new Dimension(151, 24));
		jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel1.setHorizontalTextPosition(SwingConstants.TRAILING);
		jLabel1.setText(Global.getMessage(314));
		this.setLayout(gridBagLayout1);
		if (Global.bigFontFound())
			jLabel2.setFont(new Font(Global.bigFontName1, 0, 24));
		else
			jLabel2.setFont(new Font(Global.bigFontName1, 0, 20));
		jLabel2.setForeground(new Color(255, 255, 255, 127));
		jLabel2.setPreferredSize(new Dimension(180, 26));
		jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel2.setHorizontalTextPosition(SwingConstants.TRAILING);
		// This starting text is the same as the bias 4 text. selectButton replaces it at the end
		// of jbInit whenever the stored bias is between 1 and 7.
		jLabel2.setText(Global.getMessage(308));
		// The preferred widths 45, 42, 34, 29, 34, 42, 45 mirror around the middle button. Borders
		// and content fill are off so only the icons show. Clicks do not take keyboard focus.
		jToggleButton1.setPreferredSize(new Dimension(45, 50));
		jToggleButton1.setRequestFocusEnabled(false);
		jToggleButton1.setBorderPainted(false);
		jToggleButton1.setContentAreaFilled(false);
		jToggleButton1.setText("");
		jToggleButton1.addActionListener(new AdvantagePanel_jToggleButton1_actionAdapter(this));
		jToggleButton2.setPreferredSize(new Dimension(42, 50));
		jToggleButton2.setRequestFocusEnabled(false);
		jToggleButton2.setBorderPainted(false);
		jToggleButton2.setContentAreaFilled(false);
		jToggleButton2.setText("");
		jToggleButton2.addActionListener(new AdvantagePanel_jToggleButton2_actionAdapter(this));
		jToggleButton3.setPreferredSize(new Dimension(34, 50));
		jToggleButton3.setRequestFocusEnabled(false);
		jToggleButton3.setBorderPainted(false);
		jToggleButton3.setContentAreaFilled(false);
		jToggleButton3.setText("");
		jToggleButton3.addActionListener(new AdvantagePanel_jToggleButton3_actionAdapter(this));
		jToggleButton4.setEnabled(true);
		jToggleButton4.setPreferredSize(new Dimension(29, 50));
		jToggleButton4.setRequestFocusEnabled(false);
		jToggleButton4.setBorderPainted(false);
		jToggleButton4.setContentAreaFilled(false);
		jToggleButton4.setText("");
		jToggleButton4.addActionListener(new AdvantagePanel_jToggleButton4_actionAdapter(this));
		jToggleButton5.setPreferredSize(new Dimension(34, 50));
		jToggleButton5.setRequestFocusEnabled(false);
		jToggleButton5.setBorderPainted(false);
		jToggleButton5.setContentAreaFilled(false);
		jToggleButton5.setText("");
		jToggleButton5.addActionListener(new AdvantagePanel_jToggleButton5_actionAdapter(this));
		jToggleButton6.setPreferredSize(new Dimension(42, 50));
		jToggleButton6.setRequestFocusEnabled(false);
		jToggleButton6.setBorderPainted(false);
		jToggleButton6.setContentAreaFilled(false);
		jToggleButton6.setText("");
		jToggleButton6.addActionListener(new AdvantagePanel_jToggleButton6_actionAdapter(this));
		jToggleButton7.setPreferredSize(new Dimension(45, 50));
		jToggleButton7.setRequestFocusEnabled(false);
		jToggleButton7.setBorderPainted(false);
		jToggleButton7.setContentAreaFilled(false);
		jToggleButton7.setText("");
		jToggleButton7.addActionListener(new AdvantagePanel_jToggleButton7_actionAdapter(this));
		setOpaque(false);
		this.setPreferredSize(new Dimension(15, 200));
		// Row 0 puts jLabel1 across columns 0 to 2 and jLabel2 across columns 3 to 6. Row 1 puts
		// the buttons in columns 0 to 6. Every button except the last has a 10 pixel right inset,
		// so the gaps fall only between buttons.
		this.add(jLabel1, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.add(jLabel2, new GridBagConstraints(3, 0, 4, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		this.add(jToggleButton1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
		this.add(jToggleButton2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
		this.add(jToggleButton3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
		this.add(jToggleButton4, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
		this.add(jToggleButton5, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
		this.add(jToggleButton6, new GridBagConstraints(5, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
		this.add(jToggleButton7, new GridBagConstraints(6, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Each button gets normal, rollover (_hig), selected (_sel) and disabled (_dis) images.
		// Buttons 1 to 3 use axis images 3, 2 and 1, button 4 the neutral set, and buttons 5 to 7
		// allies images 1, 2 and 3, so the outer buttons carry the level 3 images.
		jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_axis_3.png")));
		jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_axis_3_hig.png")));
		jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_axis_3_sel.png")));
		jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_axis_3_dis.png")));
		jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_axis_2.png")));
		jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_axis_2_hig.png")));
		jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_axis_2_sel.png")));
		jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_axis_2_dis.png")));
		jToggleButton3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_axis_1.png")));
		jToggleButton3.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_axis_1_hig.png")));
		jToggleButton3.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_axis_1_sel.png")));
		jToggleButton3.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_axis_1_dis.png")));
		jToggleButton4.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_neut.png")));
		jToggleButton4.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_neut_hig.png")));
		jToggleButton4.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_neut_sel.png")));
		jToggleButton4.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_neut_dis.png")));
		jToggleButton5.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_allies_1.png")));
		jToggleButton5.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_allies_1_hig.png")));
		jToggleButton5.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_allies_1_sel.png")));
		jToggleButton5.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_allies_1_dis.png")));
		jToggleButton6.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_allies_2.png")));
		jToggleButton6.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_allies_2_hig.png")));
		jToggleButton6.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_allies_2_sel.png")));
		jToggleButton6.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_allies_2_dis.png")));
		jToggleButton7.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_allies_3.png")));
		jToggleButton7.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_allies_3_hig.png")));
		jToggleButton7.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_allies_3_sel.png")));
		jToggleButton7.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "adv_allies_3_dis.png")));
		// This runs last so every button and its icons exist before one is selected. A stored bias
		// outside 1 to 7 leaves no button selected and the label at message 308.
		selectButton(game.getGameState().getAlliedBias());
	}
	
	/**
	 * All seven buttons take the same flag. Disabled buttons show their _dis icons, and their
	 * selected state is not changed.
	 */
	public void enableDisableButtons(boolean enabled) {
		jToggleButton1.setEnabled(enabled);
		jToggleButton2.setEnabled(enabled);
		jToggleButton3.setEnabled(enabled);
		jToggleButton4.setEnabled(enabled);
		jToggleButton5.setEnabled(enabled);
		jToggleButton6.setEnabled(enabled);
		jToggleButton7.setEnabled(enabled);
	}

	/**
	 * Maps bias 1 to 7 onto the button with the same number. Any other value only clears all
	 * buttons and leaves the label and the game state unchanged. The buttons are not in a
	 * ButtonGroup, so only the clearing here keeps a single button selected. A click on an already
	 * selected button toggles it off, and its handler then selects it again through this method.
	 * setSelected does not fire action events, so this method does not loop back through the
	 * adapters.
	 */
	public void selectButton(int bias) {
		// deselect all buttons first
		jToggleButton1.setSelected(false);
		jToggleButton2.setSelected(false);
		jToggleButton3.setSelected(false);
		jToggleButton4.setSelected(false);
		jToggleButton5.setSelected(false);
		jToggleButton6.setSelected(false);
		jToggleButton7.setSelected(false);
		// Buttons at the same distance from the middle share a first message: 1 and 7 use 311, 2
		// and 6 use 310, 3 and 5 use 309. Buttons 1 to 3 add message 301 and buttons 5 to 7 add
		// message 307. For example, bias 6 gives message 310, a space, then message 307, while
		// bias 4 gives message 308 alone.
		switch (bias) {
		case 1:
			jToggleButton1.setSelected(true);
			// The bias is written back even when jbInit passes in the value just read, so the game
			// state always matches the selected button.
			game.getGameState().setAlliedBias(1);
			jLabel2.setText(Global.getMessage(311) + " " + Global.getMessage(301));
			break;
		case 2:
			jToggleButton2.setSelected(true);
			game.getGameState().setAlliedBias(2);
			jLabel2.setText(Global.getMessage(310) + " " + Global.getMessage(301));
			break;
		case 3:
			jToggleButton3.setSelected(true);
			game.getGameState().setAlliedBias(3);
			jLabel2.setText(Global.getMessage(309) + " " + Global.getMessage(301));
			break;
		case 4:
			jToggleButton4.setSelected(true);
			game.getGameState().setAlliedBias(4);
			jLabel2.setText(Global.getMessage(308));
			break;
		case 5:
			jToggleButton5.setSelected(true);
			game.getGameState().setAlliedBias(5);
			jLabel2.setText(Global.getMessage(309) + " " + Global.getMessage(307));
			break;
		case 6:
			jToggleButton6.setSelected(true);
			game.getGameState().setAlliedBias(6);
			jLabel2.setText(Global.getMessage(310) + " " + Global.getMessage(307));
			break;
		case 7:
			jToggleButton7.setSelected(true);
			game.getGameState().setAlliedBias(7);
			jLabel2.setText(Global.getMessage(311) + " " + Global.getMessage(307));
			break;
		}
	}

	/**
	 * Each of the seven handlers plays click.wav from the sound path and then selects its own
	 * button number. The arguments 0 and false are passed unchanged to playSoundSimultaneously.
	 */
	void jToggleButton1_actionPerformed(ActionEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		selectButton(1);
	}

	void jToggleButton2_actionPerformed(ActionEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		selectButton(2);
	}

	void jToggleButton3_actionPerformed(ActionEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		selectButton(3);
	}

	/**
	 * The middle button selects bias 4, whose label text has no second message.
	 */
	void jToggleButton4_actionPerformed(ActionEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		selectButton(4);
	}

	void jToggleButton5_actionPerformed(ActionEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		selectButton(5);
	}

	void jToggleButton6_actionPerformed(ActionEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		selectButton(6);
	}

	/**
	 * The last button selects bias 7, the allies level 3 end of the row.
	 */
	void jToggleButton7_actionPerformed(ActionEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		selectButton(7);
	}
}
