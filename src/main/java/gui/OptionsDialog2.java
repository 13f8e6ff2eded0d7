/*
 * A modal, borderless panel of game options drawn over a background image. When it is built, it
 * reads six on/off settings from Global.SETTINGS_DATA, shows them as icon toggles, and pushes them
 * into the Game. Each toggle's mouse-release handler plays a click, sends the new state to the
 * Game and calls updateAll. updateAll recolors the labels and writes the Game's current values
 * back into SETTINGS_DATA. Three text buttons save the game, quit to the main menu after a yes/no
 * prompt, or save settings and end the process after a prompt. The accept button, the Enter key
 * and a declined prompt each hide the dialog, select button 99 on warWindow.buttonPanel2 and clear
 * the Game's busy flag.
 */
package gui;

import game.AI;
import game.Game;
import game.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class OptionsDialog2 extends MyJDialog {
	
	/**
	 * Fixed serialization id inherited from the Swing dialog hierarchy; the dialog is never
	 * serialized in the code shown.
	 */
	private static final long serialVersionUID = 34L;
	/**
	 * Gate read by requestRepaint; jButton3_mouseReleased clears it for the length of a save and
	 * sets it again afterwards.
	 */
	boolean allowRepaint = true;
	/**
	 * Game handed in by the constructor; used for sounds, game mode and the main menu, and read
	 * back in updateAll when the settings are written.
	 */
	Game game;
    /**
     * Both sizes are read by the MyJToggleButton field initializers below. Instance initializers
     * run in textual order, so these fields must stay declared above those buttons.
     */
    int textSize = 24;
    int largeTextSize = 24;
    /**
     * Unselected color: white at alpha 178 of 255, so the background shows through. It is also the
     * text color of any option label whose toggle is off.
     */
    Color button = new Color(255, 255, 255, 178);
	/**
	 * Opaque white, applied by updateAll to an option label whose toggle is on.
	 */
	Color selectedButton = Color.white;
	/**
	 * While false, jToggleButton10 and jLabel5 are never styled, added to a panel or read, and
	 * updateAll never writes WINDOWED_MODE.
	 */
	boolean allowFullscreenChoice = false;
	TheScreen theScreen;
	WarWindow warWindow;
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Created in the constructor rather than here, because it needs the background path from
	 * Global; updateAll later swaps its image to match whose turn it is.
	 */
	BackgroundPanel jPanel1;
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new MyJPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JToggleButton jToggleButton7 = new JToggleButton();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	/**
	 * Text button in row 2 of jPanel6; its mouse-release handler asks for confirmation, then saves
	 * settings and ends the process.
	 */
	JToggleButton jToggleButton6 = new MyJToggleButton(Global.getMessage(52), 
			new Font(Global.bigFontName1, Font.PLAIN, textSize), button, selectedButton, largeTextSize);
	/**
	 * Text button in row 0 of jPanel6 that saves the game; it starts disabled and updateAll
	 * enables it only outside PBEM games and on the player's turn.
	 */
	JToggleButton jButton3 = new MyJToggleButton(Global.getMessage(50), 
			new Font(Global.bigFontName1, Font.PLAIN, textSize), button, selectedButton, largeTextSize);
	/**
	 * Text button in row 1 of jPanel6 that leads, after a yes/no prompt, back to the main menu.
	 */
	JToggleButton jButton2 = new MyJToggleButton(Global.getMessage(51), 
			new Font(Global.bigFontName1, Font.PLAIN, textSize), button, selectedButton, largeTextSize);
	JPanel jPanel8 = new JPanel();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	JToggleButton jToggleButton8 = new JToggleButton();
	JLabel jLabel2 = new JLabel();
	JToggleButton jToggleButton9 = new JToggleButton();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JToggleButton jToggleButton10 = new JToggleButton();
	JToggleButton jToggleButton11 = new JToggleButton();
	JToggleButton jToggleButton12 = new JToggleButton();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JToggleButton jToggleButton1 = new JToggleButton();
	JLabel jLabel8 = new JLabel();
	JToggleButton jToggleButton2 = new JToggleButton();
	JLabel jLabel9 = new JLabel();
	
	/**
	 * Stores the game, its war window and the parent screen before building the components,
	 * because jbInit reads warWindow and game.
	 */
	public OptionsDialog2(TheScreen parent, Game game) {
		super(parent);
		this.game = game;
		warWindow = game.getWarWindow();
		theScreen = parent;
		// Starts on the axis background; updateAll replaces it if it is not the axis side's turn.
		jPanel1 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_options_axis.png"));
		try {
			// Any exception from building the UI is printed and swallowed, so the dialog can still
			// be returned half built.
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the fixed 594 by 544 layout: a 90-pixel spacer on top, the accept button along the
	 * bottom, and a 284-pixel column on the west. That column stacks three text buttons, a group
	 * of two toggles for sound effects and music, and a group for the map and tooltip options. It
	 * ends by syncing saved settings into the game.
	 */
	private void jbInit() throws Exception {
		setModal(true);
		setLocation(215, 42);
		setSize(594, 544);
		// Undecorated with a fixed position and size, so there is no title bar to close it; the
		// accept button, Enter and the text buttons are the only ways out.
		setUndecorated(true);
		this.addMouseListener(new OptionsDialog2_this_mouseAdapter(this));
		this.addWindowListener(new OptionsDialog2_this_windowAdapter(this));
		// The dialog itself listens for keys; this_windowActivated requests focus so that Enter
		// reaches this_keyPressed.
		this.addKeyListener(new OptionsDialog2_this_keyAdapter(this));
		getContentPane().setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setLayout(gridBagLayout1);
		jPanel3.setOpaque(false);
		jPanel3.setPreferredSize(new Dimension(10, 90));
		jPanel3.setRequestFocusEnabled(true);
		jPanel3.setLayout(gridBagLayout3);
		jPanel4.setOpaque(false);
		jPanel4.setPreferredSize(new Dimension(10, 62));
		jPanel4.setLayout(gridBagLayout2);
		jPanel5.setOpaque(false);
		jPanel5.setPreferredSize(new Dimension(284, 10));
		jPanel5.setLayout(borderLayout3);
		jToggleButton7.setPreferredSize(new Dimension(54, 54));
		jToggleButton7.setRequestFocusEnabled(false);
		jToggleButton7.setBorderPainted(false);
		jToggleButton7.setContentAreaFilled(false);
		jToggleButton7.setText("");
		// This accept button is the only component wired through an action adapter that does work;
		// the other buttons act on mouse release.
		jToggleButton7.addActionListener(new OptionsDialog2_jToggleButton7_actionAdapter(this));
		jPanel6.setOpaque(false);
		jPanel6.setPreferredSize(new Dimension(10, 130));
		jPanel6.setLayout(gridBagLayout4);
		jPanel7.setOpaque(false);
		jPanel7.setPreferredSize(new Dimension(0, 100));
		jPanel7.setRequestFocusEnabled(true);
		jPanel7.setLayout(gridBagLayout6);
		jToggleButton6.setDebugGraphicsOptions(0);
		jToggleButton6.setPreferredSize(new Dimension(250, 26));
		jToggleButton6.setRequestFocusEnabled(false);
		jToggleButton6.setBorderPainted(false);
		jToggleButton6.setContentAreaFilled(false);
		jToggleButton6.setHorizontalAlignment(SwingConstants.LEADING);
		jToggleButton6.addMouseListener(new OptionsDialog2_jToggleButton6_mouseAdapter(this));
		jToggleButton6.addActionListener(new OptionsDialog2_jToggleButton6_actionAdapter(this));
		jToggleButton6.addActionListener(new OptionsDialog2_jToggleButton6_actionAdapter(this));
		jButton3.setEnabled(false);
		jButton3.setPreferredSize(new Dimension(250, 26));
		jButton3.setRequestFocusEnabled(false);
		jButton3.setBorderPainted(false);
		jButton3.setContentAreaFilled(false);
		jButton3.setHorizontalAlignment(SwingConstants.LEADING);
		jButton3.addMouseListener(new OptionsDialog2_jButton3_mouseAdapter(this));
		jButton3.addActionListener(new OptionsDialog2_jButton3_actionAdapter(this));
		jButton3.addActionListener(new OptionsDialog2_jButton3_actionAdapter(this));
		jButton2.setPreferredSize(new Dimension(250, 26));
		jButton2.setRequestFocusEnabled(false);
		jButton2.setBorderPainted(false);
		jButton2.setContentAreaFilled(false);
		jButton2.setFocusPainted(false);
		jButton2.setHorizontalAlignment(SwingConstants.LEADING);
		jButton2.addMouseListener(new OptionsDialog2_jButton2_mouseAdapter(this));
		jButton2.addActionListener(new OptionsDialog2_jButton2_actionAdapter(this));
		jButton2.addActionListener(new OptionsDialog2_jButton2_actionAdapter(this));
		jPanel8.setLayout(gridBagLayout5);
		jLabel1.setFont(new Font(Global.bigFontName1, Font.PLAIN, 24));
		jLabel1.setForeground(new Color(255, 255, 255, 178));
		jLabel1.setPreferredSize(new Dimension(210, 21));
		jLabel1.setHorizontalTextPosition(SwingConstants.TRAILING);
		jLabel1.setText(Global.getMessage(58));
		jToggleButton8.setPreferredSize(new Dimension(10, 18));
		jToggleButton8.setRequestFocusEnabled(false);
		jToggleButton8.setBorderPainted(false);
		jToggleButton8.setContentAreaFilled(false);
		// This initial selection is overwritten from SETTINGS_DATA near the end of jbInit, so it
		// only matters if that read is removed.
		jToggleButton8.setSelected(true);
		jToggleButton8.addMouseListener(new OptionsDialog2_jToggleButton8_mouseAdapter(this));
		jLabel2.setFont(new Font(Global.bigFontName1, Font.PLAIN, 18));
		jLabel2.setForeground(button);
		jLabel2.setPreferredSize(new Dimension(210, 18));
		jLabel2.setText(Global.getMessage(59));
		jToggleButton9.setPreferredSize(new Dimension(10, 18));
		jToggleButton9.setRequestFocusEnabled(false);
		jToggleButton9.setBorderPainted(false);
		jToggleButton9.setContentAreaFilled(false);
		jToggleButton9.setSelected(true);
		jToggleButton9.addMouseListener(new OptionsDialog2_jToggleButton9_mouseAdapter(this));
		jLabel3.setFont(new Font(Global.bigFontName1, Font.PLAIN, 18));
		jLabel3.setForeground(button);
		jLabel3.setPreferredSize(new Dimension(210, 18));
		jLabel3.setText(Global.getMessage(60));
		jLabel4.setFont(new Font(Global.bigFontName1, Font.PLAIN, 24));
		jLabel4.setForeground(new Color(255, 255, 255, 178));
		jLabel4.setPreferredSize(new Dimension(210, 21));
		jLabel4.setText(Global.getMessage(53));
		// The fullscreen toggle is styled only when the choice is allowed, and the same flag
		// guards its label, its panel slot, its icons and its use in updateAll.
		if(allowFullscreenChoice) {
			jToggleButton10.setPreferredSize(new Dimension(10, 18));
			jToggleButton10.setRequestFocusEnabled(false);
			jToggleButton10.setBorderPainted(false);
			jToggleButton10.setContentAreaFilled(false);
			jToggleButton10.setSelected(true);
			jToggleButton10.setText("");
			jToggleButton10.addMouseListener(new OptionsDialog2_jToggleButton10_mouseAdapter(this));
		}
		jToggleButton11.setPreferredSize(new Dimension(10, 18));
		jToggleButton11.setRequestFocusEnabled(false);
		jToggleButton11.setBorderPainted(false);
		jToggleButton11.setContentAreaFilled(false);
		jToggleButton11.setSelected(true);
		jToggleButton11.setText("");
		jToggleButton11.addMouseListener(new OptionsDialog2_jToggleButton11_mouseAdapter(this));
		jToggleButton12.setPreferredSize(new Dimension(10, 18));
		jToggleButton12.setRequestFocusEnabled(false);
		jToggleButton12.setBorderPainted(false);
		jToggleButton12.setContentAreaFilled(false);
		jToggleButton12.setSelected(true);
		jToggleButton12.setText("");
		jToggleButton12.addMouseListener(new OptionsDialog2_jToggleButton12_mouseAdapter(this));
		if(allowFullscreenChoice) {
			jLabel5.setFont(new Font(Global.bigFontName1, Font.PLAIN, 18));
			jLabel5.setForeground(button);
			jLabel5.setPreferredSize(new Dimension(210, 18));
			jLabel5.setText(Global.getMessage(54));
		}
		jLabel6.setFont(new Font(Global.bigFontName1, Font.PLAIN, 18));
		jLabel6.setForeground(button);
		jLabel6.setPreferredSize(new Dimension(210, 18));
		jLabel6.setText(Global.getMessage(55));
		jLabel7.setFont(new Font(Global.bigFontName1, Font.PLAIN, 18));
		jLabel7.setForeground(button);
		jLabel7.setPreferredSize(new Dimension(210, 18));
		jLabel7.setText(Global.getMessage(56));
		jPanel8.setOpaque(false);
		jPanel1.setOpaque(false);
		jPanel2.setOpaque(false);
		jToggleButton1.setPreferredSize(new Dimension(10, 18));
		jToggleButton1.setRequestFocusEnabled(false);
		jToggleButton1.setBorderPainted(false);
		jToggleButton1.setContentAreaFilled(false);
		jToggleButton1.setText("");
		jToggleButton1.addMouseListener(new OptionsDialog2_jToggleButton1_mouseAdapter(this));
		jLabel8.setFont(new Font(Global.bigFontName1, Font.PLAIN, 18));
		jLabel8.setPreferredSize(new Dimension(210, 18));
		jLabel8.setText(Global.getMessage(57));
		jToggleButton2.setPreferredSize(new Dimension(10, 18));
		jToggleButton2.setRequestFocusEnabled(false);
		jToggleButton2.setBorderPainted(false);
		jToggleButton2.setContentAreaFilled(false);
		jToggleButton2.setText("");
		jToggleButton2.addMouseListener(new OptionsDialog2_jToggleButton2_mouseAdapter(this));
		jLabel9.setFont(new Font(Global.bigFontName1, Font.PLAIN, 18));
		jLabel9.setPreferredSize(new Dimension(210, 18));
		jLabel9.setText(Global.getMessage(61));
		getContentPane().add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel1.add(jPanel3, BorderLayout.NORTH);
		jPanel1.add(jPanel4, BorderLayout.SOUTH);
		// The left inset of 520 pushes the accept button toward the right edge of the
		// 594-pixel-wide dialog.
		jPanel4.add(jToggleButton7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 520, 4, 0), 0, 0));
		jPanel1.add(jPanel5, BorderLayout.WEST);
		jPanel5.add(jPanel6, BorderLayout.NORTH);
		// Row order in jPanel6 is set by gridy: jButton3 on row 0, jButton2 on row 1 and
		// jToggleButton6 on row 2, not the order in which they are added.
		jPanel6.add(jToggleButton6, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
		jPanel6.add(jButton3, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jButton2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
		jPanel5.add(jPanel7, BorderLayout.SOUTH);
		// Heading at column 1 row 0, above the labels; the toggles sit in column 0 of rows 1 and
		// 2, and the 22-pixel bottom inset on row 2 spaces this group off from the panel edge.
		jPanel7.add(jLabel1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel7.add(jToggleButton8, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
		jPanel7.add(jLabel2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 10, 0, 0), 0, 0));
		jPanel7.add(jToggleButton9, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 0, 22, 0), 0, 0));
		jPanel7.add(jLabel3, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 10, 22, 0), 0, 0));
		jPanel5.add(jPanel8, BorderLayout.CENTER);
		// In jPanel8 the icons sit in column 0 and their labels in column 2 with a 10-pixel left
		// inset; column 1 is never used. Row 1 stays empty when the fullscreen choice is off.
		jPanel8.add(jLabel4, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		
		if (allowFullscreenChoice) jPanel8.add(jToggleButton10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
		
		jPanel8.add(jToggleButton11, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
		jPanel8.add(jToggleButton12, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
		
		if (allowFullscreenChoice) jPanel8.add(jLabel5, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 10, 0, 0), 0, 0));
		
		jPanel8.add(jLabel6, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 10, 0, 0), 0, 0));
		jPanel8.add(jLabel7, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 10, 0, 0), 0, 0));
		jPanel8.add(jToggleButton1, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
		jPanel8.add(jLabel8, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 10, 0, 0), 0, 0));
		jPanel8.add(jToggleButton2, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
		jPanel8.add(jLabel9, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 10, 0, 0), 0, 0));
		// Each toggle gets four icons (normal, rollover, selected, disabled). Swing picks among
		// them by state, so the toggles show their state through images alone with no text.
		jToggleButton7.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_54.png")));
		jToggleButton7.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_hig_54.png")));
		jToggleButton7.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_sel_54.png")));
		jToggleButton7.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_dis_54.png")));
		jToggleButton8.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox.png")));
		jToggleButton8.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_hig.png")));
		jToggleButton8.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_sel.png")));
		jToggleButton8.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_dis.png")));
		jToggleButton9.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox.png")));
		jToggleButton9.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_hig.png")));
		jToggleButton9.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_sel.png")));
		jToggleButton9.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_dis.png")));
		
		if(allowFullscreenChoice) {
			jToggleButton10.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox.png")));
			jToggleButton10.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_hig.png")));
			jToggleButton10.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_sel.png")));
			jToggleButton10.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_dis.png")));
			
		}
		
		jToggleButton11.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox.png")));
		jToggleButton11.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_hig.png")));
		jToggleButton11.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_sel.png")));
		jToggleButton11.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_dis.png")));
		jToggleButton12.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox.png")));
		jToggleButton12.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_hig.png")));
		jToggleButton12.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_sel.png")));
		jToggleButton12.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_dis.png")));
		jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox.png")));
		jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_hig.png")));
		jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_sel.png")));
		jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_dis.png")));
		jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox.png")));
		jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_hig.png")));
		jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_sel.png")));
		jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "optbox_dis.png")));
		
		// Loads the saved settings into the toggles. The four keys beginning with NO_ are read
		// through intToReverseBoolean; DARKER_MAP and COUNTERS are read through intToBoolean.
		jToggleButton11.setSelected(Global.intToReverseBoolean(Global.SETTINGS_DATA.getVal("NO_HEX_GRID")));
		jToggleButton12.setSelected(Global.intToReverseBoolean(Global.SETTINGS_DATA.getVal("NO_TOOLTIPS")));
		jToggleButton1.setSelected(Global.intToBoolean(Global.SETTINGS_DATA.getVal("DARKER_MAP")));
		jToggleButton2.setSelected(Global.intToBoolean(Global.SETTINGS_DATA.getVal("COUNTERS")));
		jToggleButton8.setSelected(Global.intToReverseBoolean(Global.SETTINGS_DATA.getVal("NO_SOUND_EFFECTS")));
		jToggleButton9.setSelected(Global.intToReverseBoolean(Global.SETTINGS_DATA.getVal("NO_MUSIC")));
		// The game must receive the loaded values before updateAll runs, because updateAll writes
		// the game's getters back into SETTINGS_DATA. With the order reversed, the game's earlier
		// values would overwrite the settings just read.
		warWindow.getGame().setHexGrid(jToggleButton11.isSelected());
		warWindow.getGame().setTooltips(jToggleButton12.isSelected());
		warWindow.getGame().setDarkOverlay(jToggleButton1.isSelected());
		warWindow.getGame().setNatoSymbols(jToggleButton2.isSelected());
		warWindow.getGame().setSoundEffectOption(jToggleButton8.isSelected());
		warWindow.getGame().setMusicOption(jToggleButton9.isSelected());
		updateAll();
	}
	
	/**
	 * Empty handler; the work for this dialog's buttons is done in the mouse-release handlers
	 * further down.
	 */
	void jButton1_actionPerformed(ActionEvent e) {
	}
	
	void jButton2_actionPerformed(ActionEvent e) {
	}
	
	void jToggleButton1_actionPerformed(ActionEvent e) {
	}
	
	/**
	 * Only Enter is handled. It runs the same close sequence as the accept button: click sound,
	 * hide, select button 99 on the war window's panel, clear the busy flag.
	 */
	void this_keyPressed(KeyEvent e) {
		int id = e.getKeyCode();
		switch(id) {
			case KeyEvent.VK_ENTER:
				game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
				setVisible(false);
				warWindow.buttonPanel2.selectButton(99);
				warWindow.getGame().setBusy(false);
				break;
		}
	}
	
	/**
	 * Pulls keyboard focus to the dialog each time it is activated, so key presses go to
	 * this_keyPressed rather than to a child component.
	 */
	void this_windowActivated(WindowEvent e) {
		requestFocus();
	}
	
	void jButton3_actionPerformed(ActionEvent e) {
	}
	
	void jToggleButton2_actionPerformed(ActionEvent e) {
	}
	
	void jToggleButton3_actionPerformed(ActionEvent e) {
	}
	
	void jToggleButton4_actionPerformed(ActionEvent e) {
	}
	
	void this_mousePressed(MouseEvent e) {
	}
	
	void jToggleButton5_actionPerformed(ActionEvent e) {
	}
	
	void jToggleButton6_actionPerformed(ActionEvent e) {
	}
	
	/**
	 * Accept button: closes the dialog, hands selection back to button 99 on the war window's
	 * panel and clears the game's busy flag so play can continue.
	 */
	void jToggleButton7_actionPerformed(ActionEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		super.setVisible(false);
		warWindow.buttonPanel2.selectButton(99);
		warWindow.getGame().setBusy(false);
	}
	
	/**
	 * Repaints only while allowRepaint is true, so calls made while a save from jButton3 is
	 * running are dropped.
	 */
	public void requestRepaint() {
		if(allowRepaint) repaint();
	}
	
	/**
	 * Pushes the toggles' current states into the game and refreshes. Unlike the tooltip handler,
	 * it sets only the tooltip flag and does not call adjustToolTipManager.
	 */
	public void resetAllOptions() {
		warWindow.getGame().setTooltips(jToggleButton12.isSelected());
		warWindow.getGame().setDarkOverlay(jToggleButton1.isSelected());
		warWindow.getGame().setNatoSymbols(jToggleButton2.isSelected());
		warWindow.getGame().setSoundEffectOption(jToggleButton8.isSelected());
		warWindow.getGame().setMusicOption(jToggleButton9.isSelected());
		warWindow.getGame().setHexGrid(jToggleButton11.isSelected());
		updateAll();
	}
	
	/**
	 * Refreshes everything that depends on game state: which controls are enabled, the background,
	 * label colors, and the settings copy. It is called after every change and before each
	 * showing. It changes SETTINGS_DATA only in memory; in the code shown, saveSettings runs only
	 * on the exit path.
	 */
	public void updateAll() {
		// On a machine spec below 2 the darker-map toggle is disabled and both it and its label
		// get the message-64 tooltip. Nothing here enables it again, so it stays disabled for the
		// dialog's lifetime.
		if(Global.getMachineSpec() < 2) {
			jToggleButton1.setEnabled(false);
			jLabel8.setToolTipText(Global.getMessage(64));
			jToggleButton1.setToolTipText(Global.getMessage(64));
		}
		setCursor(warWindow.getCursor());
		// Chooses the background from whose turn it is: the axis image for Global.AXIS, the allies
		// image for any other value.
		if(warWindow.getGame().whosTurn() == Global.AXIS) jPanel1.setbgImage(Toolkit.getDefaultToolkit()
			.getImage(Global.getBackgroundPath() + "menu_options_axis.png"));
		else jPanel1.setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_options_allies.png"));
		if (allowFullscreenChoice) {
			// Above this screen-ratio threshold the fullscreen toggle is disabled, but its
			// selection is still synced with the game's fullscreen mode.
			if (Global.SCREEN_RATIO > 991.4) jToggleButton10.setEnabled(false);
			jToggleButton10.setSelected(warWindow.getGame().getFullScreenMode());
		}
		// Saving is always off in PBEM games; in other modes it follows isPlayerTurn, so the
		// button greys out during the other side's turn.
		if (game.getGameMode() == Global.PBEM_GAME) jButton3.setEnabled(false);
		else jButton3.setEnabled(warWindow.getGame().isPlayerTurn());
		// Each option label is drawn opaque white when its toggle is selected and in the
		// translucent color otherwise, for example jLabel2 for the sound toggle.
		if(jToggleButton8.isSelected()) jLabel2.setForeground(selectedButton);
		else jLabel2.setForeground(button);
		if(jToggleButton9.isSelected()) jLabel3.setForeground(selectedButton);
		else jLabel3.setForeground(button);
		if (allowFullscreenChoice) {
			if(jToggleButton10.isSelected()) jLabel5.setForeground(selectedButton);
			else jLabel5.setForeground(button);
		}
		if(jToggleButton11.isSelected()) jLabel6.setForeground(selectedButton);
		else jLabel6.setForeground(button);
		if(jToggleButton12.isSelected()) jLabel7.setForeground(selectedButton);
		else jLabel7.setForeground(button);
		if(jToggleButton1.isSelected()) jLabel8.setForeground(selectedButton);
		else jLabel8.setForeground(button);
		if(jToggleButton2.isSelected()) jLabel9.setForeground(selectedButton);
		else jLabel9.setForeground(button);
		// The values are taken from the game's getters, not from the toggles. For example,
		// releasing jToggleButton11 as selected sets the game's hex grid to true, and this line
		// then stores reverseBooleanToInt(true) under NO_HEX_GRID.
		Global.SETTINGS_DATA.setVal("NO_HEX_GRID", Global.reverseBooleanToInt(game.getHexGrid()));
		Global.SETTINGS_DATA.setVal("NO_TOOLTIPS", Global.reverseBooleanToInt(game.getTooltips()));
		Global.SETTINGS_DATA.setVal("DARKER_MAP", Global.booleanToInt(game.getDarkOverlay()));
		Global.SETTINGS_DATA.setVal("COUNTERS", Global.booleanToInt(game.getNatoSymbols()));
		Global.SETTINGS_DATA.setVal("NO_SOUND_EFFECTS", Global.reverseBooleanToInt(game.getSoundEffect()));
		Global.SETTINGS_DATA.setVal("NO_MUSIC", Global.reverseBooleanToInt(game.getMusicOption()));
		if (allowFullscreenChoice) Global.SETTINGS_DATA.setVal("WINDOWED_MODE", Global.reverseBooleanToInt(game.getFullScreenMode()));
	}

	/**
	 * Refreshes state that may have changed since the last showing (turn, mode, settings) and
	 * resets map scrolling before showing. Because the dialog is modal, setVisible(true) blocks
	 * the caller until something hides it.
	 */
	public void showDialog() {
		updateAll();
		warWindow.getGame().resetScrolling();
		setVisible(true);
	}

	/**
	 * Quit-to-menu button. The answer is read from yesNoDialog right after show returns. On yes,
	 * the war window's panel is reset to button 99, any AI is deactivated so it stops acting, and
	 * the war window returns to the main menu before this dialog hides. On no, it runs the usual
	 * close sequence.
	 */
	void jButton2_mouseReleased(MouseEvent e) {
		// Acts only when the button is enabled, since this logic runs from a mouse listener rather
		// than an action listener.
		if(jButton2.isEnabled()) {
			game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
			warWindow.yesNoDialog.show(Global.getMessage(62));
			if(warWindow.yesNoDialog.yesSelected()) {
				warWindow.buttonPanel2.selectButton(99);
				// getAI may return null, for example when no computer opponent exists, so
				// setActive is called only on a non-null AI.
				AI ai = warWindow.getGame().getAI();
				if(ai != null) ai.setActive(false);
				warWindow.quitToMainMenu();
				setVisible(false);
			}
			else {
				setVisible(false);
				warWindow.buttonPanel2.selectButton(99);
				warWindow.getGame().setBusy(false);
			}
		}
	}

	/**
	 * Save button. It suppresses requestRepaint while the main menu saves the current game mode,
	 * then deselects the toggle so the button does not stay looking pressed. The dialog stays
	 * open.
	 */
	void jButton3_mouseReleased(MouseEvent e) {
		if(jButton3.isEnabled()) {
			allowRepaint = false;
			game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
			// The save is delegated to the main menu, with the war window's game mode passed so
			// the right kind of save is made.
			game.getMainMenu().saveGame(warWindow.getGame().getGameMode());
			jButton3.setSelected(false);
			allowRepaint = true;
		}
	}

	/**
	 * Exit button. It is not guarded by isEnabled. On yes, the in-memory settings, which updateAll
	 * keeps current, are written out before System.exit ends the JVM. On no, it runs the usual
	 * close sequence.
	 */
	void jToggleButton6_mouseReleased(MouseEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		warWindow.yesNoDialog.show(Global.getMessage(63));
		if(warWindow.yesNoDialog.yesSelected()) {
			Global.SETTINGS_DATA.saveSettings();
			System.exit(0);
		}
		else {
			setVisible(false);
			warWindow.buttonPanel2.selectButton(99);
			warWindow.getGame().setBusy(false);
		}
	}

	/**
	 * Sound-effects toggle: sends the toggle's state to the game, then updateAll recolors jLabel2
	 * and stores NO_SOUND_EFFECTS.
	 */
	void jToggleButton8_mouseReleased(MouseEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		warWindow.getGame().setSoundEffectOption(jToggleButton8.isSelected());
		updateAll();
	}

	/**
	 * Music toggle: same pattern as the sound-effects handler, feeding setMusicOption and the
	 * NO_MUSIC key through updateAll.
	 */
	void jToggleButton9_mouseReleased(MouseEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		warWindow.getGame().setMusicOption(jToggleButton9.isSelected());
		updateAll();
	}

	/**
	 * Fullscreen toggle, reachable only when allowFullscreenChoice was true at build time. It
	 * switches the parent screen's mode through Global, refreshes, and closes the dialog and
	 * clears busy instead of leaving the dialog open.
	 */
	void jToggleButton10_mouseReleased(MouseEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		warWindow.buttonPanel2.selectButton(99);
		Global.setFullScreen(theScreen, jToggleButton10.isSelected());
		updateAll();
		setVisible(false);
		warWindow.getGame().setBusy(false);
	}

	/**
	 * Hex-grid toggle: the game's hex-grid flag follows the toggle, and updateAll stores it under
	 * NO_HEX_GRID.
	 */
	void jToggleButton11_mouseReleased(MouseEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		warWindow.getGame().setHexGrid(jToggleButton11.isSelected());
		updateAll();
	}

	/**
	 * Tooltip toggle: besides the game's tooltip flag, it also calls adjustToolTipManager with the
	 * same value; jbInit and resetAllOptions set only the flag.
	 */
	void jToggleButton12_mouseReleased(MouseEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		if(jToggleButton12.isSelected()) {
			warWindow.getGame().setTooltips(true);
			warWindow.getGame().adjustToolTipManager(true);
		}
		else {
			warWindow.getGame().setTooltips(false);
			warWindow.getGame().adjustToolTipManager(false);
		}
		updateAll();
	}

	/**
	 * Darker-map toggle: sets the game's dark overlay, stored under DARKER_MAP. On low machine
	 * specs updateAll keeps this toggle disabled.
	 */
	void jToggleButton1_mouseReleased(MouseEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		warWindow.getGame().setDarkOverlay(jToggleButton1.isSelected());
		updateAll();
	}

	/**
	 * Counter toggle: sends its state to setNatoSymbols, and updateAll stores the game's value
	 * under COUNTERS.
	 */
	void jToggleButton2_mouseReleased(MouseEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		warWindow.getGame().setNatoSymbols(jToggleButton2.isSelected());
		updateAll();
	}

}
