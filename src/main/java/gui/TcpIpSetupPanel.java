/*
 * Builds the TCP/IP setup screen, where the player picks whether to host or join a network game.
 * The screen holds a read-only field with this machine's address, an editable address field for
 * joining, a connection status icon with a text label, and a time-limit panel. The constructor
 * runs jbInit once to create, size and lay out every component. Small adapter classes send button,
 * mouse and key events back to package-private handler methods here. Picking host or join on mouse
 * release tells the shared Game which role this side takes and starts its connect phase; cancel
 * resets the game and returns to the main menu.
 */
package gui;

import game.Game;
import game.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * The background image from the constructor goes to BackgroundPanel. The margin panels and the
 * layout panels jPanel5 to jPanel8 are set non-opaque so that the image shows through them.
 */
public class TcpIpSetupPanel extends BackgroundPanel
{
	private static final long serialVersionUID = 50;
	/**
	 * Shared game controller passed to the constructor. The handlers use it to set the server or
	 * client role, the target address and the connect phase, and to switch back to the main menu.
	 */
	Game game;

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	/**
	 * Host button, shown with the host images and message 454. It sits in buttonGroup1 with
	 * jToggleButton3, so at most one of the two is selected at a time.
	 */
	MyJToggleButton2 jToggleButton1 = new MyJToggleButton2();
	/**
	 * Join button, shown with the join images and message 455. Its release handler reads the
	 * address typed into jTextField2.
	 */
	MyJToggleButton2 jToggleButton3 = new MyJToggleButton2();
	JPanel jPanel8 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	/**
	 * Placed in column 0 of the bottom row. It starts disabled and has no text or icon.
	 */
	JToggleButton jToggleButton4 = new JToggleButton();
	JToggleButton jToggleButton5 = new JToggleButton(); // decline
	// (cancel) the
	// changes
	JToggleButton jToggleButton6 = new JToggleButton(); // accept the
	// changes

	ButtonGroup buttonGroup1 = new ButtonGroup();
	/**
	 * Created in jbInit and not when the fields are set up, because it needs game. Field
	 * initialisers run before the constructor body assigns game, so game would still be null
	 * there.
	 */
	TimeSystemPanel2 jPanel10;
	JLabel jLabel5 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	/**
	 * Field for this machine's own address. jbInit fills it from Global.getIP() and locks it with
	 * setTextEnabled(false).
	 */
	BackgroundTextField jTextField1 = new BackgroundTextField(null);
	/**
	 * Address to join. Its text goes to game.setConnectToIP when join is selected, and
	 * setFullEnabled switches whether it can be edited.
	 */
	BackgroundTextField jTextField2 = new BackgroundTextField(null);

	public TcpIpSetupPanel(Game g)
	{
		// The call to super must be the first statement, so the background is requested before
		// game is stored. Toolkit.getImage returns at once and loads the file lazily.
		super(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_normal.png"));
		game = g;

		// Exceptions from jbInit are printed but not thrown again, so the constructor always
		// returns, even if part of the screen was not built.
		try
		{
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Configures every component and then nests them. The panel's BorderLayout puts fixed-size
	 * transparent margins on all four sides and jPanel5 in the centre. jPanel5 holds the jPanel6
	 * grid at the top, with jPanel7 and jPanel8 (the bottom button row) below it. Icons are set
	 * after layout, and updateAll runs last to put the buttons in their starting state.
	 */
	private void jbInit() throws Exception
	{
		setCursor(Cursor.getDefaultCursor());
		jPanel10 = new TimeSystemPanel2(game);
		this.setPreferredSize(new Dimension(1024, 768));
		this.setLayout(borderLayout1);
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(10, 30));
		jPanel2.setOpaque(false);
		jPanel2.setPreferredSize(new Dimension(0, 40));
		jPanel5.setOpaque(false);
		jPanel5.setLayout(borderLayout2);
		jPanel4.setOpaque(false);
		// The east and west margins each take 210 px of the 1024 px preferred width. That leaves
		// 604 px for jPanel5, whose top grid asks for 509 px.
		jPanel4.setPreferredSize(new Dimension(210, 10));
		jPanel3.setOpaque(false);
		jPanel3.setPreferredSize(new Dimension(210, 10));
		jPanel7.setLayout(borderLayout3);
		jPanel6.setLayout(gridBagLayout1);
		jLabel1.setPreferredSize(new Dimension(128, 128));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setPreferredSize(new Dimension(128, 128));
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel3.setPreferredSize(new Dimension(116, 116));
		jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		// The button text is 40 pt when Global.bigFontFound() is true and 32 pt otherwise. The
		// same rule is repeated for jToggleButton3.
		if (Global.bigFontFound())
			jToggleButton1.setFontSize(40);
		else
			jToggleButton1.setFontSize(32);
		jToggleButton1.setForeground(Color.white);
		jToggleButton1.setPreferredSize(new Dimension(160, 100));
		// A mouse click will not give this button keyboard focus. The release handlers call
		// requestFocus on the panel instead.
		jToggleButton1.setRequestFocusEnabled(false);
		jToggleButton1.setBorderPainted(false);
		jToggleButton1.setContentAreaFilled(false);
		jToggleButton1.setHorizontalTextPosition(SwingConstants.CENTER);
		jToggleButton1.setSelected(false);
		jToggleButton1.setText(Global.getMessage(454));
		jToggleButton1
				.addMouseListener(new TcpIpSetupPanel_jToggleButton1_mouseAdapter(this));
		jToggleButton1
				.addActionListener(new TcpIpSetupPanel_jToggleButton1_actionAdapter(this));
		if (Global.bigFontFound())
			jToggleButton3.setFontSize(40);
		else
			jToggleButton3.setFontSize(32);
		jToggleButton3.setForeground(Color.white);
		jToggleButton3.setPreferredSize(new Dimension(160, 100));
		jToggleButton3.setRequestFocusEnabled(false);
		jToggleButton3.setBorderPainted(false);
		jToggleButton3.setContentAreaFilled(false);
		jToggleButton3.setHorizontalTextPosition(SwingConstants.CENTER);
		jToggleButton3.setText(Global.getMessage(455));
		jToggleButton3
				.addMouseListener(new TcpIpSetupPanel_jToggleButton3_mouseAdapter(this));
		jToggleButton3
				.addActionListener(new TcpIpSetupPanel_jToggleButton3_actionAdapter(this));
		jPanel6.setOpaque(false);
		jPanel6.setPreferredSize(new Dimension(509, 414));

		jPanel7.setOpaque(false);
		jPanel8.setOpaque(false);
		jPanel8.setPreferredSize(new Dimension(10, 80));
		jPanel8.setLayout(gridBagLayout2);
		jToggleButton4.setEnabled(false);
		jToggleButton4.setPreferredSize(new Dimension(132, 54));
		jToggleButton4.setRequestFocusEnabled(false);
		jToggleButton4.setBorderPainted(false);
		jToggleButton4.setContentAreaFilled(false);
		jToggleButton4.setText("");
		jToggleButton4
				.addActionListener(new TcpIpSetupPanel_jToggleButton4_actionAdapter(this));
		jToggleButton5.setPreferredSize(new Dimension(54, 54));
		jToggleButton5.setRequestFocusEnabled(false);
		jToggleButton5.setBorderPainted(false);
		jToggleButton5.setContentAreaFilled(false);
		jToggleButton5.setText("");
		jToggleButton5
				.addActionListener(new TcpIpSetupPanel_jToggleButton5_actionAdapter(this));
		// The accept button also starts disabled. updateAll only clears its selection and never
		// changes whether it is enabled.
		jToggleButton6.setEnabled(false);
		jToggleButton6.setPreferredSize(new Dimension(54, 54));
		jToggleButton6.setRequestFocusEnabled(false);
		jToggleButton6.setBorderPainted(false);
		jToggleButton6.setContentAreaFilled(false);
		jToggleButton6
				.addActionListener(new TcpIpSetupPanel_jToggleButton6_actionAdapter(this));
		jPanel10.setPreferredSize(new Dimension(460, 90));
		jLabel5.setFont(new java.awt.Font("Dialog", 0, 16));
		jLabel5.setForeground(Color.lightGray);
		jLabel5.setPreferredSize(new Dimension(116, 100));
		jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		// Status text under the connection icon. connectPhase replaces it with an empty string in
		// phase 0, and with message 313 plus "..." in phase 1.
		jLabel5.setText("Connect");
		jLabel5.setVerticalAlignment(SwingConstants.TOP);
		jLabel5.setVerticalTextPosition(SwingConstants.CENTER);

		jLabel7.setFont(new java.awt.Font("Arial", 0, 16));
		jLabel7.setForeground(Color.white);
		jLabel7.setPreferredSize(new Dimension(81, 24));
		jLabel7.setText(Global.getMessage(317));
		jLabel8.setFont(new java.awt.Font("Arial", 0, 16));
		jLabel8.setForeground(Color.white);
		jLabel8.setPreferredSize(new Dimension(81, 24));
		// Uses the same message as jLabel7. jLabel8 is the caption over the own-address field in
		// column 0, and jLabel7 is the caption over the join field in column 2.
		jLabel8.setText(Global.getMessage(317));
		jTextField1.setBackground(Color.orange);
		jTextField1.setFont(new java.awt.Font(Global.smallFontName1, 0, 14));
		jTextField1.setPreferredSize(new Dimension(114, 28));
		jTextField1.setRequestFocusEnabled(false);
		jTextField1.setText("");
		jTextField2.setBackground(Color.orange);
		jTextField2.setFont(new java.awt.Font(Global.smallFontName1, 0, 14));
		jTextField2.setPreferredSize(new Dimension(114, 28));
		jTextField2.setText("");
		jTextField2
				.addKeyListener(new TcpIpSetupPanel_jTextField2_keyAdapter(this));
		this.add(jPanel1, BorderLayout.NORTH);
		this.add(jPanel2, BorderLayout.SOUTH);
		this.add(jPanel3, BorderLayout.WEST);
		this.add(jPanel4, BorderLayout.EAST);
		this.add(jPanel5, BorderLayout.CENTER);
		jPanel5.add(jPanel6, BorderLayout.NORTH);
		// The jPanel6 grid has five rows. Row 0 holds jLabel2, the status icon jLabel3 and jLabel1
		// in columns 0 to 2. Row 1 holds host, the status text and join. Row 2 holds the two
		// captions. Row 3 puts the own address under host and the join address under join. Row 4
		// holds the time panel, spanning all three columns.
		jPanel6.add(jLabel1, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						20, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						20, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel3, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						20, 0, 0, 0), 0, 0));
		jPanel6
				.add(jToggleButton1, new GridBagConstraints(0, 1, 1, 1, 0.0,
						0.0, GridBagConstraints.CENTER,
						GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6
				.add(jToggleButton3, new GridBagConstraints(2, 1, 1, 1, 0.0,
						0.0, GridBagConstraints.CENTER,
						GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		jPanel6.add(jPanel10, new GridBagConstraints(0, 4, 3, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(18, 0, 0, 0), 0, 0));
		jPanel6
				.add(jLabel5, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel7, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel8, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));
		jPanel6.add(jTextField1, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));
		jPanel6.add(jTextField2, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));
		jPanel5.add(jPanel7, BorderLayout.CENTER);
		jPanel7.add(jPanel8, BorderLayout.NORTH);
		// The bottom row, from left to right, is jToggleButton4, accept (column 1, moved 230 px
		// right by its left inset) and cancel (column 2). Cancel is added before accept, but the
		// grid columns set the order.
		jPanel8.add(jToggleButton4, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel8.add(jToggleButton5, new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel8.add(jToggleButton6, new GridBagConstraints(1, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 230, 0, 0), 0, 0));
		// Each toggle gets a normal, a rollover, a selected and a disabled image. The selected
		// image stays visible while that role is the chosen one.
		jToggleButton1
				.setIcon(new ImageIcon(java.awt.Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "host.png")));
		jToggleButton1
				.setRolloverIcon(new ImageIcon(java.awt.Toolkit
						.getDefaultToolkit().getImage(
								Global.getImagePath() + "host_hig.png")));
		jToggleButton1.setSelectedIcon(new ImageIcon(java.awt.Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "host_sel.png")));
		jToggleButton1
				.setDisabledIcon(new ImageIcon(java.awt.Toolkit
						.getDefaultToolkit().getImage(
								Global.getImagePath() + "host_dis.png")));
		jToggleButton3
				.setIcon(new ImageIcon(java.awt.Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "join.png")));
		jToggleButton3.setRolloverIcon(new ImageIcon(java.awt.Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "join_hig.png")));
		jToggleButton3.setSelectedIcon(new ImageIcon(java.awt.Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "join_sel.png")));
		jToggleButton3
				.setDisabledIcon(new ImageIcon(java.awt.Toolkit
						.getDefaultToolkit().getImage(
								Global.getImagePath() + "join_dis.png")));

		jToggleButton5
				.setIcon(new ImageIcon(java.awt.Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "cancel_54.png")));
		jToggleButton5.setRolloverIcon(new ImageIcon(java.awt.Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "cancel_hig_54.png")));
		jToggleButton5.setSelectedIcon(new ImageIcon(java.awt.Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "cancel_sel_54.png")));
		jToggleButton5
				.setDisabledIcon(new ImageIcon(java.awt.Toolkit
						.getDefaultToolkit().getImage(
								Global.getImagePath() + "cancel_dis_54.png")));

		jToggleButton6
				.setIcon(new ImageIcon(java.awt.Toolkit.getDefaultToolkit()
						.getImage(Global.getImagePath() + "accept_54.png")));
		jToggleButton6.setRolloverIcon(new ImageIcon(java.awt.Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "accept_hig_54.png")));
		jToggleButton6.setSelectedIcon(new ImageIcon(java.awt.Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "accept_sel_54.png")));
		jToggleButton6
				.setDisabledIcon(new ImageIcon(java.awt.Toolkit
						.getDefaultToolkit().getImage(
								Global.getImagePath() + "accept_dis_54.png")));

		jLabel3.setIcon(new ImageIcon(java.awt.Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "connect_status_off.png")));

		jLabel1.setIcon(new ImageIcon(java.awt.Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "fe_emblem_allies.png")));
		jLabel2.setIcon(new ImageIcon(java.awt.Toolkit
				.getDefaultToolkit().getImage(
						Global.getImagePath() + "fe_emblem_axis.png")));
		// Grouping makes host and join exclusive. The release handlers also clear the other button
		// themselves.
		buttonGroup1.add(jToggleButton1);
		buttonGroup1.add(jToggleButton3);
		// The own address is filled once here and then locked. setFullEnabled changes only
		// jTextField2, never this field.
		jTextField1.setText(Global.getIP());
		jTextField1.setTextEnabled(false);
		// Puts the buttons into their starting state before the panel is first shown.
		updateAll("");
	}

	/**
	 * Returns only the status icon and text to idle (phase 0). Button selections and enabled
	 * states stay as they are.
	 */
	public void reset()
	{
		connectPhase(0);
	}
	
	/**
	 * Phase 0 shows the off icon with empty text. Phase 1 shows the gif status icon and message
	 * 313 followed by "...". Any other value changes nothing. A new ImageIcon is built on each
	 * call.
	 */
	public void connectPhase(int phase)
	{
		switch (phase)
		{
			case 0 : jLabel5.setText("");
					 jLabel3.setIcon(new ImageIcon(java.awt.Toolkit
							.getDefaultToolkit().getImage(
									Global.getImagePath() + "connect_status_off.png")));
					 break;
			case 1 : jLabel5.setText(Global.getMessage(313)+"...");
					 jLabel3.setIcon(new ImageIcon(java.awt.Toolkit
								.getDefaultToolkit().getImage(
										Global.getImagePath() + "connect_status_on2.gif")));
					 break;
		}
	}

	/**
	 * Enables or disables host, join, the join-address field and the time panel together. Cancel,
	 * accept, jToggleButton4 and the own-address field are not touched.
	 */
	public void setFullEnabled(boolean on)
	{
		jToggleButton1.setEnabled(on);
		jToggleButton3.setEnabled(on);
		jTextField2.setTextEnabled(on);
		jPanel10.setFullEnabled(on);
	}

	/**
	 * Re-enables host, join and cancel, and clears the selection of jToggleButton4, cancel and
	 * accept. It leaves the host and join selection unchanged, and it does not change whether
	 * jToggleButton4 or accept are enabled. updateUI then reapplies the look and feel to this
	 * panel.
	 */
	public void updateAll(String title)
	{
		jToggleButton1.setEnabled(true);
		jToggleButton3.setEnabled(true);
		jToggleButton5.setEnabled(true);
		jToggleButton4.setSelected(false);
		jToggleButton5.setSelected(false);
		jToggleButton6.setSelected(false);
		jTextField1.updateAll();
		jTextField2.updateAll();
		updateUI();
	}

	/**
	 * All buttons are disabled before switching to the main menu. Afterwards updateAll enables
	 * host, join and cancel again for the next visit, and the time limit goes back to none.
	 */
	void jToggleButton5_actionPerformed(ActionEvent e)
	{ // "cancel" button
		// The game and the main menu are reset first, so the main menu is already back in its
		// starting state when showPanel displays it.
		game.reset();
		game.getMainMenu().reset();
		jToggleButton1.setEnabled(false);
		jToggleButton3.setEnabled(false);
		jToggleButton4.setEnabled(false);
		jToggleButton5.setEnabled(false);
		jToggleButton6.setEnabled(false);
		game.getTheScreen().showPanel(game.getMainMenu());
		// Host, join and cancel are enabled and cleared so they work when this panel is shown again,
		// and the time limit shows the untimed game that game.reset() brought back.
		updateAll("");
		jPanel10.selectButton(5);
	}

	void jToggleButton3_actionPerformed(ActionEvent e)
	{
		
	}

	void jToggleButton2_actionPerformed(ActionEvent e)
	{
	}

	void jToggleButton7_actionPerformed(ActionEvent e)
	{
	}

	void jToggleButton8_actionPerformed(ActionEvent e)
	{
	}

	void jToggleButton9_actionPerformed(ActionEvent e)
	{
	}

	void jToggleButton10_actionPerformed(ActionEvent e)
	{
	}

	void jToggleButton11_actionPerformed(ActionEvent e)
	{
	}

	void jToggleButton12_actionPerformed(ActionEvent e)
	{
	}

	void jToggleButton13_actionPerformed(ActionEvent e)
	{
	}

	void jToggleButton14_actionPerformed(ActionEvent e)
	{
	}

	void jToggleButton15_actionPerformed(ActionEvent e)
	{
	}

	void jToggleButton16_actionPerformed(ActionEvent e)
	{
	}

	void jToggleButton1_actionPerformed(ActionEvent e)
	{
	}

	void jTextField2_keyTyped(KeyEvent e)
	{
	}

	void jToggleButton4_actionPerformed(ActionEvent e)
	{
	}

	void jToggleButton6_actionPerformed(ActionEvent e)
	{
	}

	/**
	 * Reads the join button's state after the click. If join ends up selected, it plays the click
	 * sound, moves focus to the panel, clears host, marks this side as the client, passes on the
	 * typed address and starts the connect phase. A release over a deselected join button selects
	 * it again.
	 */
	void jToggleButton3_mouseReleased(MouseEvent e)
	{
		if (jToggleButton3.isSelected())
		{
			game.playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
			// The toggles do not take focus on click, so focus is moved to the panel itself.
			requestFocus();
			jToggleButton1.setSelected(false);
			// The role and the address are set before setConnectPhase(true), so both are in place
			// when the game's connect phase begins. The address is read only at the moment of
			// selection.
			game.setServer(false);
			game.setConnectToIP(jTextField2.getText());
			game.setConnectPhase(true);
		} else if (jToggleButton3.contains(e.getPoint()))
			// a second click must not deselect the button
			jToggleButton3.setSelected ( true );
	}

	/**
	 * Follows the same steps as the join handler, but marks this side as the server and passes no
	 * address. As with join, a release over a deselected host button selects it again.
	 */
	void jToggleButton1_mouseReleased(MouseEvent e)
	{
		if (jToggleButton1.isSelected())
		{
			game.playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
			jToggleButton3.setSelected(false);
			requestFocus();
			game.setServer(true);
			game.setConnectPhase(true);
		} else if (jToggleButton1.contains(e.getPoint()))
			// a second click must not deselect the button
			jToggleButton1.setSelected(true);
	}
}
