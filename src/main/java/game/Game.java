package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.unit.Unit;
import gui.MainMenu;
import gui.TheScreen;
import gui.VictoryPanel;
import gui.WarWindow;

import java.awt.Color;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.Renderer;
import javax.swing.ToolTipManager;

// This file shows part of the class Game. This part holds the fields, the constructor that sets up
// the countries and sound players, and the accessors, settings and fog-of-war routines.
// Members used here but declared elsewhere in the class:
//   public void spotAroundUnit(Unit u)
//   public void spotAroundHex(int hex, int movesLeft, int landSpotting, int seaSpotting)
//   public boolean notNeutralHex(Hex h)
//   public boolean getTooltips()
//   public void setTimeSystem(boolean noTimeLimit, int timePerTurn)
//   public int playerSide()
//   public int opponentSide()
//   public int whosTurn()
//   public void saveGame(boolean defaultSave, boolean isScenario, String paramPath, String fileName)
//   public boolean loadGame(int gameMode, boolean defaultSave, boolean isScenario, String paramPath, String fileName)
//   public void resetScrolling()
//   public int shortestPath(int hex1, int hex2)
//   private void createMap()
//   public void createScenarios()
public class Game extends XThread implements Serializable {

	/**
	 * Changing this value makes objects serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 69L;

    boolean startGame = false;
    /**
     * GregorianCalendar months are zero-based, so the month argument 5 is the sixth month. The
     * same applies to every date passed to Country below.
     */
    GregorianCalendar endDate = new GregorianCalendar(1945,5,1);
    String modName = "ww2";
    TheScreen theScreen;
    ToolTipManager tooltipManager;
    Renderer renderer;
    ClientServer clientServer;
    Chat chat;
    SoundPlayer clickSoundPlayer;
    SoundPlayer moveSoundPlayer;
    SoundPlayer moveSoundPlayer2;
    SoundPlayer attackSoundPlayer;
    SoundPlayer planeSoundPlayer;
    OggPlayer musicSoundPlayer;
    Clock clock;
    OrderThread orderThread;
    ChatMessages chatMessages;
    AI ai;
    boolean outOfMemory = false;
    boolean closeDialogsRequested = false;
    boolean active = false;
    FileWriter fw = null;
    BufferedWriter bw = null;
    PrintWriter outFile = null;
    private FileReader fileReader;
    private BufferedReader inFile;
    private StringTokenizer stringTokenizer;
    WarWindow warWindow;
    MainMenu mainMenu;
    VictoryPanel victoryPanel;
    Mover mover;
    GameState gameState = new GameState();
    Country[] country;
    Hex[] hex;
    TimeSystem timeSystem;
    GregorianCalendar calendar;
    int scrollingRight;
    int scrollingUp;
    boolean rightPressed;
    boolean leftPressed;
    boolean upPressed;
    boolean downPressed;
    int oneScrollRight;
    int oneScrollUp;
    int mouseScroll = 0;
    String infoDialogText = "";

    /**
     * Starts with room for 10 clicks and grows by 5 at a time.
     */
    Vector <MouseClick> mouseClick = new Vector<MouseClick>(10,5);

    boolean busy = false;

    public boolean scrolling = false;
    boolean endTurnRequested = false;
    boolean chatDialogRequested = false;
    int nextreadyUnit = 0;
    int nowShowing = 0;
    /**
     * -1 while no country is selected.
     */
    int selectedCountry = -1;
    Hex selectedHex = null;
    Hex actionHex = null;
    Hex enemyHex = null;
    Unit tmpUnit = null;
    boolean exploitMove = false;

    public Game(TheScreen tc) {

        theScreen = tc;
        adjustToolTipManager(getTooltips());
        setTimeSystem(true, -693185120);
        createMap();

        // Setup countries
        country = new Country[37];
		country[0] = new Country(this,"Germany",Global.getMessage(151),Global.getMessage(152),new Color(100,100,100),new Color(160,160,160),0,100,0,800,39,100, true,true,new GregorianCalendar(9999, 9, 9),"");
		country[1] = new Country(this,"Italy",Global.getMessage(153),Global.getMessage(154),new Color(224,173,100),new Color(254,203,130),1,100,0,450,9,80, false,true,new GregorianCalendar(1940, 5, 1),"");
		country[2] = new Country(this,"UK",Global.getMessage(155),Global.getMessage(156),new Color(225,225,50),new Color(255,255,80),2,200,0,550,45,70,true,true,new GregorianCalendar(9999, 9, 9),"");
		country[3] = new Country(this,"France",Global.getMessage(157),Global.getMessage(158),new Color(85,185,255),new Color(115,215,255),3,200,0,600,15,70,true,true,new GregorianCalendar(9999, 9, 9),"");
		country[4] = new Country(this,"USA",Global.getMessage(159),Global.getMessage(160),new Color(10,150,10),new Color(30,180,40),4,200,20,550,50,20, false,true,new GregorianCalendar(1941, 11, 1), Global.getMessage(487));
		country[5] = new Country(this,"USSR",Global.getMessage(161),Global.getMessage(162),new Color(255,90,0),new Color(255,150,110),5,200,40,1500,100,0,false,true,new GregorianCalendar(1941, 9, 5),"");

        // now, the "neutral" countries
		country[6] = new Country(this,"Holland",Global.getMessage(163),Global.getMessage(164),Global.NEUTRAL_COLOR,new Color(255,150,110),6,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[7] = new Country(this,"Belgium",Global.getMessage(165),Global.getMessage(166),Global.NEUTRAL_COLOR,new Color(255,150,110),7,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[8] = new Country(this,"Denmark",Global.getMessage(167),Global.getMessage(168),Global.NEUTRAL_COLOR,new Color(255,150,110),8,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[9] = new Country(this,"Norway",Global.getMessage(169),Global.getMessage(170),Global.NEUTRAL_COLOR,new Color(255,150,110),9,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[10] = new Country(this,"Sweden",Global.getMessage(171),Global.getMessage(172),Global.NEUTRAL_COLOR,new Color(255,150,110),10,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[11] = new Country(this,"Finland",Global.getMessage(173),Global.getMessage(174),Global.NEUTRAL_COLOR,new Color(255,150,110),11,100,0,50,1,0, false,false,new GregorianCalendar(1941, 5, 22), Global.getMessage(483));
		country[12] = new Country(this,"Hungary",Global.getMessage(175),Global.getMessage(176),Global.NEUTRAL_COLOR,new Color(255,150,110),12,100,0,50,1,0, false,false,new GregorianCalendar(1940, 9, 10), Global.getMessage(484));
		country[13] = new Country(this,"Romania",Global.getMessage(177),Global.getMessage(178),Global.NEUTRAL_COLOR,new Color(255,150,110),13,100,0,50,1,0,false,false,new GregorianCalendar(1940, 10, 13), Global.getMessage(485));
		country[14] = new Country(this,"Bulgaria",Global.getMessage(179),Global.getMessage(180),Global.NEUTRAL_COLOR,new Color(255,150,110),14,100,0,50,1,0,false,false,new GregorianCalendar(1941, 1, 21), Global.getMessage(486));
		country[15] = new Country(this,"Yugoslavia",Global.getMessage(181),Global.getMessage(182),Global.NEUTRAL_COLOR,new Color(255,150,110),15,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[16] = new Country(this,"Greece",Global.getMessage(183),Global.getMessage(184),Global.NEUTRAL_COLOR,new Color(255,150,110),16,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[17] = new Country(this,"Turkey",Global.getMessage(185),Global.getMessage(186),Global.NEUTRAL_COLOR,new Color(255,150,110),17,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[18] = new Country(this,"Persia",Global.getMessage(187),Global.getMessage(188),Global.NEUTRAL_COLOR,new Color(255,150,110),18,200,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[19] = new Country(this,"Iraq",Global.getMessage(189),Global.getMessage(190),Global.NEUTRAL_COLOR,new Color(255,150,110),19,200,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[20] = new Country(this,"Spain",Global.getMessage(191),Global.getMessage(192),Global.NEUTRAL_COLOR,new Color(255,150,110),20,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[21] = new Country(this,"Portugal",Global.getMessage(193),Global.getMessage(194),Global.NEUTRAL_COLOR,new Color(255,150,110),21,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[22] = new Country(this,"Ireland",Global.getMessage(195),Global.getMessage(196),Global.NEUTRAL_COLOR,new Color(255,150,110),22,200,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[23] = new Country(this,"Poland",Global.getMessage(197),Global.getMessage(198),Global.NEUTRAL_COLOR,new Color(255,150,110),23,200,0,50,1,0, false,false,new GregorianCalendar(1939, 1, 1), Global.getMessage(482));
		country[24] = new Country(this,"Algeria",Global.getMessage(199),Global.getMessage(200),Global.NEUTRAL_COLOR,new Color(255,150,110),24,200,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[25] = new Country(this,"Switzerland",Global.getMessage(201),Global.getMessage(202),Global.NEUTRAL_COLOR,new Color(255,150,110),25,100,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[27] = new Country(this,"Estonia",Global.getMessage(203),Global.getMessage(204),Global.NEUTRAL_COLOR,new Color(255,150,110),27,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[28] = new Country(this,"Latvia",Global.getMessage(205),Global.getMessage(206),Global.NEUTRAL_COLOR,new Color(255,150,110),28,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[29] = new Country(this,"Lithuania",Global.getMessage(207),Global.getMessage(208),Global.NEUTRAL_COLOR,new Color(255,150,110),29,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[30] = new Country(this,"Libya",Global.getMessage(209),Global.getMessage(210),Global.NEUTRAL_COLOR,new Color(255,150,110),30,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[31] = new Country(this,"Egypt",Global.getMessage(211),Global.getMessage(212),Global.NEUTRAL_COLOR,new Color(255,150,110),32,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[32] = new Country(this,"Syria",Global.getMessage(213),Global.getMessage(214),Global.NEUTRAL_COLOR,new Color(255,150,110),31,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[33] = new Country(this,"Canda",Global.getMessage(215),Global.getMessage(216),Global.NEUTRAL_COLOR,new Color(255,150,110),33,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[34] = new Country(this,"Croatia",Global.getMessage(217),Global.getMessage(218),Global.NEUTRAL_COLOR,new Color(255,150,110),34,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[35] = new Country(this,"Ukraine",Global.getMessage(219),Global.getMessage(220),Global.NEUTRAL_COLOR,new Color(255,150,110),35,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		// a spare country
		country[36] = new Country(this,"SpareCountry",Global.getMessage(221),Global.getMessage(222),Global.NEUTRAL_COLOR,new Color(255,150,110),36,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");

		// NoCountry, marked as a non-country
		country[26] = new Country(this,"NoCountry",Global.getMessage(97),Global.getMessage(97), new Color(0, 0, 0), new Color(255, 255, 255),26,300,0,50,5,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		// Slot 26 is filled last and marked as a non-country. Until this point country[26] is
		// null, so nothing in this constructor may loop over the array before here.
		country[26].setAsNonCountry();

        // sound effect players
        clickSoundPlayer = new SoundPlayer();
        clickSoundPlayer.setMaxSounds(2);
        clickSoundPlayer.start();
        moveSoundPlayer = new SoundPlayer();
        moveSoundPlayer.start();
        moveSoundPlayer2 = new SoundPlayer();
        moveSoundPlayer2.start();
        attackSoundPlayer = new SoundPlayer();
        attackSoundPlayer.setMaxSounds(2);
        attackSoundPlayer.start();
        planeSoundPlayer = new SoundPlayer();
        planeSoundPlayer.setMaxSounds(2);
        planeSoundPlayer.start();

        musicSoundPlayer = new OggPlayer(1,true);
        musicSoundPlayer.start();

        clock = new Clock(this);
        clock.start();

        ai = new AI(this);
        ai.start();

        // The default buffer copy is written here, after the map and all countries exist, because
        // reset() reloads it with loadGame(1000,true,...) to restore this starting state.
        saveGame(true,false,"","");
        createScenarios();

        victoryPanel = new VictoryPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_background.png"),this);

        // The thread starts only after every field above is set, so its run loop never sees a
        // missing country, player or AI.
        this.start(); // start this thread
        	
    }

    public void networkInit() { // initialize the network threads
    	
    	// The null checks make repeated calls harmless. Each network thread is created and started
    	// at most once.
    	if (clientServer == null) {
    		clientServer = new ClientServer(true,"0.0.0.0",this);
    		clientServer.start();
    	}
    	
    	if (chat == null) {
    		chat = new Chat(true,"0.0.0.0",this);
    		chat.start();
    	}
    	
    	// orderThread must already be set through setOrderThread(), or this throws
    	// NullPointerException. A Thread can be started only once, so start() is skipped while it
    	// is still running.
    	if (!orderThread.isAlive()) orderThread.start();
    }

    public void closeDialogsRequest() { closeDialogsRequested = true; }
    
    /**
     * All five effect players are always switched together in setSoundEffectOption(), so the click
     * player's state stands for all of them.
     */
    public boolean getSoundEffect() { return clickSoundPlayer.getRunning(); }
    public void setSoundEffectOption(boolean b) {
    	clickSoundPlayer.setRunning(b);
        moveSoundPlayer.setRunning(b);
        moveSoundPlayer2.setRunning(b);
        attackSoundPlayer.setRunning(b);
        planeSoundPlayer.setRunning(b);
    }    
    
    public void setServer(boolean b) {
    	// networkInit() runs first so that clientServer and chat exist before they are configured.
    	networkInit();
    	clientServer.setServer(b);
    	chat.setServer(b);
    }
    
    public void setConnectToIP(String s) {
    	// This has no null checks, so networkInit() (for example through setServer) must have run
    	// before this is called.
    	clientServer.setConnectToIP(s);
    	chat.setConnectToIP(s);
    }
    
    public void setConnectPhase(boolean b) {
    	// Unlike setConnectToIP, this is safe to call before the network threads exist. reset()
    	// relies on that.
    	if (clientServer != null) clientServer.setConnectPhase(b);
    	if (chat != null) chat.setConnectPhase(b);
    }

    public void setMusicOption(boolean b) { musicSoundPlayer.setMusicOption(b); }
	public boolean getMusicOption() { return musicSoundPlayer.getMusicOption(); }

    public void adjustToolTipManager(boolean b) {
    	// false = disabled
    	ToolTipManager.sharedInstance().setEnabled(b);
    	// Delays are in milliseconds: a tooltip shows after 300 ms and hides after 1200 ms. With a
    	// reshow delay of 0, moving to another component shows its tooltip at once.
    	ToolTipManager.sharedInstance().setInitialDelay(300);
		ToolTipManager.sharedInstance().setDismissDelay(1200);
		ToolTipManager.sharedInstance().setReshowDelay(0);
    }
    
    public int oilConsumptionMovingAllUnits(int faction) {
    	// sums the oil consumption of all units of the at-war countries of the given faction
    	int oil=0;
    	for (int i=0; i<country.length; i++) {
    		// Countries not at war add nothing, even if they own units. An empty unit list adds 0.
    		if (country[i].getFaction()==faction && country[i].getAtWar()) {
    			Vector <Unit> v = country[i].getUnits();
    			for (int j=0; j<v.size(); j++) {
    				oil+=v.get(j).getOilConsumption();
    			}    			
    		}
    	}
   		return oil;
    }

	public void repaintAllDialogs() {
		// Both windows must have been assigned before this is called. The constructor does not set
		// them.
		warWindow.repaintDialogs();
		mainMenu.repaintDialogs();
	}

    public ClientServer getClientServer() { return clientServer; }

    public GameState getGameState() { return gameState; }
    
    public TheScreen getTheScreen() { return theScreen; }
    
    public MainMenu getMainMenu() { return mainMenu; }

	public int getMouseScroll() { return mouseScroll; }
	public void setMouseScroll(int i) { mouseScroll=i; }
	public void resetMouseScroll() { mouseScroll=0; }

	public void requestShowInfoDialog(String s) { infoDialogText=s; } // a request to show the InfoDialog with text = s

	public void requestStartGame() { startGame=true; }

	public GregorianCalendar getCalendar() { return calendar; }

	/**
	 * Returns 1 when there is no time limit, otherwise 0.
	 */
	public int getNoTimeLimit() { int ret=0; if (timeSystem.getNoTimeLimit()) ret=1; return ret; } // 1 = no time limit

	public void setAlliedBias(int i) { gameState.setAlliedBias(i); }
    
    public void reset() {
		// Turn the AI off, then wait before reloading
		ai.setActive(false);
		// The AI is switched off before the pause so it stops issuing moves before the state is
		// replaced. Game mode 1000 waits 6000 ms, every other mode 100 ms.
		if (getGameMode()==1000) delay(6000); else delay(100);

		active=false;
		// Load the buffer copy
		loadGame(1000,true,false,"","");

		// fall back to the 1939 scenario file if nothing was loaded
		if (calendar==null) loadGame(1000,false,true,Global.getScenarioPath(),"1939.data");

		mainMenu.reset();
		warWindow.reset();
		orderThread.reset();
		setConnectPhase(false);
		resetScrolling();
		// This asks the JVM to collect the state replaced by the reload.
		System.gc();

    }

    public int getScrollingRight() { return scrollingRight; }

    public int getScrollingUp() { return scrollingUp; }

    public Country[] getCountries() { return country; }

    public OrderThread getOrderThread() { return orderThread; }

    public void setOrderThread(OrderThread o) { orderThread=o; }

    public void setEndTurnRequested(boolean b) { endTurnRequested=b; }

    public void setChatDialogRequested(boolean b) { chatDialogRequested=b; }

    public boolean getFullScreenMode() { return Global.isFullScreen(theScreen); }

    public boolean getBusy() { return busy; }

    public void setBusy(boolean b) { busy=b; }

    public void setFOW(boolean b) { gameState.setFOW(b); }

    public void setHexGrid(boolean b) { gameState.setHexGrid(b); }

	public void setNatoSymbols(boolean b) { gameState.setNatoSymbols(b); }

	public boolean getNatoSymbols() { return gameState.getNatoSymbols(); }

    public void setTooltips(boolean b) { gameState.setTooltips(b); }

    public void setDarkOverlay(boolean b) { gameState.setDarkOverlay(b); }

	public boolean getDarkOverlay() { return gameState.getDarkOverlay(); }

    public boolean getHexGrid() { return gameState.getHexGrid(); }

    public Clock getClock() { return clock; }

    public int getGameMode() { return gameState.getGameMode(); } // wrapper

    public boolean canSeeUnit(Unit u, int side) {

        // Once the game is over, every unit is visible to every side.
        if (gameState.getGameOver()) {
        	
            return true;
            
        } else {
        	
        	boolean ret = false;

        	int s = u.getCountry().getSide();
        	Hex h = u.getOnHex();
        	
			// A unit not placed on a hex is never visible to the other side.
			if (h==null) ret = false;
        	else if (s==side) {
        		
        		// always seen if on the viewing side
        		ret = true;
        		
        	} else if (u.isInvisible()) {
        	
        		// An invisible enemy unit stays hidden even on an unfogged hex.
        		ret = false;
        		
        	} else if (!u.getFOWed()) {
        		
        		ret = true;
        		
        	} else if (s==100 && !h.getFOW(200)) ret = true; 		// axis unit, allies' fog
        	else if (s==200 && !h.getFOW(100)) ret = true; 	// allied unit, axis' fog

        	return ret;

		}
        

    }
    
    public boolean canSeeHex(int hexIndex, int side) {
        
        if (gameState.getGameOver()) return true;

    	Hex h = hex[hexIndex];

		boolean ret=false;
        
		// Only sides 100 and 200 have fog flags. Any other side sees nothing unless the game is
		// over, and hexIndex must be a valid index into hex.
		if (side==100 && !h.getFOW(100)) ret=true;
        else if (side==200 && !h.getFOW(200)) ret=true;
        
        return ret;
    }

    public int viewingSide() { // if AI vs AI the opponent side is viewed
    	int ret = 0;
    	if (gameState.getAIvsAI()) ret = opponentSide(); else ret = playerSide();
    	return ret;
    }

    public int getZoom() { return gameState.getZoom(); } // wrapper


    public void unfowCountry(int c) {
    	// spots around every land hex of the given country
        if (gameState.getFOW()) {
            for (int j = 0; j< hex.length; j++) {
                if (hex[j].getOwningCountry()==c && hex[j] instanceof LandHex
                        && notNeutralHex(hex[j])
                        && country[hex[j].getOwningCountry()].getAtWar())
                            spotAroundHex(j,1,1,0);
            }

        }
    }

    public void partialFOWprocedure(int getWhatHex) {
        // like fowProcedure(), but only for the area around the given hex

        if (!gameState.getFOW()) {

            // clear all FOW if it's off
            for (int i = 0; i< hex.length; i++) {
                hex[i].setAxisFOW(false);
                hex[i].setAlliesFOW(false);
            }
            

        } else {

            // Only hexes within 13 steps of getWhatHex are fogged again.
            int aRange = 13;
            for (int i = 0; i< hex.length; i++) {

                // A hex holding a unit of the side whose turn it is, that has already moved, keeps
                // its current fog. This is the same rule fowProcedure() uses.
                if (hex[i].getUnit()==null || hex[i].getUnit().getSide()!=whosTurn() || !hex[i].getUnit().getHasMoved()) {
                    if (shortestPath(getWhatHex,i)<=aRange) {
                        hex[i].setAxisFOW(true);
                        hex[i].setAlliesFOW(true); 
                    }
                }

            }

            // spot around units and at-war land within twice the range
            int range=2*aRange;
            for (int j= 0; j< hex.length; j++) {
                // shortestPath runs once per hex in each loop, so this costs two path searches per
                // hex on the map.
                if (shortestPath(getWhatHex, j)<=range) {
                    Unit u = hex[j].getUnit();
                    // A unit of a country not at war does not spot. Its hex is not spotted as land
                    // either, because the else branch is taken.
                    if (u!=null && u.getCountry().getAtWar()) spotAroundUnit(u);
                    else {
                        if (hex[j] instanceof LandHex && notNeutralHex(hex[j]) && country[hex[j].getOwningCountry()].getAtWar())
                            spotAroundHex(j,1,1,0);
                    }
                }
            }
            
        }
    }
    

    public void fowProcedure() {

        int i;

        // With fog off, both sides' flags are cleared on every hex. No spotting is needed.
        if (!gameState.getFOW()) {

            // clear all FOW if it's off
            for (i = 0; i< hex.length; i++) {
                hex[i].setAxisFOW(false);
                hex[i].setAlliesFOW(false);
            }

        } else {

            // reset all FOW
            for (i = 0; i< hex.length; i++) {
                // Every hex is fogged for both sides before any spotting, so vision from earlier
                // positions does not linger. Moved units of the side whose turn it is keep their
                // hexes as they are.
                if (hex[i].getUnit()==null || hex[i].getUnit().getSide()!=whosTurn() || !hex[i].getUnit().getHasMoved()) {
                    hex[i].setAxisFOW(true);
                    hex[i].setAlliesFOW(true); 
                }
            }
           
            // spot around units and at-war land
            Unit u;
            for (int j = 0; j< hex.length; j++) {

                u = hex[j].getUnit();
                // Spotting must follow the full reset above. Running it first would let the reset
                // fog again what was just spotted.
                if (u!=null && u.getCountry().getAtWar()) {
                    spotAroundUnit(u);
                } else {
					// Land of an at-war, non-neutral country spots its surroundings even without a
					// unit on it. Hexes with a non-at-war unit also fall through to this check.
					if (hex[j] instanceof LandHex && notNeutralHex(hex[j]) && country[hex[j].getOwningCountry()].getAtWar())
						spotAroundHex(j,1,1,0);
                }
            }

        }
    }
    
}
