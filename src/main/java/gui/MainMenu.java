/*
 * Builds the game's start screen and routes each menu choice into the game. Construction creates
 * the shared Game together with its war window, setup panels, mode-selection panel, file chooser
 * and order thread. It then lays out a column of toggle buttons whose clicks reach the handlers
 * below through small adapter classes. A handler either shows another panel on TheScreen, starts a
 * game directly, or goes through loadGame, which runs the file chooser, loads through Game and
 * then starts play or opens the setup panel. reset puts the menu back to its idle look after a
 * load.
 */
package gui;

import game.Game;
import game.Global;
import game.OrderThread;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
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
import java.awt.event.MouseEvent;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class MainMenu extends BackgroundPanel
{

	private static final long serialVersionUID = 24;

	/**
	 * Shown while a load or tutorial start runs; loadGame puts the default cursor back when it
	 * finishes.
	 */
	Cursor busyCursor = Toolkit.getDefaultToolkit().createCustomCursor(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cursor_busy.png"), new Point(0, 0), "circle");
	int textSize = 24;
	int largeTextSize = 28;

	/**
	 * Text color for unselected buttons: white at alpha 63 of 255, about a quarter opaque.
	 */
	Color button = new Color(255, 255, 255, 63);
	Color selectedButton = Color.white;

	Credits credits;
	Game game;
	WarWindow warWindow;
	TheScreen theScreen;

	GameModeSelection2 gameModeSelection;

	MyJFileChooser myJFileChooser;

	GameSetupPanel gameSetupPanel;
	PickSidePanel pickSidePanel;
	TcpIpSetupPanel tcpIpSetupPanel;
	ScenarioSelectionPanel scenarioSelectionPanel;

	/**
	 * Off by default, which keeps jButton20 out of the layout built in jbInit.
	 */
	boolean showSettingsButton = false;

	JPanel jPanel1;
	BorderLayout borderLayout1 = new BorderLayout();
	JToggleButton jButton1 = new MyJToggleButton(Global.getMessage(43), new Font(Global.bigFontName1, Font.PLAIN, textSize), button, selectedButton, largeTextSize);
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JToggleButton jButton2 = new MyJToggleButton(Global.getMessage(49), new Font(Global.bigFontName1, Font.PLAIN, textSize), button, selectedButton, largeTextSize);
	JToggleButton jButton4 = new MyJToggleButton(Global.getMessage(45), new Font(Global.bigFontName1, Font.PLAIN, textSize), button, selectedButton, largeTextSize);
	JToggleButton jButton5 = new MyJToggleButton(Global.getMessage(44), new Font(Global.bigFontName1, Font.PLAIN, textSize), button, selectedButton, largeTextSize);
	JToggleButton jButton6 = new MyJToggleButton(Global.getMessage(46), new Font(Global.bigFontName1, Font.PLAIN, textSize), button, selectedButton, largeTextSize);
	JToggleButton jButton3 = new MyJToggleButton(Global.getMessage(48), new Font(Global.bigFontName1, Font.PLAIN, textSize), button, selectedButton, largeTextSize);
	JToggleButton jButton20 = new MyJToggleButton(Global.getMessage(1308), new Font(Global.bigFontName1, Font.PLAIN, textSize), button, selectedButton, largeTextSize);
	JToggleButton jToggleButton3 = new MyJToggleButton(Global.getMessage(47), new Font(Global.bigFontName1, Font.PLAIN, textSize), button, selectedButton, largeTextSize);
	JPanel jPanel2 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel jPanel3 = new JPanel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();

	public MainMenu(TheScreen theScr, Image image)
	{
		super(image);

		// A stored 0 means the tutorial has never been started, and its button is then rebuilt
		// with red as the unselected color. This must happen before jbInit, which sets up
		// listeners on and lays out whatever object the field holds at that moment.
		int hasRunTutorial = Global.SETTINGS_DATA.getVal("HAS_RUN_TUTORIAL");

		if (hasRunTutorial == 0)
		{
			jToggleButton3 = new MyJToggleButton(Global.getMessage(47), new Font(Global.bigFontName1, Font.PLAIN, textSize), Color.red, selectedButton, largeTextSize);
		}

		theScreen = theScr;
		try
		{
			// Exceptions from building the panels are printed, not rethrown, so construction
			// completes even if the menu is only partly built.
			jbInit();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		this.setCursor(Cursor.getDefaultCursor());
		// The collaborators are created before the buttons because the version label and every
		// handler read game and the panels. setMainMenu hands Game a reference back to this menu.
		game = new Game(theScreen);
		game.setMainMenu(this);
		warWindow = new WarWindow(theScreen, game);
		credits = new Credits(theScreen, this, null);
		gameSetupPanel = new GameSetupPanel(game);
		tcpIpSetupPanel = new TcpIpSetupPanel(game);
		pickSidePanel = new PickSidePanel(game);
		scenarioSelectionPanel = new ScenarioSelectionPanel(game);

		gameModeSelection = new GameModeSelection2(theScreen, game, gameSetupPanel, "PICK GAME MODE", "HOTSEAT", "PBEM", "TCP/IP");

		myJFileChooser = new MyJFileChooser();
		// The order thread is built with the game and then given to it, so each holds the other.
		OrderThread orderThread = new OrderThread(game);
		game.setOrderThread(orderThread);
		jPanel1 = new JPanel();
		this.setLayout(borderLayout1);
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(1024, 768));
		jPanel1.setLayout(gridBagLayout1);

		jButton1.setMaximumSize(new Dimension(220, 15));
		jButton1.setMinimumSize(new Dimension(220, 21));
		jButton1.setOpaque(false);
		jButton1.setPreferredSize(new Dimension(320, 34));
		jButton1.setRequestFocusEnabled(false);
		jButton1.setBorderPainted(false);
		jButton1.setContentAreaFilled(false);

		jButton1.addMouseListener(new MainMenu_jButton1_mouseAdapter(this));
		jButton1.addActionListener(new MainMenu_jButton1_actionAdapter(this));

		jButton2.setMaximumSize(new Dimension(220, 15));
		jButton2.setMinimumSize(new Dimension(220, 21));
		jButton2.setOpaque(false);
		jButton2.setPreferredSize(new Dimension(320, 34));
		jButton2.setRequestFocusEnabled(false);
		jButton2.setBorderPainted(false);
		jButton2.setContentAreaFilled(false);
		jButton2.addMouseListener(new MainMenu_jButton2_mouseAdapter(this));
		jButton2.addActionListener(new MainMenu_jButton2_actionAdapter(this));

		jButton4.setMaximumSize(new Dimension(220, 15));
		jButton4.setMinimumSize(new Dimension(220, 21));
		jButton4.setOpaque(false);
		jButton4.setPreferredSize(new Dimension(320, 34));
		jButton4.setRequestFocusEnabled(false);
		jButton4.setBorderPainted(false);
		jButton4.setContentAreaFilled(false);
		jButton4.addMouseListener(new MainMenu_jButton4_mouseAdapter(this));
		jButton4.addActionListener(new MainMenu_jButton4_actionAdapter(this));

		jButton5.setMaximumSize(new Dimension(220, 15));
		jButton5.setMinimumSize(new Dimension(220, 21));
		jButton5.setOpaque(false);
		jButton5.setPreferredSize(new Dimension(320, 34));
		jButton5.setRequestFocusEnabled(false);
		jButton5.setActionCommand("Load Game");
		jButton5.setBorderPainted(false);
		jButton5.setContentAreaFilled(false);
		jButton5.addMouseListener(new MainMenu_jButton5_mouseAdapter(this));
		jButton5.addActionListener(new MainMenu_jButton5_actionAdapter(this));

		jButton6.setMaximumSize(new Dimension(220, 15));
		jButton6.setMinimumSize(new Dimension(220, 21));
		jButton6.setOpaque(false);
		jButton6.setPreferredSize(new Dimension(320, 34));
		jButton6.setRequestFocusEnabled(false);
		jButton6.setBorderPainted(false);
		jButton6.setContentAreaFilled(false);
		jButton6.addMouseListener(new MainMenu_jButton6_mouseAdapter(this));
		jButton6.addActionListener(new MainMenu_jButton6_actionAdapter(this));
		this.setMinimumSize(new Dimension(1024, 768));
		this.setPreferredSize(new Dimension(1024, 768));

		jButton3.setOpaque(false);
		jButton3.setPreferredSize(new Dimension(320, 34));
		jButton3.setRequestFocusEnabled(false);
		jButton3.setBorderPainted(false);
		jButton3.setContentAreaFilled(false);
		jButton3.addMouseListener(new MainMenu_jButton3_mouseAdapter(this));
		jButton3.addActionListener(new MainMenu_jButton3_actionAdapter(this));

		jButton20.setOpaque(false);
		jButton20.setPreferredSize(new Dimension(320, 34));
		jButton20.setRequestFocusEnabled(false);
		jButton20.setBorderPainted(false);
		jButton20.setContentAreaFilled(false);
		jButton20.addMouseListener(new MainMenu_jButton20_mouseAdapter(this));
		jButton20.addActionListener(new MainMenu_jButton20_actionAdapter(this));

		jToggleButton3.setOpaque(false);
		jToggleButton3.setPreferredSize(new Dimension(320, 34));
		jToggleButton3.setRequestFocusEnabled(false);
		jToggleButton3.setBorderPainted(false);
		jToggleButton3.setContentAreaFilled(false);
		jToggleButton3.addMouseListener(new MainMenu_jToggleButton3_mouseAdapter(this));
		jToggleButton3.addActionListener(new MainMenu_jToggleButton3_actionAdapter(this));
		jPanel2.setOpaque(false);
		jPanel2.setPreferredSize(new Dimension(200, 10));
		jPanel2.setLayout(gridBagLayout2);
		jPanel3.setOpaque(false);
		jPanel3.setPreferredSize(new Dimension(200, 768));
		jPanel3.setLayout(gridBagLayout3);
		jLabel1.setFont(new java.awt.Font(Global.smallFontName1, 0, 14));
		jLabel1.setForeground(Color.white);
		jLabel1.setPreferredSize(new Dimension(100, 15));
		// The version is an integer whose last two digits are the minor part: 105 gives 1 and "5",
		// padded below to 1.05, while 1234 gives 12.34.
		String ss = (game.getGameState().getVersion() % 100) + "";

		// show the minor version with two digits
		if (ss.length() == 1)
		{
			ss = "0" + ss;
		}
		jLabel1.setText(Global.createLanguageMessage(351, new String[] { (game.getGameState().getVersion() / 100) + "." + ss }));

		// Vertical order comes from gridy, not from the order of the add calls. Rows 6 to 13 hold
		// jButton1, jButton5, jButton4, jButton6, jToggleButton3, jButton3, jButton2 and, when
		// shown, jButton20. The 288-pixel top inset on the first row pushes the whole column down
		// the background image.
		jPanel1.add(jButton1, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(288, 11, 0, 0), 0, 0));
		jPanel1.add(jButton2, new GridBagConstraints(1, 12, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 5, 0, 0), 0, 0));
		jPanel1.add(jButton4, new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 5, 0, 0), 0, 0));
		jPanel1.add(jButton5, new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 5, 0, 0), 0, 0));
		jPanel1.add(jButton6, new GridBagConstraints(1, 9, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 5, 0, 0), 0, 0));
		jPanel1.add(jButton3, new GridBagConstraints(1, 11, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 5, 0, 0), 0, 0));

		if (showSettingsButton)
		{
			jPanel1.add(jButton20, new GridBagConstraints(1, 13, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 5, 0, 0), 0, 0));
		}
		jPanel1.add(jToggleButton3, new GridBagConstraints(1, 10, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 5, 0, 0), 0, 0));

		this.add(jPanel3, java.awt.BorderLayout.EAST);
		// The 740-pixel top inset puts the version label near the bottom of the 768-pixel-high
		// panel.
		jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(740, 108, 0, 0), 0, 0));
		this.add(jPanel2, java.awt.BorderLayout.WEST);
		this.add(jPanel1, java.awt.BorderLayout.CENTER);

		jButton1.setFocusable(false);
		jButton2.setFocusable(false);
		jButton3.setFocusable(false);
		jButton4.setFocusable(false);
		jButton5.setFocusable(false);
		jButton6.setFocusable(false);
		jButton20.setFocusable(false);
		// Runs once all panels exist, so the TCP/IP panel starts from its reset state.
		tcpIpSetupPanel.reset();
	}

	public GameSetupPanel getGameSetupPanel()
	{
		return gameSetupPanel;
	}

	public TcpIpSetupPanel getTcpIpSetupPanel()
	{
		return tcpIpSetupPanel;
	}

	/**
	 * Re-enables every menu button, jButton20 included even when it is not in the layout.
	 */
	public void activateMainMenu()
	{
		jButton1.setEnabled(true);
		jButton2.setEnabled(true);
		jButton3.setEnabled(true);
		jButton4.setEnabled(true);
		jButton5.setEnabled(true);
		jButton6.setEnabled(true);
		jButton20.setEnabled(true);
		jToggleButton3.setEnabled(true);
	}

	/**
	 * Passes connection progress straight to the TCP/IP setup panel.
	 */
	public void connectPhase(int phase)
	{
		tcpIpSetupPanel.connectPhase(phase);
	}

	/**
	 * Toggle buttons stay selected after a click, so each is cleared here. The cursor returns to
	 * the default, and the setup panel's options become editable again.
	 */
	public void reset()
	{
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		gameSetupPanel.reset();
		gameSetupPanel.enableDisableOptions(true);

		jButton1.setSelected(false);
		jButton2.setSelected(false);
		jButton3.setSelected(false);
		jButton4.setSelected(false);
		jButton5.setSelected(false);
		jButton6.setSelected(false);
		jButton20.setSelected(false);
		jToggleButton3.setSelected(false);
		setFullEnabled(true);
	}

	public void setFullEnabled(boolean on)
	{
		tcpIpSetupPanel.setFullEnabled(on);
	}

	public Game getGame()
	{
		return game;
	}

	/**
	 * Each repaint of the menu also asks Game to repaint its dialogs.
	 */
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		game.repaintAllDialogs();
	}

	public void repaintDialogs()
	{
		// gameModeSelection is created just before myJFileChooser in jbInit, so a non-null chooser
		// means both exist. A repaint that arrives earlier does nothing.
		if (myJFileChooser == null)
		{
			return;
		}
		myJFileChooser.repaint();
		gameModeSelection.repaint();
	}

	/**
	 * Options 1 to 4 are copied from the setup panel into the game state only while they are
	 * enabled. A TCP/IP load disables them first, so the loaded game's own settings are kept. The
	 * mode is set before the panel is refreshed and shown.
	 */
	public void showGameSetupPanel(String text, int mode)
	{
		if (gameSetupPanel.optionsEnabled())
		{
			game.getGameState().setFOW(this.getGameSetupPanel().getOption(1));
			game.getGameState().setEnd1945(this.getGameSetupPanel().getOption(2));
			game.getGameState().setRandomResearch(this.getGameSetupPanel().getOption(3));
			game.getGameState().setOilConsumption(this.getGameSetupPanel().getOption(4));
		}
		warWindow.getOptionsDialog().resetAllOptions();
		game.setGameMode(mode);
		gameSetupPanel.updateAll(text, gameSetupPanel.tab);
		theScreen.showPanel(gameSetupPanel);
	}

	void jButton1_actionPerformed(ActionEvent e)
	{
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		showGameSetupPanel("NEW GAME", Global.NEW_GAME);
	}

	void jButton2_actionPerformed(ActionEvent e)
	{
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		// Settings are saved first because System.exit ends the program at once.
		Global.SETTINGS_DATA.saveSettings();
		System.exit(0);
	}

	void jButton3_actionPerformed(ActionEvent e)
	{
		theScreen.showPanel(credits);
	}

	void jButton20_actionPerformed(ActionEvent e)
	{
		warWindow.optionsDialog.showDialog();
	}

	void jButton4_actionPerformed(ActionEvent e)
	{
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		// The mode panel opens in state 0 here, and in state 1 from jButton6.
		gameModeSelection.setState(0);
		theScreen.showPanel(gameModeSelection);
	}

	/**
	 * Maps the mode panel's selected index 0, 1 or 2 to hotseat, PBEM or TCP/IP and opens the
	 * setup panel with a matching title. Any other index does nothing.
	 */
	public void nnewMulti()
	{
		int mode = -1;
		int selected = gameModeSelection.getSelectedButton();

		if (selected == 0)
		{
			mode = Global.HOTSEAT_GAME;
			showGameSetupPanel("NEW HOTSEAT GAME", mode);
		}
		else if (selected == 1)
		{
			mode = Global.PBEM_GAME;
			showGameSetupPanel("NEW PBEM GAME", mode);
		}
		else if (selected == 2)
		{
			mode = Global.TCPIP_GAME;
			showGameSetupPanel("NEW TCP/IP GAME", mode);
		}
	}

	/**
	 * Uses the same mapping as nnewMulti, but an unmatched index leaves mode at -1 and still opens
	 * the load dialog with it.
	 */
	public void lloadMulti()
	{
		int mode = -1;
		int selected = gameModeSelection.getSelectedButton();

		if (selected == 0)
		{
			mode = Global.HOTSEAT_GAME;
		}
		else if (selected == 1)
		{
			mode = Global.PBEM_GAME;
		}
		else if (selected == 2)
		{
			mode = Global.TCPIP_GAME;
		}
		loadGame(mode, false);
	}

	public void startTCPIPGame(boolean newScenario)
	{
		// Only a new scenario is set up first; with false, setUpGame is skipped and startGame runs
		// on the current state. The war window is refreshed after the start.
		if (newScenario)
		{
			game.setUpGame();
		}
		game.startGame(newScenario);
		warWindow.updateAll(true);
	}

	void jButton5_actionPerformed(ActionEvent e)
	{
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		// The plain load button passes NEW_GAME as its mode, so a successful load starts the game
		// at once.
		loadGame(Global.NEW_GAME, false);
	}

	void jButton6_actionPerformed(ActionEvent e)
	{
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		gameModeSelection.setState(1);
		theScreen.showPanel(gameModeSelection);
	}

	/**
	 * Returns the chosen file name, or an empty string when the dialog is cancelled or fails. What
	 * follows a successful load depends on mode and scenario. A non-TCP/IP, non-scenario load
	 * starts the game. A TCP/IP load, scenario or not, goes to the setup panel with its options
	 * locked. A non-TCP/IP scenario load only returns the name, and the caller takes the next
	 * step.
	 */
	public String loadGame(int mode, boolean scenario)
	{
		String fileName = "";

		if (scenario)
		{
			// Scenario loads prepare the chooser with a fixed code in place of the mode.
			myJFileChooser.prepare(99, true);
		}
		else
		{
			myJFileChooser.prepare(mode, true);
		}
		int result = myJFileChooser.showOpenDialog(theScreen);
		boolean loadSucceeded = false;

		switch (result)
		{
			case JFileChooser.APPROVE_OPTION:
				// The busy cursor stays through game.loadGame. Both reset() and the final
				// setCursor put the default back.
				this.setCursor(busyCursor);
				fileName = myJFileChooser.getName(myJFileChooser.getSelectedFile());
				// The directory and the file name are joined with a forward slash.
				loadSucceeded = game.loadGame(mode, false, scenario, myJFileChooser.getCurrentDirectory() + "/", fileName);

				if (loadSucceeded == false)
				{
					warWindow.showOkDialog(Global.getMessage(270));
				}
				// Runs whether or not the load succeeded, so the clicked toggle button is cleared
				// either way.
				reset();
				break;

			case JFileChooser.CANCEL_OPTION:
				break;

			case JFileChooser.ERROR_OPTION:
				break;
		}

		if (loadSucceeded && (mode != Global.TCPIP_GAME) && (scenario == false))
		{
			game.startGame(false);
		}
		else if (loadSucceeded && (mode == Global.TCPIP_GAME))
		{
			// Locking the options stops showGameSetupPanel from overwriting the loaded game's
			// settings with the panel's current values.
			gameSetupPanel.enableDisableOptions(false);
			showGameSetupPanel("LOAD TCP/IP GAME", mode);
		}
		this.setCursor(Cursor.getDefaultCursor());
		return fileName;
	}

	/**
	 * A name without the .data suffix gets it appended, so campaign becomes campaign.data while
	 * turn3.data stays as it is. Cancel and error save nothing.
	 */
	public void saveGame(int mode)
	{
		myJFileChooser.prepare(mode, false);
		int result = myJFileChooser.showSaveDialog(theScreen);

		switch (result)
		{
			case JFileChooser.APPROVE_OPTION:
				String name = myJFileChooser.getName(myJFileChooser.getSelectedFile());

				if (!(name.endsWith(".data")))
				{
					name += ".data";
				}
				game.saveGame(false, false, myJFileChooser.getCurrentDirectory() + "/", name);
				break;

			case JFileChooser.CANCEL_OPTION:
				break;

			case JFileChooser.ERROR_OPTION:
				break;
		}
	}

	void jToggleButton2_actionPerformed(ActionEvent e)
	{
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		System.exit(0);
	}

	void jToggleButton1_actionPerformed(ActionEvent e)
	{
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		// Sets up a fresh game and refreshes the war window before startGame(true).
		game.setGameMode(Global.NEW_GAME);
		game.setUpGame();
		game.getWarWindow().updateAll(true);
		game.startGame(true);
	}

	/**
	 * Starts a new game with the tutorial marked active before setUpGame. The stored flag is set
	 * to 1, so the next time the menu is built the tutorial button shows its normal color.
	 */
	void jToggleButton3_actionPerformed(ActionEvent e)
	{
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		this.setCursor(busyCursor);
		game.setGameMode(Global.NEW_GAME);
		game.getGameState().getTutorial().setActive(true);
		game.setUpGame();
		game.getWarWindow().updateAll(true);
		Global.SETTINGS_DATA.setVal("HAS_RUN_TUTORIAL", 1);
		game.startGame(true);
	}

	/**
	 * The hover handlers have empty bodies; the mouse adapters forward enter and exit events to
	 * them.
	 */
	void jButton1_mouseEntered(MouseEvent e)
	{
	}

	void jButton1_mouseExited(MouseEvent e)
	{
	}

	void jButton2_mouseEntered(MouseEvent e)
	{
	}

	void jButton2_mouseExited(MouseEvent e)
	{
	}

	void jButton4_mouseEntered(MouseEvent e)
	{
	}

	void jButton4_mouseExited(MouseEvent e)
	{
	}

	void jButton5_mouseEntered(MouseEvent e)
	{
	}

	void jButton5_mouseExited(MouseEvent e)
	{
	}

	void jButton6_mouseEntered(MouseEvent e)
	{
	}

	void jButton6_mouseExited(MouseEvent e)
	{
	}

	void jButton3_mouseEntered(MouseEvent e)
	{
	}

	void jButton3_mouseExited(MouseEvent e)
	{
	}

	void jButton20_mouseEntered(MouseEvent e)
	{
	}

	void jButton20_mouseExited(MouseEvent e)
	{
	}

	void jToggleButton3_mouseEntered(MouseEvent e)
	{
	}

	void jToggleButton3_mouseExited(MouseEvent e)
	{
	}
}
