/*
 * Sets up the game's single 1024x768 window: it preloads the splash and menu images, starts the
 * intro music, and picks borderless full-screen or a decorated window from WINDOWED_MODE. A
 * desktop pane fills the window and holds one borderless internal frame; showPanel swaps whole
 * screens inside that frame, and add places further internal frames on the modal layer above it.
 * The main menu is created last, so getMainMenu and getGame only work once the constructor has
 * finished.
 */
package gui;

import game.Game;
import game.Global;
import game.OggPlayer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

public class TheScreen extends JFrame {
	private static final long serialVersionUID = 53L;
	MainMenu mainMenu;
	LoadingScreen loadingScreen;
	Dimension size = new Dimension(1024, 768);
	JDesktopPane jPanel1 = new JDesktopPane();
	JPanel currentPanel;
	JInternalFrame firstFrame = new JInternalFrame();
	JComponent jPanel2 = null;
	BorderLayout borderLayout2 = new BorderLayout();

	//Construct the frame
	public TheScreen() {
		readImages();
		loadingScreen = new LoadingScreen();
		loadingScreen.setActive(true);
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception {
		OggPlayer op = new OggPlayer(1, false);
		op.start();
		this.setResizable(false);
		// WINDOWED_MODE 0 gives an undecorated window of exactly 1024x768. Any other value gives a
		// decorated window 20 px taller, centred on the screen.
		if(Global.SETTINGS_DATA.getVal("WINDOWED_MODE") == 0){
			this.setSize(size);
			this.setUndecorated(true);
		}else{
			this.setSize(size.width, size.height + 20);
			this.setLocationRelativeTo(null);
		}
		this.addWindowStateListener(new TheScreen_this_windowStateAdapter(this));
		this.addWindowListener(new TheScreen_this_windowAdapter(this));
		jPanel1.setMinimumSize(size);
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(size);
		firstFrame.setBorder(BorderFactory.createEmptyBorder());
		firstFrame.setSize(size);
		firstFrame.setVisible(true);
		jPanel1.add(firstFrame);
		// The content pane of the first frame is the container that showPanel and showCurrentPanel
		// replace.
		jPanel2 = (JComponent) firstFrame.getContentPane();
		jPanel2.setLayout(borderLayout2);
		this.setContentPane(jPanel1);
		
		op.addSound(new File(Global.getSoundPath() + "intro_music.ogg"));
		// A black screen is shown before the window becomes visible, and the loading screen
		// replaces it afterwards.
		showPanel(new BlackScreen());
		if(Global.SETTINGS_DATA.getVal("WINDOWED_MODE") == 0){
			Global.setFullScreen(this, true);
		}else{
			setVisible(true);
		}
		showPanel(loadingScreen);
		mainMenu = new MainMenu(this, Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "main_menu.png"));
	}
	
	public LoadingScreen getLoadingScreen(){
		return loadingScreen;
	}
	
	public void add(JInternalFrame f){
		f.setBorder(BorderFactory.createEmptyBorder());
		f.setVisible(true);
		// MODAL_LAYER sits above the default layer that holds firstFrame, so frames added here
		// cover the current screen.
		jPanel1.add(f, JLayeredPane.MODAL_LAYER);
	}
	
	/**
	 * Replaces the shown screen with jf and remembers it, so showCurrentPanel can show it again
	 * later.
	 */
	public void showPanel(JPanel jf){
		jPanel2.removeAll();
		jPanel2.add(jf, BorderLayout.CENTER);
		jPanel2.updateUI();
		jf.requestFocus();
		currentPanel = jf;
	}
	
	public JPanel getCurrentPanel(){
		return currentPanel;
	}
	
	/**
	 * Needs an earlier showPanel call, otherwise currentPanel is still null.
	 */
	public void showCurrentPanel(){
		jPanel2.removeAll();
		jPanel2.add(currentPanel, BorderLayout.CENTER);
		jPanel2.updateUI();
		currentPanel.requestFocus();
	}
	
	public Game getGame(){
		return mainMenu.getGame();
	}
	
	public MainMenu getMainMenu(){
		return mainMenu;
	}
	
	public void readImages(){
		// Blocks until every image is loaded. For example, with SPLASHES_EXTRA_PAGES = 2 it loads
		// splash1.png to splash5.png plus the title and menu backgrounds, all under tracker id 0.
		// An interrupt ends the wait early and is ignored.
		MediaTracker tracker = new MediaTracker(this);
		// Preload the splashes, the titlescreen and the main menu background
		int k = Global.SETTINGS_DATA.getVal("SPLASHES_EXTRA_PAGES");
		for(int i=0; i<3+k; ++i)
			tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "splash" + (i + 1) + ".png"), 0);
		tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "titlescreen.png"), 0);
		tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "main_menu.png"), 0);
		try{
			tracker.waitForAll();
		}catch(InterruptedException e){}		
	}

	/**
	 * These window event handlers, reached through the adapter classes, have empty bodies.
	 */
	void this_windowStateChanged(WindowEvent e) {
	}

	void this_windowActivated(WindowEvent e) {
	}

	void this_windowDeactivated(WindowEvent e) {
	}

}
