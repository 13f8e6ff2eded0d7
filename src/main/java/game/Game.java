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
import game.hex.LoopHex2;
import game.hex.LoopHex;
import game.hex.WaterHex;
import game.p_resource.Capital;
import game.p_resource.City;
import game.p_resource.Fortress;
import game.p_resource.Mine;
import game.p_resource.OilField;
import game.p_resource.PResource;
import game.p_resource.SeaPort;
import game.terrain.Clear;
import game.terrain.Terrain;
import game.unit.AirUnit;
import game.unit.Armour;
import game.unit.Battleship;
import game.unit.Carrier;
import game.unit.Commander;
import game.unit.Convoy;
import game.unit.Corps;
import game.unit.Destroyer;
import game.unit.Fighter;
import game.unit.Garrison;
import game.unit.GroundUnit;
import game.unit.HeavyTank;
import game.unit.MotorisedCorps;
import game.unit.NavalUnit;
import game.unit.StrategicBomber;
import game.unit.Sub;
import game.unit.TacticalBomber;
import game.unit.Transport;
import gui.ChatDialog;
import gui.OkDialogLarge;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

// The game: its fields, the constructor that sets up the countries and sound players, the map and
// scenario loading, the rules, the turn loop, saving and loading, and the network play.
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
		country[31] = new Country(this,"Egypt",Global.getMessage(211),Global.getMessage(212),Global.NEUTRAL_COLOR,new Color(255,150,110),31,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
		country[32] = new Country(this,"Syria",Global.getMessage(213),Global.getMessage(214),Global.NEUTRAL_COLOR,new Color(255,150,110),32,300,0,50,1,0,false,false,new GregorianCalendar(9999, 9, 9),"");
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
		if (getGameMode()==Global.NEW_GAME) delay(6000); else delay(100);

		active=false;
		// Load the buffer copy
		loadGame(Global.NEW_GAME,true,false,"","");

		// fall back to the 1939 scenario file if nothing was loaded
		if (calendar==null) loadGame(Global.NEW_GAME,false,true,Global.getScenarioPath(),"1939.data");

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
        		
        	} else if (s==Global.AXIS && !h.getFOW(Global.ALLIES)) ret = true; 		// axis unit, allies' fog
        	else if (s==Global.ALLIES && !h.getFOW(Global.AXIS)) ret = true; 	// allied unit, axis' fog

        	return ret;

		}
        

    }
    
    public boolean canSeeHex(int hexIndex, int side) {
        
        if (gameState.getGameOver()) return true;

    	Hex h = hex[hexIndex];

		boolean ret=false;
        
		// Only sides 100 and 200 have fog flags. Any other side sees nothing unless the game is
		// over, and hexIndex must be a valid index into hex.
		if (side==Global.AXIS && !h.getFOW(Global.AXIS)) ret=true;
        else if (side==Global.ALLIES && !h.getFOW(Global.ALLIES)) ret=true;
        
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
    

	public void spotAroundUnit(Unit u){
		resettmpMovesleft();
		Hex baseCaseHex = u.getOnHex();
		if (baseCaseHex != null){
			boolean axisUnit = false;
			if (u.getCountry().getSide() == Global.AXIS){
				axisUnit = true;
			}
			if (axisUnit){
				baseCaseHex.setAxisFOW(false);
			}else{
				baseCaseHex.setAlliesFOW(false);
			}
			int landSpotting = u.getLandSpotting();
			int seaSpotting = u.getSeaSpotting();
			// highlight every hex within spotting range, then reveal those close enough for their terrain
			recursiveAirMoveHighlight2 (getHexIndex(baseCaseHex), Math.max(u.getLandSpotting(), u.getSeaSpotting()), u.getCountryIndex(), u, false, true);
			// Candidates lie within the larger of the two ranges. A land hex needs landSpotting at
			// least its path length, and a water hex needs seaSpotting. With land 1 and sea 3, a
			// water hex 3 steps away is revealed but a land hex 3 steps away is not.
			for (int i = 0; i < hex.length; i++){
				if (hex[i].getHighlighted()){
					int shortest = shortestPath(getHexIndex(baseCaseHex), i);
					if (landSpotting >= shortest && hex[i].isLandHex()){
						if (axisUnit){
							hex[i].setAxisFOW(false);
						}else{
							hex[i].setAlliesFOW(false);
						}
					}else if (seaSpotting >= shortest && hex[i].isWaterHex()){
						if (axisUnit){
							hex[i].setAxisFOW(false);
						}else{
							hex[i].setAlliesFOW(false);
						}
					}
				}
			}
			// Highlighting served only as a work mark for the loop above, so it is cleared before
			// the map is drawn again.
			deHighlightdeTargetAll();
		}
	}
	public void spotAroundHex(int hex, int movesLeft, int landSpotting, int seaSpotting){
		resettmpMovesleft();
		Hex baseCaseHex = this.hex[hex];
		if (baseCaseHex != null){
			// The revealing side is taken from the hex owner's country, and no unit is passed to
			// the highlight search.
			Country c = country[this.hex[hex].getOwningCountry()];
			boolean axisUnit = false;
			if (c.getSide() == Global.AXIS){
				axisUnit = true;
			}
			if (axisUnit){
				baseCaseHex.setAxisFOW(false);
			}else{
				baseCaseHex.setAlliesFOW(false);
			}
			recursiveAirMoveHighlight2 (getHexIndex(baseCaseHex), Math.max(landSpotting, seaSpotting), c.getCountryIndex(), null, false, true);
			for (int i = 0; i < this.hex.length; i++){
				if (this.hex[i].getHighlighted()){
					int shortest = shortestPath(getHexIndex(baseCaseHex), i);
					if (landSpotting >= shortest && this.hex[i].isLandHex()){
						if (axisUnit){
							this.hex[i].setAxisFOW(false);
						}else{
							this.hex[i].setAlliesFOW(false);
						}
					}else if (seaSpotting >= shortest && !this.hex[i].isLandHex()){
						if (axisUnit){
							this.hex[i].setAxisFOW(false);
						}else{
							this.hex[i].setAlliesFOW(false);
						}
					}
				}
			}
			deHighlightdeTargetAll();
		}
	}
	public boolean notNeutralHex(Hex h){
		// Water hexes are never counted. A land hex counts only when its owner is on side 100 or
		// 200.
		if (h instanceof LandHex){
			int side = country[h.getOwningCountry()].getSide();
			if (side == Global.AXIS){
				return true;
			}else if(side == Global.ALLIES){
				return true;
			}
		}
		return false;
	}
	public Rectangle areaOnScreen(){
		int hex = mousePointedHex(0, 0, true);
		int col1 = getColumn(hex);
		int row1 = getRow(hex);
		hex = mousePointedHex(warWindow.getMapCanvas().getWidth(), 0, true);
		int col2;
		// A probe returning -1 falls beyond the map, so the right edge is taken as column 149.
		if (hex == -1){
			col2 = 149;
		}else{
			col2 = getColumn(hex);
		}
		hex = mousePointedHex(0, warWindow.getMapCanvas().getHeight(), true);
		int row2;
		// Likewise, a bottom probe off the map gives row 71.
		if (hex == -1){
			row2 = 71;
		}else{
			row2 = getRow(hex);
		}
		return new Rectangle(col1, row1, col2 - col1 + 1, row2 - row1 + 1);
	}
	public static double angle(Point p1, Point p2){
		// Gives the difference of the atan(x/y) angles in degrees. For p1 (0,1) and p2 (1,1) this
		// is 45.
		double ang = (double)Math.atan((double)p2.x/p2.y) - (double)Math.atan((double)p1.x/p1.y);
	    return 180*(ang/Math.PI);
	}
	public boolean fitOnSameScreen(int hex1, int hex2){
		int columnDiff = Math.abs(getColumn(hex2) - getColumn(hex1));
		int rowDiff = Math.abs(getRow(hex2) - getRow(hex1));
		// The view holds 68 columns by 32 rows at zoom 1. Integer division shrinks this, so zoom 2
		// allows 34 by 16.
		if (columnDiff <= 68/getZoom() && rowDiff <= 32/getZoom()){
			return true;
		}
		return false;
	}
	public void centerOnBattleIfNeeded(int hex1, int hex2){
		// Recenters only when both hexes would fit on one screen but at least one is currently off
		// screen. The new centre is the integer midpoint of the two hexes.
		if (fitOnSameScreen(hex1, hex2) && (!(onScreen(hex1) && onScreen(hex2)))){
			int newCol = Math.abs((getColumn(hex2) + getColumn(hex1))/2);
			int newRow = Math.abs((getRow(hex2) + getRow(hex1))/2);
			warWindow.getMapCanvas().setMapViewPosition(hex[getHex(newCol, newRow)], false);
			pauseIfNeeded(200, false);
		}
	}
	public boolean onScreen(int hex1){
		int hex = mousePointedHex(0, 0, true);
		int col1 = getColumn(hex);
		int row1 = getRow(hex);
		hex = mousePointedHex(warWindow.getMapCanvas().getWidth(), 0, true);
		int col2;
		if (hex == -1){
			col2 = 149;
		}else{
			col2 = getColumn(hex);
		}
		hex = mousePointedHex(0, warWindow.getMapCanvas().getHeight(), true);
		int row2;
		if (hex == -1){
			row2 = 71;
		}else{
			row2 = getRow(hex);
		}
		// Bounds are inclusive on all four sides.
		if (getColumn(hex1) >= col1 && getColumn(hex1) <= col2 && getRow(hex1) >= row1 && getRow(hex1) <= row2){
			return true;
		}else{
			return false;
		}
	}
	public ChatMessages getChatMessages(){
		return chatMessages;
	}
	public boolean allowInput(){
		// Input is refused while scrolling, off the map, busy, on the opponent's turn, during
		// automatic map movement, or while a dialog is open.
		if (!scrolling && seeingMap() && !busy && whosTurn() == playerSide() && !warWindow.getMapCanvas().getAutomaticMoving() && !getWarWindow().isShowingDialog()){
			return true;
		}
		return false;
	}
	public boolean seeingMap(){
		// Views 0, 2, 5, 6, 7 and 8 show the map. Any other value is a panel over it.
		if (nowShowing != 0 && nowShowing != 2 && nowShowing != 5 && nowShowing != 6 && nowShowing != 7 && nowShowing != 8){
			return false;
		}else{
			return true;
		}
	}
	public void nextReadyUnit(boolean increase){
		if (whosTurn() != gameState.playerSide() || !seeingMap() || warWindow.getMapCanvas().getAutomaticMoving() || busy) return;
			Vector<Object> tmp = new Vector<Object>(50, 30);
			int side = whosTurn();
			for (int i = 0; i < country.length; i++){
				if (country[i].getSide() == side && country[i].getAtWar()){
					Vector<Unit> coun = country[i].units;
					for (int j = 0; j < coun.size(); j++){
						Unit u = coun.get(j);
						// Skips units that have moved, are off the map, are on sentry, or are
						// ground units standing on a water hex.
						if (!u.getHasMoved() && u.getOnHex() != null && !u.getSentry() && !(u instanceof GroundUnit && u.getOnHex() instanceof WaterHex)){
							tmp.add(coun.get(j));
						}
					}
				}
			}
			if (tmp.size() == 0){
				return;
			}
			if (increase){
				nextreadyUnit++;
			}else{
				nextreadyUnit--;
			}
			// The ready list is rebuilt on every call, so an index left over from a longer list
			// wraps to 0. Stepping back from 0 wraps to the last unit.
			if (nextreadyUnit >= tmp.size()){
				nextreadyUnit = 0;
			}else if (nextreadyUnit == -1){
				nextreadyUnit = tmp.size() - 1;
			}
			Hex h = ((Unit)tmp.get(nextreadyUnit)).getOnHex();
			warWindow.getMapCanvas().setMapViewPosition(h, false);
			mouseClickedPixel(-1, -1, h, true);
	}
	public int numCities(int country){
		int num = 0;
		for (int i = 0; i < hex.length; i++){
			PResource pr = hex[i].getPResource();
			if (hex[i].getOwningCountry() == country && pr != null){
				// Capitals and cities both count as cities.
				if (pr instanceof Capital){
					num += 1;
				}else if (pr instanceof City){
					num += 1;
				}
			}
		}
		return num;
	}
	public int numMines(int country){
		int num = 0;
		for (int i = 0; i < hex.length; i++){
			PResource pr = hex[i].getPResource();
			if (hex[i].getOwningCountry() == country && pr != null && pr instanceof Mine){
				num += 1;
			}
		}
		return num;
	}
	public int numOilFields(int country){
		int num = 0;
		for (int i = 0; i < hex.length; i++){
			PResource pr = hex[i].getPResource();
			if (hex[i].getOwningCountry() == country && pr != null && pr instanceof OilField){
				num += 1;
			}
		}
		return num;
	}
	public int numFortresses(int country){
		int num = 0;
		for (int i = 0; i < hex.length; i++){
			PResource pr = hex[i].getPResource();
			if (hex[i].getOwningCountry() == country && pr != null && pr instanceof Fortress){
				num += 1;
			}
		}
		return num;
	}
	public int numSeaPorts(int country){
		int num = 0;
		for (int i = 0; i < hex.length; i++){
			PResource pr = hex[i].getPResource();
			if (hex[i].getOwningCountry() == country && pr != null && pr instanceof SeaPort){
				num += 1;
			}
		}
		return num;
	}
	public void selectTab(int tab){
		warWindow.selectTab(tab);
	}
	public void selectButton(int button){
		warWindow.selectButton(button);
	}
	public void resetLastShowing(){
		int oldShowing = nowShowing;
		switch (oldShowing){
		// Leaving the map clears selections, and views 1, 3 and 4 close their panel. Other views
		// need nothing.
		case 0: resetMapDependancy(); break;
		case 1: warWindow.closePurchasePanel(); break;
		case 3: warWindow.closeResearchPanel(); break;
		case 4: warWindow.closeReportPanel(); break;
		}
	}
	public void setNowShowing(int i){
		nowShowing = i;
		if (nowShowing == 2){
			warWindow.setCursor(2);
		}else if (nowShowing == 7){
			warWindow.setCursor(7);
		}else if (nowShowing == 8){
			warWindow.setCursor(8);
		}else if (whosTurn() == playerSide()){
			warWindow.setCursor(99);
		}
		deHighlightdeTargetAll();
		warWindow.oneSlowFrame();
	}
	public boolean friendlyReadyUnit(Unit u){
		if (u.getCountry().getSide() == playerSide() && !u.getHasMoved()){
			return true;
		}
		return false;
	}
	public int getNowShowing(){
		return nowShowing;
	}
	public boolean getFOW(){
		return gameState.getFOW();
	}
	public boolean getTooltips(){
		return gameState.getTooltips();
	}
	public void resetMapDependancy(){
		deHighlightdeTargetAll();
		selectedHex = null;
		actionHex = null;
		enemyHex = null;
	}
	public void setTimeSystem(boolean noTimeLimit, int timePerTurn){
		timeSystem = new TimeSystem(noTimeLimit, 4*timePerTurn, 4*timePerTurn, timePerTurn);
	}
	public void switchHexGrid(){
		warWindow.getMapCanvas().switchHexGrid();
	}
	public AI getAI(){
		return ai;
	}
	public Unit createUnit(int country, int unit, int commander, int strength){
		Unit u = null;
		switch (unit){
			// Code 0 returns the country's existing commander rather than a new unit. Only code 99
			// uses strength, and an unknown code returns null.
			case 0:	u = this.country[country].getCommander(commander); break;
			case 1: u = new Garrison(this.country[country]); break;
			case 2:		u = new Corps(this.country[country]); break;
			case 3:		u = new MotorisedCorps(this.country[country]); break;
			case 4:		u = new Armour(this.country[country]); break;
			case 5:		u = new HeavyTank(this.country[country]); break;
			case 6:	u = new Fighter(this.country[country]); break;
			case 7:	u = new TacticalBomber(this.country[country]); break;
			case 8:	u = new StrategicBomber(this.country[country]); break;
			case 9:		u = new Sub(this.country[country]); break;
			case 10:	u = new Destroyer(this.country[country]); break;
			case 11:	u = new Battleship(this.country[country]); break;
			case 12:	u = new Carrier(this.country[country]); break;
			case 99:		u = new Convoy(this.country[country], strength); break;
		}
		return u;
	}
	public static int verticalCentering(int fontSize){
		// Size 12 gives 3.
		return (int)(fontSize/4);
	}
	public static int horizontalCentering(int fontSize, int num){
		return horizontalCentering(fontSize, Integer.toString(num));
	}
	public static int horizontalCentering(int fontSize, String s){
		// Shifts left by 0.2 font sizes per character. "12" at size 10 gives -4.
		int ret = (int)(-0.2*(s.length()*fontSize));
		return ret;
	}
	public Hex getActionHex(){
		return actionHex;
	}
	public void setActionHex(Hex h){
		actionHex = h;
	}
	public Hex getEnemyActionHex(){
		return enemyHex;
	}
	public static String minutesAndSeconds(long millis){
		long tempSum = millis;
		String stringTime = "";
		
		// Minutes are not padded and seconds are padded to two digits: 65000 gives "1:05" and
		// 600000 gives "10:00". Non-negative input is assumed.
		stringTime += tempSum / 60000L;
		stringTime += ":";
		
		tempSum = tempSum % 60000L;
		if ((tempSum / 1000L) < 10) stringTime += "0";
		stringTime += tempSum / 1000L;
		return stringTime;
	}
	public void newSecond(long currentTime){
		boolean noTimeLeft = false;
		if (whosTurn() == Global.AXIS){
			timeSystem.newSecond(true);
		}else{
			timeSystem.newSecond(false);
		}
		// In mode 3000 only the local player's clock can end the turn. Otherwise the clock of the
		// side to move decides.
		if (getGameMode() == Global.TCPIP_GAME){
			if (timeSystem.timeIsUp(gameState.playerSide())){
				noTimeLeft = true;
			}
		}else{
			if (timeSystem.timeIsUp(whosTurn())){
				noTimeLeft = true;
			}
		}
		if (!timeSystem.getNoTimeLimit() && !busy){
			showTimeLeft();
		}
		// An expired clock requests the end of turn only while it is the local player's turn.
		if (noTimeLeft && whosTurn() == playerSide()){
			setEndTurnRequested(true);
		}
	}
	public void showTimeLeft(){
		warWindow.showTimeLeft(minutesAndSeconds(timeSystem.getAxisTimeLeft()), minutesAndSeconds(timeSystem.getAlliesTimeLeft()));
	}
	public void setClientServer(ClientServer cs){
		clientServer = cs;
	}
	public void playSoundSimultaneously(String file, int player, boolean interrupt){
		long currentTime;
		switch (player){
			case 0: clickSoundPlayer.addSound(new File(file));
				break;
			case 1: 
					int choice = 1;
					long moveSoundTime = moveSoundPlayer.getLastSoundStartTime();
					long moveSoundTime2 = moveSoundPlayer2.getLastSoundStartTime();
					if (moveSoundTime > moveSoundTime2){
						choice = 1;
					}else{
						choice = 2;
					}
					
					currentTime = System.currentTimeMillis();
					// When the more recently started move player began longer ago than
					// Global.SOUND_INTERRUPT, the other player takes the sound. Sounds closer
					// together than that stay on one player, and spaced sounds alternate between
					// the two.
					if (choice == 1 && currentTime - moveSoundTime > Global.SOUND_INTERRUPT){
						choice = 2;
					}else if (choice == 2 && currentTime - moveSoundTime2 > Global.SOUND_INTERRUPT){
						choice = 1;
					}
					if (choice == 1){
						moveSoundPlayer.addSound(new File(file));
					}else{
						moveSoundPlayer2.addSound(new File(file));
					}
				break;
			case 2: attackSoundPlayer.addSound(new File(file));
				break;
			case 3: musicSoundPlayer.addSound(new File(file));
				break;
		}
	}
	public void sendDataToOpponent(String data){
		
		// Each message is prefixed with the current outgoing ID and a space. The ID advances even
		// when the game mode is not 3000 and nothing is sent, and send failures are dropped
		// silently.
		String data2 = orderThread.getOutgoingMessageID() + " " + data;
		orderThread.incOutgoingMessageID();
		if (getGameMode() == Global.TCPIP_GAME){
			try {
				clientServer.getooStream().flush();
				clientServer.getooStream().writeObject(data2);
				clientServer.getooStream().flush();
			}catch(Exception e){
			}
		}
	}
	public void sendChatToOpponent(String data){
		
		// Chat shares the outgoing message ID counter with sendDataToOpponent, so game data and
		// chat draw from one numbered sequence.
		String data2 = orderThread.getOutgoingMessageID() + " " + data;
		orderThread.incOutgoingMessageID();
		if (getGameMode() == Global.TCPIP_GAME){
			try {
				chat.getooStream().flush();
				chat.getooStream().writeObject(data2);
				chat.getooStream().flush();
			}catch(Exception e){
			}
		}
	}
	public void sendSaveGameToOpponent(){
		if (getGameMode() == Global.TCPIP_GAME){
			try {
				// Sends the whole state as one serialized object, without a message ID prefix.
				SaveGame saveGame = new SaveGame(gameState, country, this.hex, calendar, timeSystem);
				clientServer.getooStream().flush();
				clientServer.getooStream().writeObject(saveGame);
				clientServer.getooStream().flush();
			}catch(Exception e){
			}
		}
	}
	public void playAudioFileAndWait(String fileName){
		try {
			File soundFile = new File(fileName);
			AudioFileFormat format = AudioSystem.getAudioFileFormat(soundFile);
			// Duration in milliseconds is frames divided by frames per second. For example, 88200
			// frames at 44100 Hz gives 2000 ms, and the wait is then 1930 ms. If the format cannot
			// be read, the exception is printed and no wait happens.
			long len = (long)(1000.0 * format.getFrameLength() / format.getFormat().getFrameRate());
			System.out.println("playAndWait for " + len + "ms");
			planeSoundPlayer.addSound(soundFile);
			delay(len - 70);
		} catch (Exception e) {
			System.out.println("Problem with file " + fileName + ":");
			e.printStackTrace();
		}
		return;
	}
	public void createChatMessage(String text, boolean thisPlayer){
		warWindow.createChatMessage(text, thisPlayer);
	}
	public int playerSide(){
		return gameState.playerSide();
	}
	public int opponentSide(){
		// Any side other than 100 counts as axis's opponent here, whereas oppositeSide returns -1
		// for unknown input.
		if (playerSide() == Global.AXIS){
			return 200;
		}else{
			return 100;
		}
	}
	public int oppositeSide(int friendly){
		if (friendly == 100){
			return 200;
		}else if (friendly == 200){
			return 100;
		}
		return -1;
	}
	public void setWarWindow(WarWindow w){
		// Each call creates a new Mover and starts a new ChatMessages thread.
		warWindow = w;
		mover = new Mover(w);
		chatMessages = new ChatMessages(warWindow);
		chatMessages.start();
	}
	public void setMainMenu(MainMenu s){
		mainMenu = s;
	}
	public void setSelectedCountry(int t){
		selectedCountry = t;
	}
	public int getOperatesLeft(int faction){
		int val;
		if (faction == 100){
			val = gameState.getAxisOperatesLeft();
		}else if (faction == 200){
			val = gameState.getAlliesOperatesLeft();
		}else if (faction == 5){
			val = gameState.getUSSROperatesLeft();
		}else{
			val = 0;
		}
		return val; 
	}
	public void resetRailroad(){
		gameState.resetOperatesLeft();
	}
	public void addManpower(){
		for (int i = 0; i < country.length; i++){
			if (country[i].getSide() == whosTurn()){
				if (!country[i].isConquered()){
					country[i].storeLastManpower();
				}
			}
		}
		// Runs as a second pass so every country stores its last manpower before any country's
		// manpower is increased.
		for (int i = 0; i < country.length; i++){
			if (country[i].getSide() == whosTurn()){
				if (!country[i].isConquered()){
					country[i].manpowerIncrease();
				}
			}
		}
	}
	private void updateTransportationLoopsOwnership(){
		int preowningSide = gameState.getSuezLoop().getControllingSide();
		Country owner = country[hex[portSaidCity()].getOwningCountry()];
		int portSaidOwningSide = owner.getSide();
		// Both loops follow the side owning the Port Said city, but only the Suez loop's previous
		// side is compared. The dialog appears only when control changes.
		if (preowningSide != portSaidOwningSide){
			gameState.getAfricaLoop().setControllingSide(portSaidOwningSide);
			gameState.getSuezLoop().setControllingSide(portSaidOwningSide);
			getWarWindow().showInfoDialog(Global.createLanguageMessage(115, new String[]{owner.getSideName(false)}));
		}
	}
	private void updateTransportationLoops(){
		gameState.getAfricaLoop().updateLoop(whosTurn());
		gameState.getSuezLoop().updateLoop(whosTurn());
	}
	public void setPlayerSide(int i){
		gameState.setPlayerSide(i);
	}
	private void resetMovedRaided(){
		for (int i = 0; i < country.length; i++){
			// Country slots may be null and are skipped.
			if (country[i] != null){
				country[i].resetMovedRaided();
			}
		}
	}
	private void incEntrenchments(){
		for (int i = 0; i < hex.length; i++){
			if (hex[i].getUnit() != null){
				Unit u = hex[i].getUnit();
				// Only units not belonging to the side to move, and whose country is at war, dig
				// in.
				if (u.getSide() != whosTurn() && u.getCountry().getAtWar()){
					hex[i].getUnit().incEntrenchment();
				}
			}
		}
	}
	// Below methods are used to get/set different things
	public void switchPlayerSide(){
		// Any value other than 100 switches to 100.
		if (playerSide() == Global.AXIS){
			setPlayerSide(Global.ALLIES);
		}else{
			setPlayerSide(Global.AXIS);
		}
	}
	public void setGameMode(int i){
		gameState.setGameMode(i);
	}
	public void storeMouseClick(int x, int y, boolean leftClick){
		MouseClick mc = new MouseClick();
		mc.setValues(x, y, leftClick);
		mouseClick.add(mc);
	}
	public Hex getSelectedHex(){
		return selectedHex;
	}
	public void aaddddddvanceCalendar(){
	    // MONTH is zero-based, as are the constants it is compared with. April through November
	    // advance one week, and December through March advance two.
	    if (calendar.get(GregorianCalendar.MONTH) <= GregorianCalendar.NOVEMBER && calendar.get(GregorianCalendar.MONTH) >= GregorianCalendar.APRIL){
	    	calendar.add(GregorianCalendar.DAY_OF_MONTH, 7);
	    }else{
	    	calendar.add(GregorianCalendar.DAY_OF_MONTH, 14);
	    }
	}


	// Calendar
	public void advanceCalendar() {
	    int year = calendar.get(Calendar.YEAR);
	    int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if(month <= 9 && month >= 2)
			day += Global.DAYS_PER_TURN;
		else
			day += Global.DAYS_PER_TURN;
		// GregorianCalendar is lenient by default, so a day past the month's end rolls into the
		// following month.
		calendar.set(year,month,day);	
		
		// Focus changes
		if(month==5 && calendar.get(Calendar.MONTH)==6)
			incFocusChangesLeft();
		if(month==11 && calendar.get(Calendar.MONTH)==0)
			incFocusChangesLeft();
	}
	
	private void incFocusChangesLeft() {
		for(int i=0;i<country.length;i++)
			if(country[i].getAtWar())
				country[i].incFocusChangesLeft();
	}
	
	public void createOwningBorders() {
		for(int i=0;i<hex.length;i++) {
			// Only the NE, SE and S neighbours are checked, so each shared edge is set from
			// exactly one of its two hexes. Row 0 is skipped.
			if(hex[i] instanceof LandHex && getRow(i)>0) {
				int hex = getNorthEastHex(i);
				if(hex!=-1 && this.hex[hex] instanceof LandHex) {
					boolean b = needOwningBorder(i,hex);
					((LandHex)this.hex[i]).setOwningBorderNE(b);
				}
				hex = getSouthEastHex(i);
				if(hex!=-1 && this.hex[hex] instanceof LandHex) {
		 	  		boolean b = needOwningBorder(i,hex);
					((LandHex)this.hex[i]).setOwningBorderSE(b);
	 	  		}		
				hex = getSouthHex(i);
				if(hex!=-1 && this.hex[hex] instanceof LandHex) {
					boolean b = needOwningBorder(i,hex);
					((LandHex)this.hex[i]).setOwningBorderS(b);
				}
			}
		}
	}
	private boolean needOwningBorder(int hexA,int hexB) {
		boolean oneEnemy = country[hex[hexA].getOwningCountry()].getAtWar();
		boolean otherEnemy = country[hex[hexB].getOwningCountry()].getAtWar();
		boolean ret = true;
		// A border is drawn unless both owners are at war on the same side, or neither is at war
		// and they are the same country. One at-war owner and one not at war always gives a
		// border.
		if(oneEnemy && otherEnemy) {
			if(sameOwningSide(hexA,hexB))
				ret = false;
		}
		else if(!oneEnemy && !otherEnemy) {
			if(hex[hexA].getOwningCountry()==this.hex[hexB].getOwningCountry()) {
				ret = false;
			}
		}
		return ret;
	}
	
	public boolean isPlayerTurn() {
		if(whosTurn()==playerSide())
			return true;
		else
			return false;
	}
	public int whosTurn() {
		return gameState.whosTurn();
	}
	public int getCapitalHex(int country) {
		return this.country[country].activeCapital();
	}
	public Country countryInCharge(Country countr) {
		int side = countr.getSide();
		Country ret;
		if(countr.isMajorCountry()) {
			ret = countr;
		}
		else if(side==Global.AXIS && countr.getAtWar()) {
			if(country[0].getAtWar())
				ret = country[0];
			else
				ret = country[1];	
		}
		else if(side==Global.ALLIES && countr.getAtWar()) {
			if(country[2].getAtWar())
				ret = country[2];
			else if(country[4].getAtWar())
				ret = country[4];
			else if(country[3].getAtWar())
				ret = country[3];
			else
				ret = country[5];
		}
		else
			ret = countr;
		return ret;
	}
	public Country factionLeader(int faction) {
		// Returns null when no candidate for the faction is at war.
		Country ret = null;
		if(faction==100) {
			if(country[0].getAtWar())
				ret = country[0];
			else if(country[1].getAtWar())
				ret = country[1];			
		}
		else if(faction==200) {
			if(country[2].getAtWar())
				ret = country[2];
			else if(country[4].getAtWar())
				ret = country[4];
			else if(country[3].getAtWar())
				ret = country[3];		
		}
		else if(faction==5 && country[5].getAtWar())
			ret = country[5];
		return ret;
	}	
	private void addPP() {
		// remember lastPP
		for(int i=0;i<country.length;i++) {
			// Last PP is stored before anything is added, so it keeps the value from before this
			// turn's income.
			if(country[i].getSide()==whosTurn() && !country[i].isConquered())
				country[i].storeLastPP();
		}
		// pResources PP
		pResourcesPP(); 
		// OffMap PP
		offMapPP();
	}
	private void pResourcesPP() {
		for(int i=0;i<hex.length;i++) {
			Hex h = hex[i];
			if(h.hasPResource()) {
				Country c = country[h.getOwningCountry()];
				if(c.getSide()==whosTurn() && !c.isConquered()) {
					double pp = h.getPP(this);
					double productionFactor = industrialEffort(c.getCountryIndex());
					c.addPP(productionFactor*pp);
				}
			}
		}
	}
	public void addOil() {
		// Remember last Oil
		for(int i=0;i<country.length;i++) {
			if(country[i].getSide()==whosTurn() && !country[i].isConquered())
				country[i].storeLastOil();
		}
		// PResources Oil
		pResourcesOil();
		// OffMap Oil
		offMapOil();	
	}
	private void pResourcesOil() {
		for(int i=0;i<hex.length;i++) {
			Hex h = hex[i];
			Country c = country[h.getOwningCountry()];
			// Unlike PP, this loop does not require a resource on the hex and tests getAtWar
			// instead of isConquered.
			if(c.getSide()==whosTurn() && c.getAtWar()) {
				double oil = h.getOil(this);
				double productionFactor = industrialEffort(c.getCountryIndex()); 
				c.changeOil(productionFactor*oil);
			}
		}
	}
	private void offMapOil() {
		for(int i=0;i<country.length;i++) {
			Country c = country[i];
			double productionFactor = industrialEffort(c.getCountryIndex());
			double oil = c.getOffMapOil();
			if(c.getSide()==whosTurn() && c.getAtWar())
				c.changeOil(productionFactor*oil);
		}
	}
	public double getOil(int faction) {
		double oil = 0;
		for(int i=0;i<country.length;i++)
			if(country[i].getFaction()==faction)
				oil += country[i].ownOil();
		return oil;
	}
	private void partisansProcedure() {
		for(int i=0;i<hex.length;i++) {
			if(hex[i] instanceof LandHex) { // only land hexes
				// A partisan can appear only on an empty land hex with no resource that isn't
				// owned by the side whose turn it is. The hex must also be held by the side
				// opposite its core owner, both owners must be at war, and the core owner must
				// still have a primary capital.
				if(hex[i].getUnit()==null && hex[i].getPResource()==null && owningSide(i)!=whosTurn() 
					&& owningSide(i)==oppositeSide(coreOwningSide(i)) && country[hex[i].getCoreOwningCountry()].getAtWar() 
					&& country[hex[i].getOwningCountry()].getAtWar() && country[hex[i].getCoreOwningCountry()].getPrimaryCapital()!=-1) {
					// This is 4 in 10000 on clear terrain and 24 in 10000 elsewhere, given that
					// rand returns 1..10000.
					int chance = 4;
					if(!(hex[i].getTerrain() instanceof Clear))
						chance *= 6;
					int rnd = XRandAndCalc.rand(10000);
					if(rnd<=chance) {
						Country partisanCountry = country[hex[i].getCoreOwningCountry()];
						double rnd2 = Math.random();
						if(rnd2<0.7) { // create Garrison
							createAndPlaceUnit(new Garrison(partisanCountry),partisanCountry.getCountryIndex(),getColumn(i),getRow(i));
						}
						else { // create regular corps
							createAndPlaceUnit(new Corps(partisanCountry),partisanCountry.getCountryIndex(),getColumn(i),getRow(i));
						}
						warWindow.getMapCanvas().setMapViewPosition(hex[i],false);
						delay(1000);
						warWindow.showInfoDialog(Global.createLanguageMessage(134, new String[] {partisanCountry.getName()}));
					}
				}
			}
		}
	}
	private void convoysProcedure() {
		fowProcedure();
		if(!country[4].isConquered()) {
			warWindow.disableButtons();
			warWindow.getMapCanvas().setAutomaticMoving(true);
			warWindow.showWarMap();
			warWindow.getButtonPanel2().selectTab(0);
			warWindow.requestFocus();
			warWindow.showInfoDialog(Global.createLanguageMessage(116, new String[]{}));
			moveConvoys();
	
			// The turn is halved before the modulo. With an interval of 3, turns 0, 1, 6 and 7
			// create convoys.
			if(gameState.getTurn()/2%Global.ALLIED_TURNS_BETWEEN_CONVOYS==0) { 
				createAndDeployConvoys(true);
			}			
		}
	}
	public void setConvoyDestination(int unitHex,int dest,boolean hereFirst) {
		Unit u = hex[unitHex].getUnit();
		u.setDestinationHex(hex[dest]);

		// Only the originating call in game mode 3000 sends the change to the opponent.
		if(hereFirst && hereFirst && getGameMode()==Global.TCPIP_GAME) {
			String s = "x "+unitHex+" "+dest+" ";
			sendDataToOpponent(s);
		}		
	}
	private void moveConvoys() {
		warWindow.getMapCanvas().setAutomaticMoving(true);
		for(int i=0;i<country.length;i++) {
			if(!country[i].isConquered()) {
				Vector<Unit> units = country[i].getUnits();
				for(int j=0;j<units.size();j++) {
					Unit u = units.get(j);
					if(u instanceof Convoy) {
						int unitHex = getHexIndex(u.getOnHex());
						// decide convoy destination
						if(u.getCountry()==country[2]) {
							int destination = updateConvoyDestination();
							if(destination != -1) {
								setConvoyDestination(unitHex,destination,true);
							}	
						}
						else if(u.getCountry()==country[5]) { 
							// moving towards north port
							setConvoyDestination(unitHex, northernmostPort(), true);		
						}
						
						Hex moveToHex = decideWhereToMove(unitHex,getHexIndex(u.getDestinationHex())); 
						if(moveToHex != null) {
							Vector<Integer> route = new Vector<>(10,5);
							calcGroundUnitRoute2(route, unitHex, getHexIndex(moveToHex), u.getMaxMovement(), u.getCountryIndex());
							moveUnit(route,true,false,true);
						}
					}				
				}
			}
		}
		warWindow.getMapCanvas().setAutomaticMoving(false);
	}
	private double convoyFactor() {
		// Average of the two industrial efforts. For example, 0.8 and 1.0 give 0.9.
		double factor = (1.0*industrialEffort(2)+industrialEffort(4))/2.0;
		return factor;
	}
	private void createAndDeployConvoys(boolean hereFirst) {
		// No convoys are created unless country[4] is controlled by side 200. Each of the three
		// convoys draws its own strength.
		if(country[4].controlledBySide()==200) {
			Vector<Integer> deployHexes = new Vector<>(30,10);
			Convoy northConvoy = null;
			int convoyStrength = convoyStrength((int)(convoyFactor()*XRandAndCalc.rand(Global.NORTH_ATLANTIC_CONVOY_SIZE)));
			if(convoyStrength > 0) {
				// The north convoy goes to country[2] only while country[5] is not at war.
				// Otherwise it goes to country[5] if side 200 controls it.
				if(!country[5].getAtWar() && country[2].controlledBySide()==200) {
					northConvoy = new Convoy(country[2], convoyStrength);				
					calcNorthConvoyDeployHexes(deployHexes);
					deployConvoy(northConvoy, deployHexes,hereFirst);
				}
				else if(country[5].controlledBySide()==200) {
					northConvoy = new Convoy(country[5], convoyStrength);
					calcNorthConvoyDeployHexes(deployHexes);
					deployConvoy(northConvoy, deployHexes,hereFirst);
				}
			}
			// Mid convoy
			convoyStrength = convoyStrength((int)(convoyFactor()*XRandAndCalc.rand(Global.MID_ATLANTIC_CONVOY_SIZE)));
			if(convoyStrength > 0 && country[2].controlledBySide()==200) {
				deployHexes.removeAllElements();
				Convoy midConvoy = new Convoy(country[2],convoyStrength);
				calcMidConvoyDeployHexes(deployHexes);
				deployConvoy(midConvoy, deployHexes, hereFirst);
			}
			// South convoy
			convoyStrength = convoyStrength((int)(convoyFactor()*XRandAndCalc.rand(Global.SOUTH_ATLANTIC_CONVOY_SIZE)));
			if(convoyStrength > 0 && country[2].controlledBySide()==200) {
				deployHexes.removeAllElements();
				Convoy southConvoy = new Convoy(country[2],convoyStrength);
				calcSouthConvoyDeployHexes(deployHexes);
				deployConvoy(southConvoy, deployHexes,hereFirst);
			}			
		}
	}
	private int convoyStrength(int strength) {
		int ret = strength;
		// Strengths from 1 to 10 are doubled or wiped out at even odds until they reach 11 or drop
		// to 0. For example, 3 survives only via 3→6→12, a 1-in-4 chance. Values of 0, below 0, or
		// 11 and up are returned unchanged.
		while(ret<11 && ret>0) {
			double rnd = Math.random();
			if(rnd<0.5)
				ret *= 2;
			else
				ret = 0;
		}
		return ret;
	}
	public void centerOnCapital(Country c) {
		if(c.activeCapital()!=-1)
			warWindow.getMapCanvas().setMapViewPosition(hex[c.activeCapital()],false);
	}
	private void calcNorthConvoyDeployHexes(Vector<Integer> deployHexes) {
		for(int i=0;i<6;i++) {
			int column = 0;
			// Scans each of rows 0–5 eastward from column 0 to the first sea hex without a unit.
			while(hex[getHex(column, i)] instanceof LandHex || hex[getHex(column, i)].getUnit()!=null) {
				column++;
			}
			deployHexes.add(new Integer(getHex(column, i)));
		}
	}
	private void calcMidConvoyDeployHexes(Vector<Integer> deployHexes) {
		// Uses seven rows starting at the row of country[4]'s active capital.
		int usCapitalRow = getRow(country[4].activeCapital());
		for(int i=usCapitalRow;i<usCapitalRow+7;i++) {
			int column = 0;
			while(hex[getHex(column, i)] instanceof LandHex || hex[getHex(column, i)].getUnit()!=null) {
				column++;
			}
			deployHexes.add(new Integer(getHex(column, i)));
		}
	}
	private void calcSouthConvoyDeployHexes(Vector<Integer> deployHexes) {
		for(int column=1;column<12;column++) {
			int row = 71;
			// For columns 1–11, scans northward from row 71 to the first empty sea hex.
			while(hex[getHex(column, row)] instanceof LandHex || hex[getHex(column, row)].getUnit()!=null) {
				row--;
			}
			deployHexes.add(new Integer(getHex(column, row)));
		}		
	}
	private void deployConvoy(Convoy convoy,Vector<Integer> hexIndexes,boolean hereFirst) {
		if(hexIndexes.size()>0) {
			// XRandAndCalc.rand(n) has to return 1..n here, since one is subtracted to get a
			// zero-based index. A 0 would give index -1 and throw.
			int rand = XRandAndCalc.rand(hexIndexes.size()) - 1;
			int deployHex = hexIndexes.get(rand).intValue();
			convoy.getCountry().boughtUnit(convoy);
			int unit = convoy.getCountry().deployUnit(convoy,deployHex);
			
			// In mode 3000 the purchase message "p" is sent before the placement message "y".
			if(hereFirst && getGameMode()==Global.TCPIP_GAME) {
				String s = "p "+convoy.getCountryIndex()+" "+99+" "+-1+" "+convoy.getStrength()+" "+
				getHexIndex(convoy.getDestinationHex())+" ";
				sendDataToOpponent(s);
			}
			
			if(hereFirst && getGameMode()==Global.TCPIP_GAME) {
				String s = "y "+deployHex+" "+convoy.getCountryIndex()+" "+unit+" ";
				sendDataToOpponent(s);
			}
		}
	}
	public Country owningCountry(int hex) {
		return country[this.hex[hex].getOwningCountry()];
	}	
	public int owningSide(int hex) {
		return country[this.hex[hex].getOwningCountry()].getSide();
	}
	public int coreOwningSide(int hex) {
		return country[this.hex[hex].getCoreOwningCountry()].getSide();
	}
	public boolean hasFriendlyActiveSeaPort(int hex,int side) {
		if(owningSide(hex)==side) {
			if(this.hex[hex].getAttachedPort()!=null) { // has friendly active SeaPort
				if(country[this.hex[hex].getOwningCountry()].activeFriendly(side)) {
					return true;				    
				}
			}
		}
		return false;
	}
	public int closestFriendlyActiveSeaPort(int hex,Unit friend) {
		int bestPort = -1;
		for(int i=0;i<this.hex.length;i++) {
			Hex tmp = this.hex[i];
			if(hasFriendlyActiveSeaPort(i,friend.getSide())) {// has friendly active SeaPort
				int portHex = getHexIndex(tmp.getAttachedPort());
				if(bestPort==-1)
					bestPort = portHex;
				else if(shortestPath(hex,i)<shortestPath(hex,bestPort)) {
					bestPort = portHex;
				}
			}
		}	
		return bestPort;
	}
	public int northernmostPort() {
		int bestPort = -1;
		for(int i=0;i<hex.length;i++) {
			Hex tmp = hex[i];
			if(tmp.getPResource() instanceof SeaPort) {
				// Ties on row keep the first hex found. Returns -1 when there is no sea port.
				if(bestPort==-1) {
					bestPort = i;
				}	
				else if(getRow(i)<getRow(bestPort)) {
					bestPort = i;
				}
			}
		}
		return bestPort;			
	}
	public int updateConvoyDestination() {
		int destination = -1;
		// If London is held by the UK, the first held hex in the list wins, otherwise London
		// itself. If London is not held, Halifax is tried first. Returns -1 when none is held, and the
		// caller then keeps the old destination.
		if(hex[Global.LONDON].getOwningCountry()==Global.UK) {
			if(hex[Global.SCAPA_FLOW].getOwningCountry()==Global.UK) {
				destination = Global.SCAPA_FLOW;
			}
			else if(hex[Global.GLASGOW].getOwningCountry()==Global.UK) {
				destination = Global.GLASGOW;
			}
			else if(hex[Global.EDINBURGH].getOwningCountry()==Global.UK) {
				destination = Global.EDINBURGH;
			}
			else if(hex[Global.LIVERPOOL].getOwningCountry()==Global.UK) {
				destination = Global.LIVERPOOL;
			}
			else if(hex[Global.CARDIFF].getOwningCountry()==Global.UK) {
				destination = Global.CARDIFF;	
			}
			else {
				destination = Global.LONDON;
			}
		}
		else if(hex[Global.HALIFAX].getOwningCountry()==Global.UK) {
			destination = Global.HALIFAX;
		}
		else if(hex[Global.SCAPA_FLOW].getOwningCountry()==Global.UK) {
			destination = Global.SCAPA_FLOW;
		}
		else if(hex[Global.GLASGOW].getOwningCountry()==Global.UK) {
			destination = Global.GLASGOW;
		}
		else if(hex[Global.EDINBURGH].getOwningCountry()==Global.UK) {
			destination = Global.EDINBURGH;
		}
		else if(hex[Global.LIVERPOOL].getOwningCountry()==Global.UK) {
			destination = Global.LIVERPOOL;
		}
		else if(hex[Global.CARDIFF].getOwningCountry()==Global.UK) {
			destination = Global.CARDIFF;	
		}
		return destination;
	}
	public int westernmostPort(int country,boolean primaryContinentOnly) {
		Country c = this.country[country];
		int bestPort = -1;
		for(int i=0;i<hex.length;i++) {
			Hex tmp = hex[i];
			if(tmp.getCoreOwningCountry()==country && tmp.getOwningCountry()==country && tmp.getPResource()!=null
				&& tmp.getAttachedPort()!=null && (!primaryContinentOnly || tmp.getContinent()==hex[c.getPrimaryCapital()].getContinent())) {
				int portHex = getHexIndex(tmp.getAttachedPort());
				if(bestPort==-1)
					bestPort = portHex;
				else if(getColumn(i)<getColumn(bestPort)) {
					bestPort = portHex;
				}
			}
		}	
		return bestPort;
	}
	public boolean isMainland(int hex) {
		if(insideMap(hex) && this.hex[hex].getContinent()==this.hex[country[0].getPrimaryCapital()].getContinent())
			return true;
		else
			return false;
	}
	public boolean inAfrica(int hex) {
		if(isMainland(hex)) {
			int nextHex = hex;
			// Walks north while the next hex is mainland or has continent -1. The result is true
			// only if the first hex beyond that belongs to mediterraneanOceanIndex().
			while(insideMap(getNorthHex(nextHex)) && (isMainland(getNorthHex(nextHex)) || this.hex[getNorthHex(nextHex)].getContinent() == -1)) {
				nextHex = getNorthHex(nextHex);
			}
			if(insideMap(getNorthHex(nextHex)) && this.hex[getNorthHex(nextHex)].getContinent()==mediterraneanOceanIndex())
				return true;
		}
		return false;
	}	
	public GregorianCalendar getEndDate() {
		return endDate;
	}
	public int portOwner(PResource port) {
		for(int i=0;i<hex.length;i++) {
			// The owner of the first hex attached to the port, or -1 if no hex is attached.
			if(hex[i].getAttachedPort()!=null && hex[i].getAttachedPort().getPResource()==port)
				return hex[i].getOwningCountry();
		}
		return -1;
	}
	public boolean friendlyPort(int hex,int side) {
		PResource pr = this.hex[hex].getPResource();
		if(pr instanceof SeaPort) {
			int portOwner = portOwner(pr);
			if(portOwner!=-1 && side==getCountry(portOwner).getSide())
				return true;
		}
		return false;
	}
	public boolean insideEnemyPort(Unit u) {
		if(u.getOnHex()!=null && u.getOnHex().getPResource() instanceof SeaPort && !friendlyPort(getHexIndex(u.getOnHex()), u.getSide())) {
			return true;	
		}
		return false;
	}
	public int portSaidCity() {
		return easternMostPortCity(31);
	}
	public int easternMostPortCity(int country) {
		int bestCity = -1;
		for(int i=0;i<hex.length;i++) {
			Hex tmp = hex[i];
			if(tmp.getCoreOwningCountry()==country && tmp.getPResource()!=null
				&& tmp.getAttachedPort()!=null) {
				if(bestCity==-1)
					bestCity = i;
				else if(getColumn(i) > getColumn(bestCity)) {
					bestCity = i;
				}
			}
		}	
		return bestCity;			
	}		
	public Hex decideConvoyTargetForSubs(int subSide) {
		Hex ret = null;
		int friendlySubs = 0;
		int enemyShips = 0;
		for(int i=0;i<country.length;i++) {
			if(country[i].getAtWar() && country[i].getSide()==subSide) {
				friendlySubs += country[i].numSubs();
			}
		}
		for(int i=0;i<country.length;i++) {
			if(country[i].getAtWar() && country[i].getSide()!=subSide) {
				enemyShips += country[i].numShips();
			}
		}
		// Requires more than 2 subs and at least 30% of the enemy ship count.
		if(friendlySubs>=0.3*enemyShips && friendlySubs>2) {
			double bestScore = 0.0;
			for(int i=0;i<hexLength();i++) {
				Unit u = hex[i].getUnit();
				double score = 0.0;
				if(u!=null && u.getCountry().getAtWar() && u.getSide()!=subSide && u instanceof Convoy) {
					// For example, ratio 1.5, column 40 and roll 60 give 150 − 40 + 60 − 100 = 70.
					// Only positive scores can win, so null is returned when none is above 0.
					score = 100.0*militaryAdvantageRatioOverHex(subSide, i)-getColumn(i)+XRandAndCalc.rand(100)-100.0;
				}
				if(score>bestScore) {
					bestScore = score;
					ret = hex[i];
				}
			}
		}
		return ret;
	}
	public Hex decideConvoyTargetForEscort(int shipSide,Unit friendlyUnit) {
		Hex ret = null;
		int friendlyShips = 0;
		int enemySubs = 0;
		int friendlyUnitHex = getHexIndex(friendlyUnit.getOnHex());
		for(int i=0;i<country.length;i++) {
			if(country[i].getAtWar() && country[i].getSide()==shipSide) {
				friendlyShips += country[i].numShips();
			}
		}
		for(int i=0;i<country.length;i++) {
			if(country[i].getAtWar() && country[i].getSide()!=shipSide) {
				enemySubs += country[i].numSubs();
			}
		}
		// Escort scoring only considers convoys in the same nearest ocean as the escorting unit.
		// Destroyers get +20 and other ships −20. As with subs, only a positive score is chosen.
		if(friendlyShips>=enemySubs) {
			int bestScore = 0;
			for(int i=0;i<hexLength();i++) {
				Unit u = hex[i].getUnit();
				int score = 0;
				if(u!=null && u.getCountry().getAtWar() && u.getSide()==shipSide && u instanceof Convoy
					&& nearestOceanIndex(i)==nearestOceanIndex(friendlyUnitHex)) {
					score = 8*militaryInfluenceOverHex(oppositeSide(shipSide), i)+
							getColumn(i)-getColumn(friendlyUnitHex)-80*numberUnitsChasing(i,shipSide)+
							XRandAndCalc.rand(100+getStrategicAggression(shipSide))+
							u.getStrength()-280;
					if(friendlyUnit instanceof Destroyer)
						score += 20;
					else
						score -= 20;
				}
				if(score>bestScore) {
					bestScore = score;
					ret = hex[i];
				}
			}
		}
		return ret;
	}
	public int centerOfMap() {
		int column = 75, row = 36;
		return getHex(column, row);
	}


	
	// ====> Intergame Command Interface and GUI
	
	/** @return the number of units of the given side whose chase point is the given hex
	*/
	public int numberUnitsChasing(int chaseHex, int side) {
		int ret = 0;
		for(int i = 0; i < hex.length; i++) {
	        Unit u = hex[i].getUnit();
	        if(u != null && u.getSide() == side && getHexIndex(u.getChasePoint()) == chaseHex)
	            ret++;
		}
		return ret;
	}
	
	public Hex decideWhereToAirAttack(Unit u) {
	    Hex ret = null;
	    int bestScore = -99999;
	    // Only air units above 70% of full strength attack, e.g. more than 7 out of a maximum of
	    // 10.
	    if(u instanceof AirUnit && u.getStrength() > 0.7 * u.maxStrength()) {
	        targetAroundUnit(getHexIndex(u.getOnHex()));
	        for(int j = 0; j < getHexes().length; j++) {
	            if(getHex(j).getTargetted()) {
	                Unit enemy = getHex(j).getUnit();
	                if(getHex(j).getPResource() instanceof Fortress) continue;
	                OddsAndPenalties odds = expectedOdds(u.getOnHex(), getHex(j));
	                // The target must be worth it: weighted odds at least equal to the defender's,
	                // positive attacker odds, and either enemy morale of 45 or more or an enemy
	                // standing on a P resource hex.
	                if(enemy != null && u.getAggressiveness() * odds.getAttackerBattleOdds() >= odds.getDefenderBattleOdds()
	                 && odds.getAttackerBattleOdds() > 0 && (enemy.getMorale() >= 45 || enemy.getOnHex().getPResource() != null)) {
	                    int score = 0;
	                    score += XRandAndCalc.rand(100);
	                    // Each friendly unit next to the target adds 300, far more than the random
	                    // 0-100 and the 30 lost per hex of distance.
	                    score += friendsAdjacent(getHexIndex(enemy.getOnHex()), u) * 300;
	                    score -= 30 * shortestPath(j, getHexIndex(u.getOnHex()));
	                    if (score > bestScore) {
	                        bestScore = score;
	                        ret = getHex( j );
	                    }
	                }
	            }
	        }
	    }
	    // Clears the targeting done by targetAroundUnit; it runs on every path so no marks remain
	    // for the next query.
	    deHighlightdeTargetAll();
	    return ret;
	}
	
	public Hex decideWhereToMove(int unitHex, int destination) {
	    Hex ret = null;
	    if(insideMap(unitHex) && insideMap(destination) && hex[unitHex].getUnit() != null) {
	        int movement = hex[unitHex].getUnit().getRealMovement();
	        int dist = shortestPath(unitHex, destination);
	        // Long trips are planned in stages: land units only when the distance is over 25 and
	        // both hexes are on the same continent, other units when it is over 65.
	        if((dist > 25 && hex[unitHex].getUnit().isLandUnit()
	         && hex[unitHex].getContinent() == hex[destination].getContinent()) || dist > 65 && !hex[unitHex].getUnit().isLandUnit()) {
	            // Each waypoint is found toward the previous one with a shrinking reach: large
	            // within 55 of the destination path, medium within 40 toward large, small within
	            // 25 toward medium. A null at any stage leaves ret null.
	            Hex large = decideWhereToMove2(unitHex, destination, 55);
	            Hex medium = null;
	            Hex small = null;
	            if(large != null) medium = decideWhereToMove2(unitHex, getHexIndex(large), 40);
	            if(medium != null) small = decideWhereToMove2(unitHex, getHexIndex(medium), 25);
	            if(small != null) {
	                // The real move then heads for the waypoint matching the unit's movement, e.g.
	                // movement 30 aims at medium, movement 20 at small.
	                if(movement > 40) ret = decideWhereToMove2(unitHex, getHexIndex(large), -1);
	                else if(movement > 25) ret = decideWhereToMove2(unitHex, getHexIndex(medium), -1);
	                else ret = decideWhereToMove2(unitHex, getHexIndex(small), -1);
	            }
	        } else ret = decideWhereToMove2(unitHex, destination, -1);
	    }
	    return ret;
	}
	
	public boolean coastalLandHex(int hex) {
	    if(this.hex[hex].isLandHex() && nearestOceanDist(hex) <= 1) return true;
	    return false;
	}
	
	// True if the water hex borders a land hex of the given continent
	public boolean coastalSeaHex(int hex, int destContinent) {
	    // Checks all six neighbours; off-map ones are skipped.
	    if(this.hex[hex].isWaterHex()) {
	        int nextHex = getNorthHex(hex);
	        if(insideMap(nextHex)) {
	            Hex h = this.hex[nextHex];
	            if(h.isLandHex() && h.getContinent() == destContinent) return true;
	        }
	        nextHex = getNorthEastHex(hex);
	        if(insideMap(nextHex)) {
	            Hex h = this.hex[nextHex];
	            if(h.isLandHex() && h.getContinent() == destContinent) return true;
	        }
	        nextHex = getSouthEastHex(hex);
	        if(insideMap(nextHex)) {
	            Hex h = this.hex[nextHex];
	            if(h.isLandHex() && h.getContinent() == destContinent) return true;
	        }
	        nextHex = getSouthHex(hex);
	        if(insideMap(nextHex)) {
	            Hex h = this.hex[nextHex];
	            if(h.isLandHex() && h.getContinent() == destContinent) return true;
	        }
	        nextHex = getSouthWestHex(hex);
	        if(insideMap(nextHex)) {
	            Hex h = this.hex[nextHex];
	            if(h.isLandHex() && h.getContinent() == destContinent) return true;
	        }
	        nextHex = getNorthWestHex(hex);
	        if(insideMap(nextHex)) {
	            Hex h = this.hex[nextHex];
	            if(h.isLandHex() && h.getContinent() == destContinent) return true;
	        }
	    }
	    return false;
	}
	
	public Hex decideWhereToMove2(int unitHex, int destination, int moves) {
	    Hex ret = null;
	    int bestScore = -999999;
	    Vector<Integer> candidates = new Vector<>(10, 5);
	    Unit unit = hex[unitHex].getUnit();
	    int realMoves = moves;
	    if(realMoves == -1) realMoves = unit.getRealMovement();
	    highlightAroundUnit(unitHex, realMoves, false);
	    // The unit's own hex is highlighted so that staying is always one of the candidates scored
	    // below.
	    hex[unitHex].setHighlighted(true);
	    for(int j = 0; j < hexLength(); j++) {
	        if(getHex(j).getHighlighted() && !unit.afraidOfHex(j)) {
	        	int score = -10 * shortestPath(j, destination);
	            if(unit instanceof AirUnit && getHex(j).getSupply() < hex[unitHex].getSupply()) score -= 150;
	            // Staying gets a small +5, so an equally scored move never beats standing still.
	            if(j == unitHex) score += 5;
	            if((unit instanceof GroundUnit)) {
	                if(enemyValuedResourceAdjacent(j, unit)) score += 200;
	                if(nonFortressEnemiesAdjacent(j, unit) > 0) score += 250;
	                if(owningSide(j) != unit.getSide()) score += 100;
	                // At -1000 per hex of distance this outweighs every other bonus (200+250+100+5
	                // = 555 at most), so a capital defender always closes in on the destination
	                // first.
	                if(unit.capitalDefenceDuty()) score -= 1000 * shortestPath(j, destination);
	            } else if((unit instanceof Transport) && coastalSeaHex(j, hex[destination].getContinent())) score += 22;
	            if (score > bestScore) {
	                candidates.removeAllElements();
	                candidates.add(new Integer( j ));
	                bestScore = score;
	            } else if (score == bestScore)
	                candidates.add(new Integer( j ));
	        }
	    }
	    if (candidates.size()>0) {
	        // rand(size) is taken as returning 1 to size here, so subtracting one gives a vector
	        // index from 0 to size-1; the same pattern is used by every decide method below.
	        int index = (XRandAndCalc.rand(candidates.size()) - 1);
	        ret = (hex[candidates.get( index ).intValue()]);
	    }
	    deHighlightdeTargetAll();
	    // Choosing the unit's own hex means staying put, which is reported as null, the same as
	    // finding no candidate at all.
	    if(ret == hex[unitHex]) ret = null;
	    return ret;
	}

	public Hex decideWhereToAttack(int unitHex) {
	    Hex ret = null;
	    // Starting at 1 means only targets whose weighted odds beat the defender's are ever
	    // chosen; a score of 0 never qualifies.
	    double bestScore = 1;
	    Vector<Integer> candidates = new Vector<>(10, 5);
	    Unit unit = hex[unitHex].getUnit();
	    targetAroundUnit(unitHex);
	    for (int j = 0; j < hexLength(); j++) {
	        if (hex[j].getTargetted()) {
	            double score = 0;
	            OddsAndPenalties odds = expectedOdds(unit.getOnHex(), hex[j]);
	            // Dividing by at least 1 avoids a zero divisor; e.g. attacker odds 6 against
	            // defender 4 with aggressiveness 1 scores about 1.5, or about 1.95 with the 1.3
	            // resource bonus.
	            score = odds.getAttackerBattleOdds() / Math.max(1, odds.getDefenderBattleOdds());
	            score *= unit.getAggressiveness();
	            // The two random terms together shift the score by less than 0.1 either way,
	            // breaking near-ties.
	            score -= Math.random() / 10;
	            score += Math.random() / 10;	            
	            if (odds.getAttackerBattleOdds() <= 0) score = 0;
	            // ground units favour attacking hexes with producing P resources
	            if((unit instanceof GroundUnit) && hex[j].getPResource() != null && hex[j].getPResource().maxProduction() > 0)
	                score *= 1.3;
	            if (score > bestScore) {
	                candidates.removeAllElements();
	                candidates.add(new Integer( j ));
	                bestScore = score;
	            } else if (score == bestScore)
	                candidates.add(new Integer( j ));
	        }
	    }
	    if (candidates.size()>0) {
	        int index = (XRandAndCalc.rand(candidates.size()) - 1);
	        ret = (hex[candidates.get( index ).intValue()]);
	    }
	    deHighlightdeTargetAll();
	    return ret;
	}
	
	public boolean isInFrontLine(int unitHex, Unit u) {
	    if(enemiesAdjacent(unitHex, u) > 0 && friendsAdjacent(unitHex, u) > 0) return true;
	    return false;
	}
	
	public boolean isNearEnemy(int unitHex, Unit u) {
	    if(enemiesAdjacent(unitHex, u) > 0) return true;
	    return false;
	}
	
	public Hex decideCaptureMove(int unitHex) {
	    Hex ret = null;
	    Vector<Integer> candidates = new Vector<>(10, 5);
	    Unit unit = hex[unitHex].getUnit();
	    // Units on a defence mission never make capture moves; this returns before any
	    // highlighting.
	    if(unit.onDefenceMission()) return ret;
	    else {
	        int realMoves = unit.getRealMovement();
	        highlightAroundUnit(unitHex, realMoves, false);
	        if(unit instanceof GroundUnit) {
	            for(int j = 0; j < hexLength(); j++) {
	                Hex h = getHex(j);
	                // Only a unit not already standing on a P resource hex may leave for an empty
	                // one, so held resources are not abandoned.
	                if(h.getHighlighted() && h.getPResource() != null && unit.getOnHex().getPResource() == null && h.getUnit() == null) {
	                    // Vehicles only take enemy-owned resource hexes; non-vehicles may also
	                    // move onto their own side's.
	                    if(unit.getSide() == owningSide(j) && !unit.isVehicle()) candidates.add(new Integer(j));
	                    else if(unit.getSide() != owningSide(j)) candidates.add(new Integer(j));
	                }
	            }
	        }
	    }
	    if (candidates.size() > 0) {
	        int index = (XRandAndCalc.rand(candidates.size()) - 1);
	        ret = (hex[candidates.get( index ).intValue()]);
	    }
	    deHighlightdeTargetAll();
	    return ret;
	}
	
	public Hex decideFrontLiningMove(int unitHex) {
	    Hex ret = null;
	    Vector<Integer> candidates = new Vector<>(10, 5);
	    Unit unit = hex[unitHex].getUnit();
	    int ownCapital = unit.getCountry().activeCapital();
	    int shortestDist = 999999;
	    if(unit.onDefenceMission()) return ret;
	    else {
	        int realMoves = unit.getRealMovement();
	        highlightAroundUnit(unitHex, realMoves, false);
	        for(int j = 0; j < hexLength(); j++) {
	            if(getHex(j).getHighlighted() && !unit.afraidOfHex(j)) {
	                // Only units not already in the front line move, and only onto hexes that
	                // would put them in it.
	                if(!isInFrontLine(unitHex, unit) && isInFrontLine(j, unit)) {
	                    // With no active capital (-1) every such hex is a candidate; otherwise
	                    // only those nearest the capital.
	                    if(ownCapital == -1) candidates.add(new Integer(j));
	                    else if(shortestPath(j, ownCapital) < shortestDist) {
	                        candidates.removeAllElements();
	                        candidates.add(new Integer(j));
	                        shortestDist = shortestPath(j, ownCapital);
	                    } else if(shortestPath(j, ownCapital) == shortestDist) candidates.add(new Integer(j));
	                }
	            }
	        }
	    }
	    if (candidates.size() > 0) {
	        int index = (XRandAndCalc.rand(candidates.size()) - 1);
	        ret = (hex[candidates.get( index ).intValue()]);
	    }
	    deHighlightdeTargetAll();
	    return ret;
	}
	
	public void sentryUnit() {
	    // Ignored unless it is the player's turn, the map is shown, no automatic movement runs and
	    // the game is not busy.
	    if(whosTurn() != gameState.playerSide() || !seeingMap() || warWindow.getMapCanvas().getAutomaticMoving() || busy) return;
	    if(selectedHex != null) {
	        if(selectedHex.getUnit() != null) {
	            selectedHex.getUnit().setSentry(true);
	            deSelect();
	        }
	    }
	}
	
	// ====> Game logic
	
	// ==> Production
	
	public double industrialEffort(int country) {
		Country c = this.country[country];
		// E.g. a 1939 factor of 40 after 8 quarters at an increase of 2 gives (40 + 16) / 100 =
		// 0.56, before war and mobilization bonuses.
		double factor = (((double) c.getPeaceProductionFactor1939() +
						   quartersPassed(calendar) * Global.QUARTERLY_PEACE_PRODUCTION_INCREASE)) / 100.0;
		if(c.getAtWar())
			factor += Global.AT_WAR_PRODUCTION_INCREASE / 100.0;
		if(c.mobilized())
			factor += Global.FULL_MOBILIZATION_PRODUCTION_INCREASE / 100.0;
		// Minor countries ignore the schedule: full effort at war, none at peace.
		if(!c.isMajorCountry()) {
			if(c.getAtWar())
				factor = 1;
			else
				factor = 0;
		}
		// The effort is clamped to 0..1 before tech and handicap are applied, so the returned
		// value can still exceed 1.
		factor = Math.min(1, factor);
		factor = Math.max(0, factor);
		factor *= c.productionTechFactor();
		factor *= c.getHandicapFactor();
		return factor;
	}
	
	// Adds PP
	private void offMapPP() {
		for(int i = 0; i < this.country.length; i++) {
			Country c = country[i];
			double pp = c.getOffMapProduction();
			// Only the side whose turn it is gains off-map production, and conquered countries
			// gain nothing.
			if(c.getSide() == whosTurn() && !c.isConquered()) {
				double productionFactor = industrialEffort(c.getCountryIndex());
				c.addPP(productionFactor * pp);
			}
		}
	}
	
	// ==> Handicaps
	
	private void setHandicapLevels() {
	    int bias = gameState.getAlliedBias();
	    
	    // Extra starting units go only to the side the player is not playing, and only in game
	    // mode 1000; more are added the further the bias is from the middle.
	    if(getGameMode() == Global.NEW_GAME) {
	        if(playerSide() == Global.AXIS) {
	            createToForcePool(new Garrison(country[2]), 2);
	            createToForcePool(new Garrison(country[2]), 2);
	            createToForcePool(new Corps(country[2]), 2);
	            createToForcePool(new Corps(country[2]), 2);

	            createToForcePool(new Garrison(country[3]), 3);
	            createToForcePool(new Garrison(country[3]), 3);
	            createToForcePool(new Garrison(country[3]), 3);
	            createToForcePool(new Garrison(country[3]), 3);

	            if (bias==7) createToForcePool(new Corps(country[5]), 5);
	            if (bias==7) createToForcePool(new Corps(country[5]), 5);
	            if (bias==7) createToForcePool(new Corps(country[5]), 5);
	            if (bias==7) createToForcePool(new Corps(country[5]), 5);
	            if (bias==7) createToForcePool(new Corps(country[5]), 5);
	            if (bias==7) createToForcePool(new Corps(country[5]), 5);
	            if (bias==7) createToForcePool(new Corps(country[5]), 5);
	            
	            if (bias>4) createToForcePool(new Garrison(country[2]), 2);
	            if (bias>4) createToForcePool(new Corps(country[2]), 2);
	            if (bias>4) createToForcePool(new Destroyer(country[2]), 2);
	            if (bias>4) createToForcePool(new Battleship(country[2]), 2);
	            
	            if (bias>4) createToForcePool(new Destroyer(country[4]), 4);
	            if (bias>4) createToForcePool(new Battleship(country[4]), 4);
	            
	            if (bias>4) createToForcePool(new Garrison(country[3]), 3);
	            if (bias>4) createToForcePool(new Garrison(country[3]), 3);
	            if (bias>4) createToForcePool(new Garrison(country[3]), 3);
	            if (bias>4) createToForcePool(new Garrison(country[3]), 3);
	            if (bias>4) createToForcePool(new Corps(country[3]), 3);
	            if (bias>4) createToForcePool(new Corps(country[3]), 3);
	            if (bias>4) createToForcePool(new Corps(country[3]), 3);
	        }else if(playerSide() == Global.ALLIES) {
	            createToForcePool(new Garrison(country[0]), 0);
	            createToForcePool(new Garrison(country[0]), 0);
	            createToForcePool(new Corps(country[0]), 0);
	            createToForcePool(new Corps(country[0]), 0);
	            
	            if (bias==1) createToForcePool(new Corps(country[0]), 0);
	            if (bias==1) createToForcePool(new Corps(country[0]), 0);
	            if (bias==1) createToForcePool(new Corps(country[0]), 0);
	            if (bias==1) createToForcePool(new Corps(country[0]), 0);
	            if (bias==1) createToForcePool(new Corps(country[0]), 0);
	            
	            if (bias<4) createToForcePool(new Armour(country[0]), 0);
	            if (bias<4) createToForcePool(new Armour(country[0]), 0);
	            if (bias<4) createToForcePool(new TacticalBomber(country[0]), 0);
	            if (bias<4) createToForcePool(new Fighter(country[0]), 0);
	        }
	    }
	    
	    //---------------------------------------
	    //	Place Handicap levels
	    //---------------------------------------
	    
	    switch (bias) {
	        case 1: country[0].setHandicapFactor(1.9);
	        break;
	        case 2: country[0].setHandicapFactor(1.45);
	        break;
	        case 3: country[0].setHandicapFactor(1.2);
	        break;
	        case 5: country[0].setHandicapFactor(0.9);
	        break;
	        case 6: country[0].setHandicapFactor(0.8);
	        break;
	        case 7: country[0].setHandicapFactor(0.7);
	        break;
	    }
	    
	    switch (bias) {
	        case 1: country[1].setHandicapFactor(1.4);
	        break;
	        case 2: country[1].setHandicapFactor(1.2);
	        break;
	        case 3: country[1].setHandicapFactor(1.1);
	        break;
	        case 5: country[1].setHandicapFactor(0.9);
	        break;
	        case 6: country[1].setHandicapFactor(0.8);
	        break;
	        case 7: country[1].setHandicapFactor(0.7);
	        break;
	    }
	    
	    switch (bias) {
	        case 1: country[2].setHandicapFactor(.8);
	        break;
	        case 2: country[2].setHandicapFactor(.9);
	        break;
	        case 3: country[2].setHandicapFactor(.95);
	        break;
	        case 5: country[2].setHandicapFactor(1.1);
	        break;
	        case 6: country[2].setHandicapFactor(1.2);
	        break;
	        case 7: country[2].setHandicapFactor(1.4);
	        break;
	    }
	    
	    switch (bias) {
	        case 1: country[3].setHandicapFactor(.4);
	        break;
	        case 2: country[3].setHandicapFactor(.7);
	        break;
	        case 3: country[3].setHandicapFactor(.85);
	        break;
	        case 5: country[3].setHandicapFactor(1.2);
	        break;
	        case 6: country[3].setHandicapFactor(1.4);
	        break;
	        case 7: country[3].setHandicapFactor(1.8);
	        break;
	    }
	    
	    switch (bias) {
	        case 1: country[4].setHandicapFactor(.6);
	        break;
	        case 2: country[4].setHandicapFactor(.8);
	        break;
	        case 3: country[4].setHandicapFactor(.9);
	        break;
	        case 5: country[4].setHandicapFactor(1.05);
	        break;
	        case 6: country[4].setHandicapFactor(1.1);
	        break;
	        case 7: country[4].setHandicapFactor(1.2);
	        break;
	    }
	    
	    switch (bias) {
	        case 1: country[5].setHandicapFactor(.7);
	        break;
	        case 2: country[5].setHandicapFactor(.8);
	        break;
	        case 3: country[5].setHandicapFactor(.9);
	        break;
	        case 5: country[5].setHandicapFactor(1.2);
	        break;
	        case 6: country[5].setHandicapFactor(1.5);
	        break;
	        case 7: country[5].setHandicapFactor(2.0);
	        break;
	    }
	}

	// ==> War entry
	
	public int monthsBeforeWarEntry(Country c) {
		// Negative once the entry date has passed.
		int months = monthsPassed(c.getEntryDate()) - monthsPassed(this.calendar);
		return months;
	}

	private void warEntries() {
		for(int i = 0; i < country.length; i++) {
			Country c = country[i];
			// Side 300 countries never enter war here, and each country is checked only on its own
			// side's turn.
			if(c.getSide() != Global.NEUTRAL && !c.getAtWar() && !c.isConquered() && c.getSide() == whosTurn()) {
				// Entry happens on or after the entry date, declared by the opposing side.
				if((calendar.after(c.getEntryDate()) || calendar.equals(c.getEntryDate()))) {
					dowCountry(oppositeSide(whosTurn()), i, false, false, true, true);
				}
			}
		}
	}
	
	/**Saves a game to disk.
	 * @param defaultSave whether to save to the default file
	 * @param isScenario whether it is a scenario or not
	 * @param paramPath the directory used when a file name is given
	 * @param fileName the file's name
	 */
	public void saveGame(boolean defaultSave, boolean isScenario, String paramPath, String fileName) {
		// The name is stored first because the "Game <name>.data" path below is built from it.
		this.gameState.setGameName(fileName);
		this.gameState.setScenario(isScenario);
		try {
			try {
				try {
					String filePath = "";
					if(!defaultSave && !isScenario) {
						if(getGameMode() == Global.NEW_GAME)
							filePath = Global.getSavePath();
						else if(getGameMode() == Global.HOTSEAT_GAME) {
							filePath = Global.getHotSeatPath();
							filePath += "Hotseat ";
						} else if(getGameMode() == Global.PBEM_GAME) {
							filePath = Global.getpbemPath();
							filePath += "PBEM ";
						} else if(getGameMode() == Global.TCPIP_GAME) {
							filePath = Global.gettcpipPath();
							filePath += "TCPIP ";
						}
					} else
						filePath = Global.getSavePath();
					// An empty file name keeps this default path; e.g. hot-seat mode with name "x"
					// gives "Hotseat Game x.data" in the hot-seat directory.
					if(defaultSave)
						filePath += "Default.data";
					else
						filePath += "Game " + gameState.getGameName() + ".data";
					// A given name replaces the path entirely: paramPath plus a mode prefix unless
					// already present, plus ".data" unless present; e.g. hot-seat "x" becomes
					// paramPath + "Hotseat x.data".
					if(!fileName.isEmpty()) {
						String fileName2 = "";
						if(!isScenario) {
							if(getGameMode() == Global.HOTSEAT_GAME && !fileName.startsWith("Hotseat"))
								fileName2 = "Hotseat ";
							else if(getGameMode() == Global.PBEM_GAME && !fileName.startsWith("PBEM"))
								fileName2 = "PBEM ";
							else if(getGameMode() == Global.TCPIP_GAME && !fileName.startsWith("TCPIP"))
								fileName2 = "TCPIP ";
						}
						fileName2 += fileName;
						if(!fileName.endsWith(".data"))
							fileName2 += ".data";
						filePath = paramPath + fileName2;
					}
					FileOutputStream f_out = new FileOutputStream(filePath);
					ObjectOutputStream obj_out = new ObjectOutputStream(f_out);
					// The loader must read these five objects back in exactly this order.
					obj_out.writeObject(this.gameState);
					obj_out.writeObject(this.country);
					obj_out.writeObject(this.hex);
					obj_out.writeObject(this.calendar);
					obj_out.writeObject(this.timeSystem);
					obj_out.flush();
					obj_out.close();
				} catch(NotSerializableException e) {
					System.exit(189);
				}
			} catch(FileNotFoundException e) {
				OkDialogLarge okDialogLarge = new OkDialogLarge(this.theScreen, this);
				okDialogLarge.showDialog(Global.getMessage(1320), Global.getMessage(1321));
				System.exit(88);
			}
		} catch(Exception e) {
			e.printStackTrace();
			System.exit(88);
		}
	}


	
	/**Loads game from a file*/
	public boolean loadGame(int gameMode, boolean defaultSave, boolean isScenario, String paramPath, String fileName){
		boolean success = true;
		int version = gameState.getVersion();
		
		int preGameMode = getGameMode();
		
		boolean FOW = gameState.getFOW();
		boolean end1945 = gameState.getEnd1945();
		boolean randomResearch = gameState.getRandomResearch();
		boolean oilCons = gameState.getOilConsumption();
		int alliedBias = gameState.getAlliedBias();
		boolean nato = gameState.getNatoSymbols();
		boolean hexGrid = gameState.getHexGrid();
		boolean tooltips = gameState.getTooltips();
		boolean darkOverlay = gameState.getDarkOverlay();
		
        FileInputStream f_in = null;
        ObjectInputStream obj_in = null;
        try {
        	String path = "";
        	if (!defaultSave){
	        	if (gameMode == Global.NEW_GAME){
	        		path = Global.getSavePath();
	        	}
	        
	            else if (gameMode == Global.HOTSEAT_GAME){
	            	path = Global.getHotSeatPath();
	            	path += "Hotseat ";
	            }
	            
	            else if (gameMode == Global.PBEM_GAME){
	            	path = Global.getpbemPath();
	            	path += "PBEM ";
	            }
	            else if (gameMode == Global.TCPIP_GAME){
	            	path = Global.gettcpipPath();
	            	path += "TCPIP ";
	            }
            }
            else
            	path = Global.getSavePath();
            
            if (defaultSave)
            	path += "Default.data";
            else
            	path += "Autosave.data";
            if (fileName != "") path = paramPath + fileName;
           
        	 f_in = new FileInputStream(path);
        	
            // Read object using ObjectInputStream.
            obj_in = new ObjectInputStream(f_in);
            obj_in.setObjectInputFilter(Global.SAVE_GAME_CLASSES);

            // Read an object.
            GameState tmp = (GameState)obj_in.readObject();
            
            if (!isScenario && tmp.getGameMode() != gameMode) success = false;
            if (tmp.getVersion() != version) success = false;
            if (tmp.getScenario() != isScenario) success = false; 
            if (gameMode == 98) return success;
            
            if (success){
            	gameState = tmp;
            	
            	country = (Country[])obj_in.readObject();
            	hex = (Hex[])obj_in.readObject();
            	calendar = (GregorianCalendar)obj_in.readObject();
            	timeSystem = (TimeSystem)obj_in.readObject();
            	
            	for (int i = 0; i < country.length; i++){
            		country[i].setGame(this);
            	}
            	
            	if (tmp.getGameMode() == Global.PBEM_GAME) switchPlayerSide();
            	
            	if (isScenario){
            		tmp.setFOW(FOW);
            		tmp.setEnd1945(end1945);
            		tmp.setRandomResearch(randomResearch);
            		tmp.setOilConsumption(oilCons);
            		tmp.setAlliedBias(alliedBias);
            	}
            	
            	tmp.setNatoSymbols(nato);
            	
            	tmp.setHexGrid(hexGrid);
            	
            	tmp.setTooltips(tooltips);
            	tmp.setDarkOverlay(darkOverlay);
            	
            	busy = false;
            scrolling = false;
            endTurnRequested = false;
            chatDialogRequested = false;
            nextreadyUnit = 0;
            nowShowing = 0;
            selectedCountry = -1;
            selectedHex = null;
            actionHex = null;
            enemyHex = null;
            tmpUnit = null;
            exploitMove = false;
            }
            gameState.setGameName(fileName);
            
        }
        catch (NotSerializableException e){
            success = false;
        }
        catch (Exception e){
        		success = false;
        }
        finally {
            try {
                if (obj_in != null) obj_in.close();
                else if (f_in != null) f_in.close();
            } catch (IOException e) {
            }
        }
        
        if (isScenario){
        	gameState.setGameMode(preGameMode);
        }

        
        gameState.resetZoom();
        
        return success;
        
	}
	
	public static String modePath(int gameMode){
		String ret = "";
		 	switch (gameMode){
			case 99: ret = Global.getScenarioPath(); break;
			case Global.NEW_GAME: ret = Global.getSavePath(); break;
			case Global.HOTSEAT_GAME: ret = Global.getHotSeatPath(); break;
			case Global.TCPIP_GAME: ret = Global.gettcpipPath(); break;
			case Global.PBEM_GAME: ret = Global.getpbemPath(); break;
			
		 	}
		 	
		 	return ret;
		
	}
	
	/**Do all stuff to end a turn*/
	private void endTurn2(){
		busy = true;
		boolean hereFirst = true;
		
		if (getGameMode() == Global.TCPIP_GAME && whosTurn() != playerSide()) hereFirst = false;
		
		warWindow.disableButtons();
		if (getGameMode() != Global.PBEM_GAME && hereFirst) saveGame(false, false, modePath(getGameMode()), "autosave");
		
		if (getGameMode() != Global.TCPIP_GAME || hereFirst) techAdvances();
		
		if (getZoom() == 1) changeZoom(true, false, true);
		if (getZoom() == 4) changeZoom(false, false, true);
		
		resetMapDependancy();
		
		
		warWindow.showWarMap();
		resetScrolling();
		
		if ((getGameMode() != Global.TCPIP_GAME || hereFirst) && whosTurn() == Global.AXIS) convoysProcedure();
		busy = true;
		if (getGameMode() != Global.TCPIP_GAME) partisansProcedure();
		
		
		updateTransportationLoopsOwnership();
		nowShowing = 0;
		
		resetMapDependancy();
    	
		if (timeSystem.getNoTimeLimit() == false){
			if (whosTurn() == Global.AXIS) timeSystem.addTime(true);
			else timeSystem.addTime(false);
			showTimeLeft();
		}
		surrenderCheck();
		
		productionUpdate(true);
		updateTransportationLoops();
		
		if (hereFirst && Global.WINTER_DURATION > 0) winterEvent(true);
		weatherUpdate();
		warEntries();
		
		fowProcedure();
		
		incEntrenchments();
		updateSupplyLevels(true);
		updateEffectiveness(whosTurn());
		updateRangedCommanders();
		resetMovedRaided();
		resetHasDeployed();
		repairDamagedResources();
		resetRailroad();
		warWindow.disableButtons();
		warWindow.getMiniMap().repaint();
		
		warWindow.oneSlowFrame();
		
		if (getGameMode() == Global.HOTSEAT_GAME || gameState.getAIvsAI()) switchPlayerSide();
		if (whosTurn() == Global.ALLIES) advanceCalendar();
    	gameState.incTurn();
    	
    	warWindow.endTurn();
    	
    	warWindow.getMiniMap().repaint();
    	
    	resetScrolling();
    	
    	if (getGameMode() == Global.TCPIP_GAME && hereFirst) sendDataToOpponent("e");
    	
    	victoryCheck();
    	
    	if (playerSide() == whosTurn()) adjustToolTipManager(getTooltips());
    	else adjustToolTipManager(false);
    	
    	if (getGameMode() == Global.NEW_GAME){
    		if (playerSide() != whosTurn()) ai.setActive(true);
    		else ai.setActive(false);
    	}
    	else{
    		warWindow.getMapCanvas().setAutomaticMoving(false);
    	}
    	
    	endTurnRequested = false;
    	
    	if (!getGameState().getGameOver()) {
    		addManpower();
    		addPP();
    		addOil();
    		
    		
    		warWindow.showPP(false);
    		
    		if (getGameMode() != Global.PBEM_GAME && !gameState.getAIvsAI() && whosTurn() == playerSide()) warWindow.showBeginTurnDialog();
    		    		
    		warWindow.updateAll(true);
    		gameState.setHasStartedMoving(false);
    		
    		if (getGameMode() == Global.PBEM_GAME){
    			saveGame(false, false, modePath(getGameMode()), gameState.getGameName());
    			getWarWindow().quitToMainMenu();
    		} 
    		
    	}
    	
    	
    	busy = false;
		
	}
    public void resetScrolling(){
    	scrollingRight = 0;
    	scrollingUp = 0;
    	upPressed = false;
    	downPressed = false;
    	rightPressed = false;
    	leftPressed = false;
    	mouseScroll = 0;
    	
    	oneScrollRight = 0;
    	oneScrollUp = 0;
    }
    
    public void setUpPressed(boolean b){
    	upPressed = b;
    }
    public void setDownPressed(boolean b){
    	downPressed = b;
    }
    public void setRightPressed(boolean b){
    	rightPressed = b;
    }
    public void setLeftPressed(boolean b){
    	leftPressed = b;
    }
    public void setScrollingUp(int i){
    	
    	scrollingUp = i;
    	if (oneScrollUp == 0) oneScrollUp = i;
    }
    public void setScrollingRight(int i){
    	
    	scrollingRight = i;
    	if (oneScrollRight == 0) oneScrollRight = i;
    }
    public boolean getLeftPressed(){
    	
    	return leftPressed;
    }
    public boolean getRightPressed(){
    	
    	return rightPressed;
    }
    
    public boolean getUpPressed(){
    	
    	return upPressed;
    }
    public boolean getDownPressed(){
    	
    	return downPressed;
    }
	
    private void techAdvances(){
		for (int i = 0; i < country.length; i++){
			if (!country[i].isConquered() && country[i].getSide() == oppositeSide(whosTurn())) 
				 country[i].getResearch().endTurn(this, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1);

		}
	}
    
    
    /**Returns the distance in hexes between two hexes overlooking terrain, strength and zoc*/
    public int shortestPath(int hex1, int hex2){
    	
    	if (insideMap(hex1) && insideMap(hex2)){
    	
	    	int dist = 0;
	    	
	    	int col1 = getColumn(hex1);
	    	int col2 = getColumn(hex2);
	    	
	    	int row1 = getRow(hex1);
	    	int row2 = getRow(hex2);
	    	
	    	int horizontalDist = Math.abs(col2 - col1);
	    	
	    	int correct = 0;
	    	if ((horizontalDist % 2) != 0){
	    		if ((col2 % 2) != 0){
	    			if (row2 < row1){
	    				correct = 1;
	    			}
	    		}
	    		else if (row2 > row1){
    				correct = 1;
    			}
	    	}
	    	
	    	int verticalDist = Math.abs(row2 - row1);
	    	
	    	dist = horizontalDist;
	    	
	    	int remainingVertical = ((2 * (verticalDist - correct) - horizontalDist) + 1) / 2;
	    	
	    	if (remainingVertical > 0) dist += remainingVertical; 
	    		
	    	
	    	while (hex1 == hex2){
	    		if (col2 < col1){
	    			if (row2 > row1){
	    				if (col1 % 2 != 0) row1++;
	    				col1--;
	    				dist++;
	    			}
	    			else if (row2 < row1){
	    				if (col1 % 2 == 0) row1--;
	    				col1--;
	    				dist++;
	    			}
	    			else{
	    				col1--;
	    				dist++;
	    			}
	    		}
	    		else if (col2 > col1){
	    			if (row2 > row1){
	    				if (col1 % 2 != 0) row1++;
	    				col1++;
	    				dist++;
	    			}
	    			else if (row2 < row1){
	    				if (col1 % 2 == 0) row1--;
	    				col1++;
	    				dist++;
	    			}
	    			else{
	    				col1++;
	    				dist++;
	    			}
	    		}
	    		else{
	    			if (row2 > row1){
	    				row1++;
	    				dist++;
	    			}
	    			else if (row2 < row1){
	    				row1--;
	    				dist++;
	    			}
	    			else break;
	    		}
	    	}
	    	
	    	return dist; 
    	}
    	else{
    		return 999999;
    	}
    }
    
    public void ssshowForcePool(){
    	for (int i = 0; i < country.length; i++){
    		if (country[i].getSide() == whosTurn()){
    		}
    	}
    }
	
	public TimeSystem getTimeSystem(){
		return timeSystem;
	}
	
	
    public boolean retreatProcedure(Unit attacker, Unit defender, int casualty, int moraleLoss, int roll){
    	boolean ret = false;
    	
    	if (attacker.getOnHex() == null) return false;
    	
    	 if (defender.isLandUnit() && casualty > Global.RETREAT_CASUALTY_THRESHOLD){
    		 PResource pResource = defender.getOnHex().getPResource();
    		 Terrain terrain = defender.getOnHex().getTerrain();
    		 int retreatChance = 0;
    		 if (pResource != null){
    			 if (!(pResource instanceof Capital) && !(pResource instanceof City) && !(pResource instanceof Fortress)){
    				 retreatChance = Global.RETREAT_FROM_NON_CLEAR;
    			 }
    			 else retreatChance = 0;
    		 }
    		 else{
    			 if (terrain instanceof Clear){
    				 retreatChance = Global.RETREAT_FROM_CLEAR;
    			 }
    			 else{
    				 retreatChance = Global.RETREAT_FROM_NON_CLEAR;
    			 }
    		 }
    		 
    		 int underThreshold = Global.RETREAT_REMAINING_EFFICIENCY_THRESHOLD - defender.getMorale();
    		 
    		 if (underThreshold <= 0){
    			 retreatChance = 0;
    		 }
    		 else{
    			 retreatChance = retreatChance * (underThreshold + moraleLoss) / 10; 
    		 }
    		 if (roll < retreatChance){
    			 
    			 Hex retreatHex = retreatHex(attacker, defender, roll);
    			 if (retreatHex != null){
    				 if (defender.getCommander() != null){
	 	    			defender.getCountry().injureCommander(defender, roll);
	 	    		 }
    				 
    				 defender.enterHex(retreatHex, false);
    				 ret = true;
    				 warWindow.oneImmediateFrame();
    			 }
    		 }
    		 
    	 }
    	 
    	 
    	 return ret;
    }

    private Hex retreatHex(Unit attacker, Unit defender, int roll){
    	Hex attackerHex = attacker.getOnHex();
    	int side = defender.getCountry().getSide();
    	Hex ret = null;
    	
    	int onHex = getHexIndex(defender.getOnHex());
    	int nHex = getNorthHex(onHex);
		int nProb = 100;
		int neHex = getNorthEastHex(onHex);
		int neProb = 100;
		int seHex = getSouthEastHex(onHex);
		int seProb = 100;
		int sHex = getSouthHex(onHex);
		int sProb = 100;
		int swHex = getSouthWestHex(onHex);
		int swProb = 100;
		int nwHex = getNorthWestHex(onHex);
		int nwProb = 100;
		
		if (!enterable(nHex, 99, defender.getCountry().getCountryIndex(), defender, 0, false, false) || !friendlyEmptyLandHex(nHex, side))
			nProb -= 1000;
		if (shortestPath(getHexIndex(attackerHex), nHex) > 1)
			nProb += 100;
		if (enemiesAdjacent(nHex, defender) > 0)
			nProb -= 10;
		if (!enterable(neHex, 99, defender.getCountry().getCountryIndex(), defender, 0, false, false) || !friendlyEmptyLandHex(neHex, side))
			neProb -= 1000;
		if (shortestPath(getHexIndex(attackerHex), neHex) > 1)
			neProb += 100;
		if (enemiesAdjacent(neHex, defender) > 0)
			neProb -= 10;
		if (!enterable(seHex, 99, defender.getCountry().getCountryIndex(), defender, 0, false, false) || !friendlyEmptyLandHex(seHex, side))
			seProb -= 1000;
		if (shortestPath(getHexIndex(attackerHex), seHex) > 1)
			seProb += 100;
		if (enemiesAdjacent(seHex, defender) > 0)
			seProb -= 10;
		if (!enterable(sHex, 99, defender.getCountry().getCountryIndex(), defender, 0, false, false) || !friendlyEmptyLandHex(sHex, side))
			sProb -= 1000;
		if (shortestPath(getHexIndex(attackerHex), sHex) > 1)
			sProb += 100;
		if (enemiesAdjacent(sHex, defender) > 0)
			sProb -= 10;
		if (!enterable(swHex, 99, defender.getCountry().getCountryIndex(), defender, 0, false, false) || !friendlyEmptyLandHex(swHex, side))
			swProb -= 1000;
		if (shortestPath(getHexIndex(attackerHex), swHex) > 1)
			swProb += 100;
		if (enemiesAdjacent(swHex, defender) > 0)
			swProb -= 10;
		if (!enterable(nwHex, 99, defender.getCountry().getCountryIndex(), defender, 0, false, false) || !friendlyEmptyLandHex(nwHex, side))
			nwProb -= 1000;
		if (shortestPath(getHexIndex(attackerHex), nwHex) > 1)
			nwProb += 100;
		if (enemiesAdjacent(nwHex, defender) > 0)
			nwProb -= 10;
		
		Vector<Node> candidates = new Vector<Node>(6, 3);
		Node bestNode = new Node(nHex, nProb, 0);
		candidates.add(bestNode);
		Node tmpNode = new Node(neHex, neProb, 0);
		int compare = bestNode.compare(tmpNode, bestNode);
		if (compare == 1) candidates.removeAllElements();
		if (compare > 0){
			candidates.add(tmpNode);
			bestNode = tmpNode;
		}
		tmpNode = new Node(seHex, seProb, 0);
		compare = bestNode.compare(tmpNode, bestNode);
		if (compare == 1) candidates.removeAllElements();
		if (compare > 0){
			candidates.add(tmpNode);
			bestNode = tmpNode;
		}
		tmpNode = new Node(sHex, sProb, 0);
		compare = bestNode.compare(tmpNode, bestNode);
		if (compare == 1) candidates.removeAllElements();
		if (compare > 0){
			candidates.add(tmpNode);
			bestNode = tmpNode;
		}
		tmpNode = new Node(swHex, swProb, 0);
		compare = bestNode.compare(tmpNode, bestNode);
		if (compare == 1) candidates.removeAllElements();
		if (compare > 0){
			candidates.add(tmpNode);
			bestNode = tmpNode;
		}
		tmpNode = new Node(nwHex, nwProb, 0);
		compare = bestNode.compare(tmpNode, bestNode);
		if (compare == 1) candidates.removeAllElements();
		if (compare > 0){
			candidates.add(tmpNode);
			bestNode = tmpNode;
		}
		
		
		
		if (candidates.size() > 0){
			double rollRange = 1001;
			double candidateCount = candidates.size();
			// Spread the roll evenly over the equally good candidates
			int selected = (int) (roll / (rollRange / candidateCount));
			
			Node sel = candidates.get(selected);
			if (sel.getHeuristic() > 0){
				ret = hex[sel.getHex()];
			}
			
		}
    	
    	deHighlightdeTargetAll();
    	
    	return ret;
    	
    	
    }
    
    
    public void productionUpdate(boolean endOfTurn){
    	for (int i = 0; i < country.length; i++){
    		country[i].updateConstructions(endOfTurn);
    	}
    }
    
    private Unit interceptor(Hex attackHex, Hex defenceHex){
    	Vector<Unit> candidates = new Vector<Unit>(1, 1);
    	Unit ret = null;
    	
    	int attackSide = attackHex.getUnit().getCountry().getSide();
    	
    	if (!(defenceHex.getUnit() instanceof Fighter) && !(defenceHex.getUnit() instanceof Carrier)){
    	
	    	for (int i = 0; i < hex.length; i++){
	    		Unit tmp = hex[i].getUnit();
	    		if (tmp != null){
	    			if (tmp.canIntercept() && !tmp.getHasMoved() && attackSide != tmp.getCountry().getSide() && 
	    					tmp.getCountry().getAtWar() && tmp.getStrength() >= 0.5 * tmp.maxStrength() &&
	    					shortestPath(getHexIndex(tmp.getOnHex()), getHexIndex(defenceHex)) <= tmp.getAttackRange()){
	    				candidates.add(tmp);
	    			}
	    		}
	    	}
    	}
    	
    	if (candidates.size() > 0){
    		double maxRnd = 0;
    		for (int j = 0; j < candidates.size(); j++){
    			maxRnd += candidates.get(j).getLandInfluence();
    		}
    		
    		maxRnd = Math.max(1,  maxRnd /  candidates.size());
    		int[] score = new int[candidates.size()];
    		for (int k = 0; k < candidates.size(); k++){
    			score[k] = (int)candidates.get(k).getLandInfluence() + XRandAndCalc.rand((int)maxRnd);
    		}
    		
    		
    		ret = candidates.get(indexOfHighestInt(score, null));
    	}
    	
    	
    	
    	return ret;
    }
    
    
    public void createRolls(int[] roll){
    	for (int i = 0; i < roll.length; i++){
    		roll[i] = XRandAndCalc.rand(1000);
    	}
    }
	
    public OddsAndPenalties airDuelBattleOdds(Hex attackHex, Hex defenceHex){
    	Unit attacker = attackHex.getUnit();
		Unit defender = defenceHex.getUnit();
		
		double attackFire = 0.0;
		double defenceFire = 0.0;
		
		attackFire = attacker.getAirCombat();
		defenceFire = defender.getAirCombat();
		
		
		
		attackFire = Global.AIR_DUEL_CASUALTY_FACTOR * attackFire * (double)attacker.getMorale() / (double)(100 * Math.max(1, defender.getSurvivability()));
		defenceFire = Global.AIR_DUEL_CASUALTY_FACTOR * defenceFire * (double)defender.getMorale()  / (double)(100 * Math.max(1, attacker.getSurvivability()));
		
		
		
		OddsAndPenalties odds = new OddsAndPenalties(attackFire, defenceFire, 
				attackFire * strengthFactor(attacker.getStrength()), 
				defenceFire * strengthFactor(defender.getStrength()), 1.0, 1.0,
				1.0, attacker.getCountryIndex(), defender.getCountryIndex());
		
		return odds;
    
    }


    /**
     * Both units fire at once: each side's losses come from the other's strength before any damage
     * is applied. The result is always false.
     */
    public boolean resolveAirDuelBattle(Hex attackHex, Hex defenceHex, boolean battleHereFirst, int [] shockRolls, int[] attackFireRolls, int[] defenceFireRolls) {
        setTutorialMessage(16);
        attackHex.setAlliesFOW(false);
        attackHex.setAxisFOW(false);
        defenceHex.setAlliesFOW(false);
        defenceHex.setAxisFOW(false);
        attackHex.getUnit().setHasMoved(true);
        defenceHex.getUnit().setHasMoved(true);
        Unit attacker = attackHex.getUnit();
        Unit defender = defenceHex.getUnit();
        attacker.setInvisible(false);
        defender.setInvisible(false);

        // These fields are set only for the single immediate frame and cleared right after it.
        actionHex = attackHex;
        enemyHex = defenceHex;
        warWindow.oneImmediateFrame();
        enemyHex = null;
        actionHex = null;

        if (getSoundEffect()) {
            playAudioFileAndWait(Global.getSoundPath() + "fighter_attack_" + XRandAndCalc.randZero(0) + ".wav");
        }

        double attackFire = 0.0;
        double defenceFire = 0.0;

        OddsAndPenalties odds = airDuelBattleOdds(attackHex, defenceHex);
        attackFire = odds.getAttackerHitRate();
        defenceFire = odds.getDefenderHitRate();

        // Rolls received from the opponent are reused, otherwise new ones are made
        int [] shockRolls2 = new int[30];
        if (shockRolls[0] != 0) {
            shockRolls2 = shockRolls;
        }
        else {
            createRolls(shockRolls2);
        }

        int [] defenceFireRolls2 = new int[30];
        if (defenceFireRolls[0] != 0) {
            defenceFireRolls2 = defenceFireRolls;
        }
        else {
            createRolls(defenceFireRolls2);
        }

        int [] attackFireRolls2 = new int[30];
        if (attackFireRolls[0] != 0) {
            attackFireRolls2 = attackFireRolls;
        }
        else {
            createRolls(attackFireRolls2);
        }

        int defenderPreStrength = defender.getStrength();
        int attackerPreStrength = attacker.getStrength();
        int defenderPreMorale = defender.getMorale();
        int attackerPreMorale = attacker.getMorale();
        // The (int) cast drops the fraction of the hit rate, so 2.9 fires as 2.
        int attackerCasualty = fireAttack(defenderPreStrength, (int)defenceFire, defenceFireRolls2);
        int defenderCasualty = fireAttack(attackerPreStrength, (int)attackFire, attackFireRolls2);

        int attackerHexIndex = 0;
        int attackerCasualties = 0;
        int attackerMoraleLoss = 0;
        int defenderHexIndex = 0;
        int defenderCasualties = 0;
        int defenderMoraleLoss = 0;

        // Hex indices are taken before casualties, while both units are still on their hexes.
        attackerHexIndex = getHexIndex(attacker.getOnHex());
        defenderHexIndex = getHexIndex(defender.getOnHex());
        defender.casualties(defenderCasualty, false, defenceFireRolls2);
        defenderCasualties = defenderPreStrength - defender.getStrength();
        defenderMoraleLoss = defenderPreMorale - defender.getMorale();
        defender.killedProcedure(attackFireRolls2[29], true);
        attacker.casualties(attackerCasualty, false, attackFireRolls2);
        attackerCasualties = attackerPreStrength - attacker.getStrength();
        attackerMoraleLoss = attackerPreMorale - attacker.getMorale();
        attacker.killedProcedure(defenceFireRolls2[29], true);
        attacker.incExperience(15);
        defender.incExperience(15);
        attacker.getCountry().changeOil(-attacker.getOilConsumption());
        defender.getCountry().changeOil(-defender.getOilConsumption());

        warWindow.getMapCanvas().setDamages(attackerHexIndex, attackerCasualties, attackerMoraleLoss, 2, 
                defenderHexIndex, defenderCasualties, defenderMoraleLoss, 2);

        // In mode 3000 only the side that resolved the battle first sends it. A replay runs with
        // battleHereFirst false, so it is never sent back. The message is "i", the two hex
        // indices, then 30 shock, 30 attack and 30 defence rolls.
        if (battleHereFirst && getGameMode() == Global.TCPIP_GAME) {
            // Send the hexes and all rolls so the opponent can replay the same battle
            String s = "i ";
            s = s + getHexIndex(attackHex) + " " + getHexIndex(defenceHex) + " ";
            for (int i = 0; i < 30; i++) {
                s = s + shockRolls2[i] + " ";
            }
            for (int i = 0; i < 30; i++) {
                s = s + attackFireRolls2[i] + " ";
            }
            for (int i = 0; i < 30; i++) {
                s = s + defenceFireRolls2[i] + " ";
            }
            sendDataToOpponent(s);
        }
        else {
            warWindow.oneSlowFrame();
        }
        
        return false;
    }
    
    /**
     * The target's owner supplies the resource's air combat and survivability. With attack 6,
     * morale 50 and resource survivability 3, attackFire is STRATEGIC_CASUALTY_FACTOR * 6 * 50 /
     * 300, which is 1 * STRATEGIC_CASUALTY_FACTOR.
     */
    public OddsAndPenalties strategicBattleOdds(Hex attackHex, Hex defenceHex) {
        PResource pResource = defenceHex.getPResource();
        Unit attacker = attackHex.getUnit();

        double attackFire = 0.0;
        double defenceFire = 0.0;

        Country country = this.country[defenceHex.getOwningCountry()];
        attackFire = attacker.getStrategicAttack();
        defenceFire = pResource.getAirCombat(country);
        attackFire = (Global.STRATEGIC_CASUALTY_FACTOR * attackFire * attacker.getMorale() / (100 * pResource.getSurvivability(country)));
        // The divisor is held at 1 or more so zero survivability cannot divide by zero.
        defenceFire = (Global.STRATEGIC_CASUALTY_FACTOR * defenceFire * pResource.getMorale() / (100 * Math.max(1, attacker.getSurvivability())));
        OddsAndPenalties odds = new OddsAndPenalties(attackFire, defenceFire,
                attackFire * strengthFactor(attacker.getStrength()),
                defenceFire * strengthFactor(pResource.getStrength()), 1.0, 1.0, 1.0,
                attacker.getCountryIndex(), defenceHex.getOwningCountry());

        return odds;
    }

    public void resolveStrategicBattle(Hex attackHex, Hex defenceHex, boolean battleHereFirst, int [] shockRolls, int[] attackFireRolls, int[] defenceFireRolls) {
        attackHex.setAlliesFOW(false);
        attackHex.setAxisFOW(false);
        defenceHex.setAlliesFOW(false);
        defenceHex.setAxisFOW(false);
        // Battle state is marked on the defending hex only in modes 4000 and 2000.
        if (getGameMode() == Global.PBEM_GAME || getGameMode() == Global.HOTSEAT_GAME) {
            defenceHex.setBattleState(1);
        }

        PResource pResource = defenceHex.getPResource();
        Unit attacker = attackHex.getUnit();

        double attackFire = 0.0;
        double defenceFire = 0.0;

        OddsAndPenalties odds = strategicBattleOdds(attackHex, defenceHex);
        attackFire = odds.getAttackerHitRate();
        defenceFire = odds.getDefenderHitRate();

        int [] shockRolls2 = new int[30];
        if (shockRolls[0] != 0) {
            shockRolls2 = shockRolls;
        }
        else {
            createRolls(shockRolls2);
        }

        int [] defenceFireRolls2 = new int[30];
        if (defenceFireRolls[0] != 0) {
            defenceFireRolls2 = defenceFireRolls;
        }
        else {
            createRolls(defenceFireRolls2);
        }

        int [] attackFireRolls2 = new int[30];
        if (attackFireRolls[0] != 0) {
            attackFireRolls2 = attackFireRolls;
        }
        else {
            createRolls(attackFireRolls2);
        }

        int defenderPreStrength = pResource.getStrength();
        int attackerPreStrength = attacker.getStrength();
        int attackerPreMorale = attacker.getMorale();
        
        int attackerHexIndex = 0;
        int attackerCasualties = 0;
        int attackerMoraleLoss = 0;
        int defenderHexIndex = 0;
        int defenderCasualties = 0;
        int defenderMoraleLoss = 0;

        attackerHexIndex = getHexIndex(attacker.getOnHex());
        defenderHexIndex = getHexIndex(defenceHex);
        
        // Unlike the air duel, fire here is sequential. The resource fires first, and its
        // casualties land on the attacker before the attacker shoots back.
        int attackerCasualty = fireAttack(pResource.getStrength(), (int)defenceFire, defenceFireRolls2);

        attacker.casualties(attackerCasualty, false, attackFireRolls2);
        attackerCasualties = attackerPreStrength - attacker.getStrength();
        attackerMoraleLoss = attackerPreMorale - attacker.getMorale();
        attacker.killedProcedure(attackFireRolls2[29], true);

        // Only a surviving attacker damages the resource
        if (!attacker.isDead()) {
            // The attacker fires with its strength after its losses, not its pre-battle strength.
            int defenderCasualty = fireAttack(attacker.getStrength(), (int)attackFire, attackFireRolls2);

            pResource.casualties(defenderCasualty);
            defenderCasualties = defenderPreStrength - pResource.getStrength();
            defenderMoraleLoss = 0;
        }
        attacker.incExperience(4);
        attacker.getCountry().changeOil(-attacker.getOilConsumption());
        warWindow.clearLeft();
        warWindow.clearRight();
        // The hex may no longer hold a unit after killedProcedure, hence the null check.
        if(attackHex.getUnit()!=null) attackHex.getUnit().setHasMoved(true);


        warWindow.getMapCanvas().setDamages(attackerHexIndex, attackerCasualties, attackerMoraleLoss, 2, 
                defenderHexIndex, defenderCasualties, defenderMoraleLoss, 1);

        // The layout matches the air duel message with an "a" tag, plus two trailing zero fields.
        if (battleHereFirst && getGameMode() == Global.TCPIP_GAME) {
            String s = "a ";
            s = s + getHexIndex(attackHex) + " " + getHexIndex(defenceHex) + " ";
            for (int i = 0; i < 30; i++) {
                s = s + shockRolls2[i] + " ";
            }
            for (int i = 0; i < 30; i++) {
                s = s + attackFireRolls2[i] + " ";
            }
            for (int i = 0; i < 30; i++) {
                s = s + defenceFireRolls2[i] + " ";
            }
            s = s + "0 ";
            s = s + "0 ";
            sendDataToOpponent(s);
        }
        else {
            warWindow.oneSlowFrame();
        }
    }

    /**
     * A unit at strength 4 counts as 4 + EXTRA_ATTACKS when expected hits are computed.
     */
    public static int strengthFactor(int strength) {
        return strength + Global.EXTRA_ATTACKS;
    }
    
    public OddsAndPenalties unitBattleOdds(Hex attackHex, Hex defenceHex) {
        Unit attacker = attackHex.getUnit();
        Unit defender = defenceHex.getUnit();

        double attackFire = 0.0;
        double defenceFire = 0.0;
        PResource pResource = defenceHex.getPResource();
        Terrain terrain = defenceHex.getTerrain();

        // The attack value depends on the defender's type, and the defence value below depends on
        // the attacker's type. A defender of none of these types leaves attackFire at 0.
        if (defender instanceof GroundUnit) {
            attackFire = attacker.getGroundAttack();
        }
        else if (defender instanceof NavalUnit) {
            if (attacker instanceof GroundUnit) {
                attackFire = attacker.getGroundAttack();
            }
            else if (defender instanceof Sub) {
                attackFire = attacker.getSubCombat();
            }
            else {
                attackFire = attacker.getNavalCombat();
            }
        }
        else if (defender instanceof AirUnit) {
            if (attacker instanceof GroundUnit) {
                attackFire = attacker.getGroundAttack();
            }
            else {
                attackFire = attacker.getAirCombat();
            }
        }

        if (attacker instanceof GroundUnit) {
            defenceFire = defender.getGroundDefence();
        }
        else if (attacker instanceof AirUnit) {
            defenceFire = defender.getAirCombat();
        }
        else if (attacker instanceof Sub) {
            defenceFire = defender.getSubCombat();
        }
        else if (attacker instanceof NavalUnit) {
            defenceFire = defender.getNavalCombat();
        }

        // When defender can't shoot back, zero his defence fire output
        if (attacker.hasAirDuelCapacity() && defender.getAirCombat() == 0) {
            defenceFire = 0;
        }

        int attackerSurv = attacker.getSurvivability();
        int defenderSurv = defender.getSurvivability();

        // The anti-tank bonus lowers the armoured side's survivability. Below 1 it is held at 1 by
        // the divisor guard further down.
        if (defender instanceof Armour || defender instanceof HeavyTank) {
            defenderSurv -= attacker.getAntiTankBonus();
        }
        if (attacker instanceof Armour || attacker instanceof HeavyTank) {
            attackerSurv -= defender.getAntiTankBonus();
        }
        double riverEfficiency = 1.0;
        double terrainEfficiency = 1.0;
        double entrenchmentEfficiency = 1.0;
        if (attacker instanceof GroundUnit && crossingRiver(getHexIndex(attackHex), getHexIndex(defenceHex))) {
            riverEfficiency = TerrainPenalties.getRiverAttackEfficiency();
            attackFire *= riverEfficiency;
            // The armour factor multiplies on top of the river factor. Only riverEfficiency is
            // recorded in the odds.
            if (attacker.isArmour()) {
                attackFire *= TerrainPenalties.getRiverArmourEfficiency();
            }
        }
        if (defender.getEntrenchment() > 0) {
            entrenchmentEfficiency = TerrainPenalties.getEntrenchmentAttackEfficiency();
            attackFire *= entrenchmentEfficiency;
            if (attacker.isArmour()) {
                attackFire *= TerrainPenalties.getEntrenchmentArmourEfficiency();
            }
        }

        // A production resource on the hex overrides the terrain, so terrain modifiers apply only
        // where there is none. The tank penalty also cuts an armoured defender's return fire.
        if (pResource != null) {
            if (attacker.isArmour()) {
                attackFire *= pResource.getTankPenaltyModifier();
            }
            if (defender.isArmour()) {
                defenceFire *= pResource.getTankPenaltyModifier();
            }
            terrainEfficiency = pResource.getDefenceBonusModifier();
            attackFire *= terrainEfficiency;
        }
        else if (terrain != null) {
            if (attacker.isArmour()) {
                attackFire *= terrain.getTankPenaltyModifier();
            }
            if (defender.isArmour()) {
                defenceFire *= terrain.getTankPenaltyModifier();
            }
            terrainEfficiency = terrain.getDefenceBonusModifier();
            attackFire *= terrainEfficiency;
        }

        // For example, fire 10, morale 80 and survivability 4 give 10 * 80 * CASUALTY_FACTOR /
        // 400, which is 2 * CASUALTY_FACTOR.
        defenceFire = defenceFire * defender.getMorale() * Global.CASUALTY_FACTOR / (100 * Math.max(1, attackerSurv));
        attackFire = attackFire * attacker.getMorale() * Global.CASUALTY_FACTOR / (100 * Math.max(1, defenderSurv));

        // Efficiencies not applied stay at 1.0 in the odds.
        OddsAndPenalties odds = new OddsAndPenalties(attackFire, defenceFire,
                attackFire * strengthFactor(attacker.getStrength()),
                defenceFire * strengthFactor(defender.getStrength()), riverEfficiency, terrainEfficiency, entrenchmentEfficiency, attacker.getCountryIndex(), defender.getCountryIndex());

        return odds;
    }


	/**
	 * Resolves a unit-against-unit battle and returns true when the attacker may advance into the
	 * defence hex. retreatSurrenderRoll of -1 requests a fresh roll.
	 */
	public boolean resolveUnitBattle( Hex attackHex, Hex defenceHex, boolean battleHereFirst, int[] shockRolls, int[] attackFireRolls,
									  int[] defenceFireRolls, int retreatSurrenderRoll, boolean defenderSurprised ) {

		boolean ret = false;

		PResource pResource = defenceHex.getPResource();

		Terrain terrain = defenceHex.getTerrain();

		Unit attacker = attackHex.getUnit();

		Unit defender = defenceHex.getUnit();

//check for fog of war
		defender.setFOWed( false );

		if ( getGameMode() == Global.PBEM_GAME || getGameMode() == Global.HOTSEAT_GAME )
			defenceHex.setBattleState( 1 );

		double attackFire = 0;
		double defenceFire = 0;
		double shockAttack = 0;

		shockAttack = attacker.getShockAttack();

//determine attack fire and shock values
		if ( defender instanceof GroundUnit ) { //ground unit defending
			attackFire = attacker.getGroundAttack();
		}
		else if ( defender instanceof NavalUnit ) {
			if ( attacker instanceof GroundUnit ) {
				attackFire = attacker.getGroundAttack();
			}
			else if ( defender instanceof Sub ) {
				attackFire = attacker.getSubCombat();
			}
			else {
				attackFire = attacker.getNavalCombat();
			}
		}
		else if ( defender instanceof AirUnit ) {
			if ( attacker instanceof GroundUnit ) {
				attackFire = attacker.getGroundAttack();
			}
			else {
				attackFire = attacker.getAirCombat();
			}
		}

//determine defence fire values
		if ( attacker instanceof GroundUnit ) {
			defenceFire = defender.getGroundDefence();
		}
		else if ( attacker instanceof AirUnit ) {
			defenceFire = defender.getAirCombat();
		}
		else if ( attacker instanceof Sub ) {
			defenceFire = defender.getSubCombat();
		}
		else if ( attacker instanceof NavalUnit ) {
			defenceFire = defender.getNavalCombat();
		}

		// An air-duel-capable attacker against a unit with no air combat value takes no return
		// fire.
		if ( ( attacker.hasAirDuelCapacity() ) && ( defender.getAirCombat() == 0 ) )
			defenceFire = 0;

		int attackerSurv = attacker.getSurvivability();
		int defenderSurv = defender.getSurvivability();

//anti tank bonus
		if ( defender instanceof Armour || defender instanceof HeavyTank )
			defenderSurv -= attacker.getAntiTankBonus();

//anti tank bonus
		if ( attacker instanceof Armour || attacker instanceof HeavyTank )
			attackerSurv -= defender.getAntiTankBonus();

//river crossing penalty
		if ( ( attacker instanceof GroundUnit ) &&
				( crossingRiver( getHexIndex( attackHex ), getHexIndex( defenceHex ) ) ) ) {
			attackFire *= TerrainPenalties.getRiverAttackEfficiency();
			shockAttack *= TerrainPenalties.getRiverAttackEfficiency();

			if ( attacker.isArmour() ) {
				attackFire *= TerrainPenalties.getRiverArmourEfficiency();
				shockAttack *= TerrainPenalties.getRiverArmourEfficiency();
			}
		}

//entrenchment
		if ( defender.getEntrenchment() > 0 ) {
			attackFire *= TerrainPenalties.getEntrenchmentAttackEfficiency();
			shockAttack *= TerrainPenalties.getEntrenchmentAttackEfficiency();

			if ( attacker.isArmour() ) {
				attackFire *= TerrainPenalties.getEntrenchmentArmourEfficiency();
				shockAttack *= TerrainPenalties.getEntrenchmentArmourEfficiency();
			}
		}

		// A production resource on the hex replaces the terrain modifiers. The two are never both
		// applied.
		if ( pResource != null ) {
			if ( attacker.isArmour() )
				attackFire *= pResource.getTankPenaltyModifier();
			if ( defender.isArmour() )
				defenceFire *= pResource.getTankPenaltyModifier();

			shockAttack *= pResource.getDefenceBonusModifier();
			attackFire *= pResource.getDefenceBonusModifier();

		}
		else if ( terrain != null ) {
			if ( attacker.isArmour() )
				attackFire *= terrain.getTankPenaltyModifier();

			if ( defender.isArmour() )
				defenceFire *= terrain.getTankPenaltyModifier();

			shockAttack *= terrain.getDefenceBonusModifier();
			attackFire *= terrain.getDefenceBonusModifier();
		}


		// Strength and morale are recorded before any fire so the losses shown by setDamages
		// (val2/val3, val5/val6) are differences from these values.
		int defenderPreStrength = defender.getStrength();

		int defenderPreMorale = defender.getMorale();

		int attackerPreStrength = attacker.getStrength();

		int attackerPreMorale = attacker.getMorale();

//battle
		shockAttack = ( shockAttack * attacker.getMorale() * Global.SHOCK_FACTOR ) / ( 100 * Math.max( 1, defenderSurv ) );

//use the given rolls or generate random numbers
		int[] shockRolls2 = new int[30];
		// A non-zero first roll means the caller supplied the full set of rolls, as when replaying
		// a battle, and they are used unchanged. Otherwise 30 fresh rolls are created, and these
		// are the ones sent to the opponent below.
		if ( shockRolls[0] != 0 ) {
			shockRolls2 = shockRolls;
		}
		else {
			createRolls( shockRolls2 );
		}

		int[] defenceFireRolls2 = new int[30];
		if ( defenceFireRolls[0] != 0 ) {
			defenceFireRolls2 = defenceFireRolls;
		}
		else {
			createRolls( defenceFireRolls2 );
		}

		int[] attackFireRolls2 = new int[30];
		if ( attackFireRolls[0] != 0 ) {
			attackFireRolls2 = attackFireRolls;
		}
		else {
			createRolls( attackFireRolls2 );
		}

		int retreatSurrenderRoll2 = 0;
		if ( retreatSurrenderRoll != -1 ) {
			retreatSurrenderRoll2 = retreatSurrenderRoll;
		}
		else {
			retreatSurrenderRoll2 = XRandAndCalc.rand( 1000 );
		}

//shock attack against ground units
		if ( defender instanceof GroundUnit ) {
			int defenderShocked = shockAttack( attacker.getStrength(), ( int ) shockAttack, shockRolls2 );
			defender.moraleShock( defenderShocked );
		}
		int val1 = 0;
		int val2 = 0;
		int val3 = 0;

		int val4 = 0;
		int val5 = 0;
		int val6 = 0;

		val1 = getHexIndex( attacker.getOnHex() );
		val4 = getHexIndex( defender.getOnHex() );

		// Only naval against naval lets the attacker fire first. The second shooter fires only if
		// still alive, and its fire uses its strength and morale after the first volley's losses.
		if ( attacker instanceof NavalUnit && defender instanceof NavalUnit ) { //naval vs naval - attacker fires first

			attackFire = ( attackFire * attacker.getMorale() * Global.CASUALTY_FACTOR ) / ( 100 * Math.max( 1, defenderSurv ) );

			int defenderCasualty = fireAttack( attacker.getStrength(), ( int ) attackFire, attackFireRolls2 );

			defender.casualties( defenderCasualty, true, defenceFireRolls2 );

			val5 = defenderPreStrength - defender.getStrength();
			val6 = defenderPreMorale - defender.getMorale();

			defender.killedProcedure( defenceFireRolls2[29], true );

			//only if unit is alive
			if ( !defender.isDead() ) {

				defenceFire = ( defenceFire * defender.getMorale() * Global.CASUALTY_FACTOR ) / ( 100 * Math.max( 1, attackerSurv ) );

				if ( defender instanceof GroundUnit && defenderSurprised )
					defenceFire = 0;

				int attackerCasualty = fireAttack( defender.getStrength(), ( int ) defenceFire, defenceFireRolls2 );

				attacker.casualties( attackerCasualty, false, attackFireRolls2 );

				val2 = attackerPreStrength - attacker.getStrength();
				val3 = attackerPreMorale - attacker.getMorale();

				attacker.killedProcedure( attackFireRolls2[29], true );

			}

		}
		else { //other battles - defender fires first

			// A surprised ground defender returns no fire, but its fire rolls are still drawn and
			// still used for its own casualties and kill check.
			defenceFire = ( defenceFire * defender.getMorale() * Global.CASUALTY_FACTOR ) / ( 100 * Math.max( 1, attackerSurv ) );

			if ( defender instanceof GroundUnit && defenderSurprised )
				defenceFire = 0;

			int attackerCasualty = fireAttack( defender.getStrength(), ( int ) defenceFire, defenceFireRolls2 );

			attacker.casualties( attackerCasualty, false, attackFireRolls2 );

			val2 = attackerPreStrength - attacker.getStrength();
			val3 = attackerPreMorale - attacker.getMorale();

			attacker.killedProcedure( attackFireRolls2[29], true );

			//only if unit is alive
			if ( !attacker.isDead() ) {

				attackFire = ( attackFire * attacker.getMorale() * Global.CASUALTY_FACTOR ) / ( 100 * Math.max( 1, defenderSurv ) );

				int defenderCasualty = fireAttack( attacker.getStrength(), ( int ) attackFire, attackFireRolls2 );

				defender.casualties( defenderCasualty, true, defenceFireRolls2 );

				val5 = defenderPreStrength - defender.getStrength();
				val6 = defenderPreMorale - defender.getMorale();

				defender.killedProcedure( defenceFireRolls2[29], true );

			}

		}


		attacker.incExperience( 6 );
		defender.incExperience( 4 );

		attacker.getCountry().changeOil( -attacker.getOilConsumption() );

		warWindow.clearLeft();
		warWindow.clearRight();

		// The attacker may have been removed by its casualties, so the hex unit is checked before
		// use.
		if ( attackHex.getUnit() != null )
			attackHex.getUnit().setHasMoved( true );


//if attacker is still alive, conquer enemyHex
		boolean exploit = false;

		// Only a surviving ground attacker against a land unit can exploit. A destroyed defender
		// always counts as exploited. Otherwise the retreat procedure decides, and val4 is re-read
		// because a retreat may have moved the defender.
		if ( attacker.getStrength() > 0 ) {
			if ( attacker instanceof GroundUnit ) {
				if ( defender.isLandUnit() ) {
					int defenderStrength = defender.getStrength();
					if ( defenderStrength > 0 ) {
						exploit = retreatProcedure( attacker, defender, defenderPreStrength - defenderStrength, defenderPreMorale - defender.getMorale(), retreatSurrenderRoll2 );
					}
					if ( defenderStrength <= 0 )
						exploit = true;

					if ( exploit ) {
						tmpUnit = attacker;
						if ( defender.getOnHex() != null )
							val4 = getHexIndex( defender.getOnHex() );
					}
					ret = exploit;
				}
			}
		}

		warWindow.getMapCanvas().setDamages( val1, val2, val3, 2, val4, val5, val6, 2 );

		if ( battleHereFirst == true && getGameMode() == Global.TCPIP_GAME ) {
			String s = "a ";

			s += getHexIndex( attackHex ) + " " + getHexIndex( defenceHex ) + " ";

			// The record is "a", the attack and defence hex indices, 30 shock, 30 attack-fire and
			// 30 defence-fire rolls, the retreat/surrender roll and a 0/1 surprise flag, all
			// space-separated. Changing the order or counts changes the record's layout.
			for ( int i = 0; i < 30; i++ ) {
				s += shockRolls2[i] + " ";
			}
			for ( int i = 0; i < 30; i++ ) {
				s += attackFireRolls2[i] + " ";
			}
			for ( int i = 0; i < 30; i++ ) {
				s += defenceFireRolls2[i] + " ";
			}

			s += retreatSurrenderRoll2 + " ";

			int surprise = 0;
			if ( defenderSurprised )
				surprise = 1;

			s += surprise + " ";

			sendDataToOpponent( s );

		}
		else
			warWindow.oneSlowFrame();

		defender.decEntrenchment();

		return ret; //returns true if exploit
	}


	public void pauseIfNeeded( long millis, boolean hereFirst ) {

		if ( warWindow != null )
			showTimeLeft();

		// Delays always apply when replaying (hereFirst false) or when watching the other side's
		// turn in game mode 1000. Locally they apply only during automatic moving.
		if ( hereFirst == false || ( getGameMode() == Global.NEW_GAME && playerSide() != whosTurn() ) )
			delay( millis );
		else {
			if ( warWindow.getMapCanvas().getAutomaticMoving() == true )
				delay( millis );
		}
	}

	public boolean resolveBattle( Hex attackHex, Hex defenceHex, boolean hereFirst, boolean defenderSurprised ) {

		// Replay symbols are reset only on the first battle after the moving flag was cleared.
		if ( gameState.getHasStartedMoving() == false ) {
			gameState.setHasStartedMoving( true );
			resetReplaySymbols();
		}

		// Single-element arrays whose first entry is 0, plus a retreat roll of -1, make the battle
		// generate all its own rolls.
		int[] shock = new int[1];
		int[] attack = new int[1];
		int[] defence = new int[1];
		return resolveBattle( attackHex, defenceHex, hereFirst, shock, attack, defence, -1, defenderSurprised );
	}

	private int shockAttack( int strength, int shockValue, int[] shockRolls ) {
		int hits = 0;
		int hits2 = 0;

		// Two passes of strength + EXTRA_ATTACKS rolls each are read, so the roll array must hold
		// at least 2 * (strength + EXTRA_ATTACKS) entries. With the 30-roll arrays built by the
		// caller, strength + EXTRA_ATTACKS must not exceed 15.
		for ( int i = 0; i < strength + Global.EXTRA_ATTACKS; i++ ) {
			if ( shockRolls[i] <= shockValue )
				hits++;
		}

		for ( int i = strength + Global.EXTRA_ATTACKS; i < 2 * strength + 2 * Global.EXTRA_ATTACKS; i++ ) {
			if ( shockRolls[i] <= shockValue )
				hits2++;
		}

		int hits3 = hits + hits2;

		// Hits from both passes are averaged. An odd total is rounded up or down by the first
		// roll, so replaying the same rolls gives the same result. Example: 3 + 2 = 5 hits becomes
		// 6 / 2 = 3 when shockRolls[0] < 500, otherwise 4 / 2 = 2.
		if ( ( hits3 % 2 ) != 0 ) { //odd

			if ( shockRolls[0] < 500 )
				hits3++;
			else
				hits3--;

		}
		int hits4 = hits3 / 2;

		return hits4;
	}

	private int fireAttack( int strength, int fireValue, int[] fireRolls ) {
		int hits = 0;
		int hits2 = 0;

		// The attack count is capped at half the roll array so the second pass, which reads from
		// index attacks to 2 * attacks - 1, stays in bounds. With 30 rolls at most 15 attacks
		// count per pass, whatever the strength.
		int attacks = Math.min( strength + Global.EXTRA_ATTACKS, fireRolls.length / 2 );

		for ( int i = 0; i < attacks; i++ ) {
			if ( fireRolls[i] <= fireValue )
				hits++;
		}

		for ( int i = attacks; i < 2 * attacks; i++ ) {
			if ( fireRolls[i] <= fireValue )
				hits2++;
		}

		int hits3 = hits + hits2;

		// An odd total is broken by the last roll (index 29 for 30 rolls), the same entry the
		// caller passes to killedProcedure.
		if ( ( hits3 % 2 ) != 0 ) { //odd

			if ( fireRolls[fireRolls.length - 1] < 500 )
				hits3++;
			else
				hits3--;

		}
		int hits4 = hits3 / 2;

		return hits4;
	}

	/**
	 * Returns a random hex index within maxDist of the unit, or -1 when none fits. Units on water
	 * go only to ordinary water hexes, never LoopHex or LoopHex2. Units on land go only to land
	 * hexes. Highlights are always cleared before returning.
	 */
	public int evacuateHex( int maxDist, Unit u ) {
		int ret = -1;
		int unitHex = getHexIndex( u.getOnHex() );
		highlightAroundUnit( unitHex, maxDist, false );
		Vector<Integer> candidates = new Vector<Integer>( 5, 1 );
		for ( int i = 0; i < hex.length; i++ ) {
			if ( hex[i].getHighlighted() == true && shortestPath( i, unitHex ) <= maxDist ) {
				if ( u.getOnHex() instanceof WaterHex ) {

					if ( !( hex[i] instanceof LoopHex ) &&
							!( hex[i] instanceof LoopHex2 ) &&
							( hex[i] instanceof WaterHex ) ) {

						candidates.add( new Integer( i ) );
					}

				}
				else if ( u.getOnHex() instanceof LandHex && hex[i] instanceof LandHex ) {
					candidates.add( new Integer( i ) );
				}
			}
		}
		if ( candidates.size() > 0 ) {
			int index = XRandAndCalc.rand( candidates.size() ) - 1;
			ret = candidates.get( index ).intValue();
		}
		deHighlightdeTargetAll();
		return ret;
	}

	/**
	 * True when the defence hex is empty, or when a strategic bomber attacks a hex with a
	 * production resource.
	 */
	public boolean isStrategicBattle( Hex attackHex, Hex defenceHex ) {
		Unit attacker = attackHex.getUnit();
		Unit defender = defenceHex.getUnit();
		boolean ret = false;

		if ( defender == null ) {
			ret = true;
		}
		else if ( defenceHex.getPResource() != null &&

				( attacker instanceof StrategicBomber ) ) {
			ret = true;
		}
		else
			ret = false;

		return ret;
	}

	public boolean resolveBattle( Hex attackHex, Hex defenceHex, boolean hereFirst, int[] shockRolls, int[] attackRolls,
								  int[] defenceRolls, int retreatSurrenderRoll, boolean defenderSurprised ) {
		boolean ret = false;

		// busy stays true for the whole resolution, including the delays below.
		busy = true;

		attackHex.setAlliesFOW( false );
		attackHex.setAxisFOW( false );

		defenceHex.setAlliesFOW( false );
		defenceHex.setAxisFOW( false );

		//no longer sneak (even if it does not show, it does work)
		attackHex.getUnit().setInvisible( false );
		if ( defenceHex.getUnit() != null ) {
			defenceHex.getUnit().setSentry( false );
			defenceHex.getUnit().setHasMoved( true );
			defenceHex.getUnit().setInvisible( false );
		}
		attackHex.getUnit().setSentry( false );
		attackHex.getUnit().setHasMoved( true );

// interception
		Unit interceptor = null;
		// Interception is only looked for where the battle is first resolved. A bomber that is
		// intercepted gets an escort fight first, if one can be found.
		if ( hereFirst == true && ( ( attackHex.getUnit() instanceof AirUnit ) ||
				( attackHex.getUnit() instanceof Carrier ) ) ) {

			interceptor = interceptor( attackHex, defenceHex );
		}

		if ( interceptor != null ) {
			Unit escort = null;
			if ( ( attackHex.getUnit() instanceof StrategicBomber ) || ( attackHex.getUnit() instanceof TacticalBomber ) ) {
				escort = interceptor( interceptor.getOnHex(), defenceHex );
			}
			if ( escort != null ) {

				centerOnBattleIfNeeded( getHexIndex( escort.getOnHex() ), getHexIndex( interceptor.getOnHex() ) );

				resolveAirDuelBattle( escort.getOnHex(), interceptor.getOnHex(), hereFirst, shockRolls, attackRolls, defenceRolls );

			}
			else {

				centerOnBattleIfNeeded( getHexIndex( interceptor.getOnHex() ), getHexIndex( attackHex ) );

				resolveAirDuelBattle( interceptor.getOnHex(), attackHex, hereFirst, attackRolls, shockRolls, defenceRolls );

			}

			warWindow.oneImmediateFrame();
			delay( 1500 );
		}

		centerOnBattleIfNeeded( getHexIndex( attackHex ), getHexIndex( defenceHex ) );

		pauseIfNeeded( 400, hereFirst );

//sound...
		if ( attackHex.getUnit() != null ) {
			Unit attacker = attackHex.getUnit();
			Unit defender = defenceHex.getUnit();

			attacker.setFOWed( false );

			actionHex = attackHex;
			enemyHex = defenceHex;

			warWindow.oneImmediateFrame();

			enemyHex = null;
			actionHex = null;


			boolean dogFight = false;
			// Two strategic bombers over a resource hex never duel. The attack falls through to
			// strategic bombing.
			if ( defenceHex.getPResource() != null &&

					( attacker instanceof StrategicBomber ) &&
					( defender instanceof StrategicBomber ) ) {
				//DON't FIGHT!
				dogFight = false;
			}
			else if ( defender != null && attacker.hasAirDuelCapacity() && defender.hasAirDuelCapacity() ) {
				dogFight = true;
			}

			if ( dogFight ) { //air duel
				ret = resolveAirDuelBattle( attackHex, defenceHex, hereFirst, shockRolls, attackRolls, defenceRolls );

			}
			else {//no air duel battle
				if ( attacker instanceof Garrison )
					playSoundSimultaneously( Global.getSoundPath() + "infantry_attack_" + XRandAndCalc.randZero( 2 ) + ".wav", 2, false );
				else if ( attacker instanceof Corps )
					playSoundSimultaneously( Global.getSoundPath() + "infantry_attack_" + XRandAndCalc.randZero( 2 ) + ".wav", 2, false );
				else if ( attacker instanceof MotorisedCorps )
					playSoundSimultaneously( Global.getSoundPath() + "infantry_attack_" + XRandAndCalc.randZero( 2 ) + ".wav", 2, false );
				else if ( attacker instanceof Armour )
					playSoundSimultaneously( Global.getSoundPath() + "armour_attack_" + XRandAndCalc.randZero( 1 ) + ".wav", 2, false );
				else if ( attacker instanceof Fighter )
					playSoundSimultaneously( Global.getSoundPath() + "fighter_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );
				else if ( attacker instanceof TacticalBomber )
					playSoundSimultaneously( Global.getSoundPath() + "tactical_bomber_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );
				else if ( attacker instanceof StrategicBomber )
					playSoundSimultaneously( Global.getSoundPath() + "strategic_bomber_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );
				else if ( attacker instanceof Sub )
					playSoundSimultaneously( Global.getSoundPath() + "sub_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );
				else if ( attacker instanceof Destroyer )
					playSoundSimultaneously( Global.getSoundPath() + "ship_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );
				else if ( attacker instanceof Battleship )
					playSoundSimultaneously( Global.getSoundPath() + "ship_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );
				else if ( attacker instanceof Carrier )
					playSoundSimultaneously( Global.getSoundPath() + "ship_attack_" + XRandAndCalc.randZero( 0 ) + ".wav", 2, false );

				delay( 700 );

				if ( defender == null ) { //strategic bombing no defender
					resolveStrategicBattle( attackHex, defenceHex, hereFirst, shockRolls, attackRolls, defenceRolls );

				}
				else if ( defenceHex.getPResource() != null &&
						( attacker instanceof StrategicBomber ) )
				{ //strategic bombing defender
					resolveStrategicBattle( attackHex, defenceHex, hereFirst, shockRolls, attackRolls, defenceRolls );

				}
				else { //all kind of units
					ret = resolveUnitBattle( attackHex, defenceHex, hereFirst, shockRolls, attackRolls, defenceRolls, retreatSurrenderRoll, defenderSurprised );

				}

			}

			// After the battle a unit held temporarily on the defence hex is placed. If the hex is
			// still occupied, its unit moves to an empty adjacent water hex when one exists.
			// Otherwise the held unit becomes active there.
			if ( defenceHex.getTmpUnit() != null ) {
				if ( defenceHex.getUnit() != null ) {
					int tmp = getEmptyAdjacentWaterHex( getHexIndex( defenceHex ), false );
					if ( tmp != -1 ) {
						defenceHex.getUnit().enterHex( getHex( tmp ), false );
					}

				}
				else
					defenceHex.activeTempUnit();
			}

		}

		pauseIfNeeded( 1000, hereFirst );

		busy = false;

		if ( ret )
			setTutorialMessage( 9 );

		return ret;
	}

	public OddsAndPenalties expectedOdds( Hex attackHex, Hex defenceHex ) {
		Unit attacker = attackHex.getUnit();
		Unit defender = defenceHex.getUnit();
		OddsAndPenalties odds;

		// A defender the attacking side cannot see is treated as absent, so the odds do not reveal
		// it.
		if ( defender != null && ( canSeeUnit( defender, attackHex.getUnit().getSide() ) ) ) {
			if ( attacker.hasAirDuelCapacity() && defender.hasAirDuelCapacity() ) {
				odds = airDuelBattleOdds( attackHex, defenceHex );
			}
			else
				odds = unitBattleOdds( attackHex, defenceHex );

		}
		else
			odds = strategicBattleOdds( attackHex, defenceHex );

		return odds;
	}


			
	
	public Point northwestHexEdge(int ha)
			{
			// Location of west corner of given hex
			int xHex = ha/72;
			// Hex index is column-major with 72 rows per column: index 145 is column 2, row 1.
			int yHex = ha - xHex*72;
			double x = 0.0;
			double y = 0.0;
			
			// Each column is 15*zoom wide (0.5*10 + 0.5*20), so at zoom 1 column 2 starts at x=30.
			x = 0.5*xHex*10.0*getZoom() +0.5*xHex*20.0*getZoom();
			y = yHex*16*getZoom()-8.0*getZoom();
			// Odd columns sit half a row (8*zoom of the 16*zoom row height) lower. At zoom 1,
			// index 73 gives (15, 16).
			if (xHex % 2 == 1)
				{
				y += 8.0*getZoom();
				}
			Point p = new Point((int)x,(int)y);
			return p;
			}
	
	public Point northwestQuadraticCorner(int ha)
			{
			// Location of NW corner of given hex in terms of rough territory grid
			int xHex = ha/72;
			int yHex = ha - xHex*72;
			double x = 0.0;
			double y = 0.0;
			
			// Same as northwestHexEdge but shifted 5*zoom further west.
			x = 0.5*xHex*10.0*getZoom() +0.5*xHex*20.0*getZoom() - 5*getZoom();
			y = yHex*16*getZoom()-8.0*getZoom();
			if (xHex % 2 == 1)
				{
				y += 8.0*getZoom();
				}
			Point p = new Point((int)x,(int)y);
			return p;
			}

	
	public Point centreOfHex(int ha)
			{
			// Returns location of hex centre point.
			Point p = northwestHexEdge(ha);
			// Offsets from the west corner to the centre: half the 10*zoom width and half the
			// 16*zoom height.
			p.x += 5.0*getZoom();
			p.y += 8.0*getZoom();
			return p;
			}
		
	/**
	 * Uses instanceof, so subclasses of these types also count.
	 */
	public static boolean isSoftUnit(Unit u)
		{
		if (u instanceof Garrison)
			{
			return true;
			}
		if (u instanceof Corps)
			{
			return true;
			}
		if (u instanceof MotorisedCorps)
			{
			return true;
			}
		return false;
		}	
			
	public static boolean isTankUnit(Unit u)
		{
		if (u instanceof Armour)
			{
			return true;
			}
		if (u instanceof HeavyTank)
			{
			return true;
			}
		return false;
		}
	
	public static boolean isAirUnit(Unit u)
		{
		if (u instanceof AirUnit)
			{
			return true;
			}
		return false;
		}
	
	public static boolean isNavalUnit(Unit u)
		{
		if (u instanceof NavalUnit)
			{
			return true;
			}
		return false;
		}
	
	public String displaySideName(int side)
			{
			String ret = "";
			switch (side)
				{
				case 100:
					{
					ret = Global.getMessage(301);
					break;
					}
				case 200:
					{
					ret = Global.getMessage(302);
					break;
					}
				default:
					{
					ret = Global.getMessage(304);
					break;
					}
				}
			return ret;
			}
	
	public String getSideName(int side, boolean lowerCase)
			{
			// Returns name of the given side, optionally in lower case.
			String ret = "";
			switch (side)
				{
				case 100:
					{
					ret = Global.getMessage(301);
					break;
					}
				case 200:
					{
					ret = Global.getMessage(302);
					break;
					}
				default:
					{
					ret = Global.getMessage(304);
					break;
					}
				}
			if (lowerCase)
				{
				ret = ret.toLowerCase();
				}
			return ret;
			}
	
	/**
	 * Returns fixed untranslated keys, unlike the localized side names: 100 is "axis", 200 is
	 * "allies", anything else is "neutral".
	 */
	public String getSideData(int side)
			{
			String ret = "";
			switch (side)
				{
				case 100:
					{
					ret = "axis";
					break;
					}
				case 200:
					{
					ret = "allies";
					break;
					}
				default:
					{
					ret = "neutral";
					break;
					}
				}
			return ret;
			}
	
	
	/**
	 * Units beyond distance 55 add nothing, and the sum is truncated to int. Example: influence 10
	 * at distance 3 on the same continent adds 60, or 42 across continents.
	 */
	public int militaryInfluenceOverHex(int side, int target)
			// Sums the influence of the side's units at war, weighted by distance to the target hex
			{
			double support = 0.0;
			// A target of -1 yields 0 influence.
			if (target != -1)
				{
				for (int i = 0; i < hex.length; i++)
					{
					Unit u = hex[i].getUnit();
					if (u != null)
					if (u.getCountry().getSide() == side && u.getCountry().getAtWar())
						{
						double influence = 0.0;
						// The target hex type, not the unit's own hex, picks land or water
						// influence.
						if (hex[target] instanceof LandHex)
							{
							influence = u.getLandInfluence();
							}
						else
							{
							influence = u.getWaterInfluence();
							}
						// Influence is reduced if the unit is on a different continent
						if (hex[i].getContinent() != hex[target].getContinent())
							{
							influence *= 0.7;
							}
						int dist = shortestPath(getHexIndex(u.getOnHex()),target);
						if (dist <= 1)
							{
							support += 9.0*influence;
							}
						else if (dist <= 4)
							{
							support += 6.0*influence;
							}
						else if (dist <= 8)
							{
							support += 3.5*influence;
							}
						else if (dist <= 12)
							{
							support += 1.5*influence;
							}
						else if (dist <= 30)
							{
							support += 1.0*influence;
							}
						else if (dist <= 55)
							{
							support += 0.5*influence;
							}
						}
					}
				}
			return (int) support;
			}
	
	public double militaryAdvantageRatioOverHex(int side, int h)
			{
			// Returns the ratio of own vs. enemy influence over this hex
			double ratio = 0.0;
			int enemySide = 0;
			// Any side other than 100 is treated as opposing side 100.
			if (side == Global.AXIS)
				{
				enemySide = 200;
				}
			else
				{
				enemySide = 100;
				}
			// The enemy total is floored at 1 to avoid division by zero, so with no enemy
			// influence the ratio equals own influence.
			ratio = (double)militaryInfluenceOverHex(side,h)/Math.max(1,militaryInfluenceOverHex(enemySide,h));
			return ratio;
			}
			
	
	
	public void dowCountry(int declaringSide, int countryIndex, boolean hereFirst, boolean penalty, boolean infoDialog, boolean specialMessage)
	{
		Country country = this.country[countryIndex];
		// Only countries that can be declared on and are still at peace are affected. Repeated
		// calls do nothing.
		if (country.getDOWAble() && !country.getAtWar())
		{
			int enemySide = 0;
			if (declaringSide == 100)
			{
				enemySide = 200;
			}
			else
			{
				enemySide = 100;
			}
			boolean answer = true;
			// Confirmation is asked only for a local declaration that carries the penalty. Remote
			// or scripted entries join at once.
			if (hereFirst && penalty)
			{
				getWarWindow().showYesNoDialog(Global.createLanguageMessage(102, new String[] {country.getName()}));
				answer = getWarWindow().getYesNoDialog().yesSelected();
			}
			if (answer)
			{
				// The country joins the side opposing the declarer.
				country.joinWar(enemySide);
				if (infoDialog)
				{
					String s = "";
					if (specialMessage && country.getEntryMessage().length() > 0 && country.mobilized())
					{
						s = country.getEntryMessage();
					}
					else
					{
						if (penalty)
							s += displaySideName(declaringSide)+" "+Global.createLanguageMessage(102, new String[] {country.getName()})+" \n";
						s += country.getName()+" "+Global.createLanguageMessage(124, new String[] {displaySideName(enemySide)});
					}
					warWindow.showInfoDialog(s);
				}
				// Change owning countries according to who is at war.
				createOwningBorders();
				if (penalty)
				{
					getWarWindow().oneSlowFrame();
				}
				if (penalty)
				{
					getWarWindow().getMiniMap().repaint();
				}
				unfowCountry(countryIndex);
				// Only the local originator sends the command. The receiver calls with hereFirst
				// false, so it is not echoed back.
				if (hereFirst && getGameMode() == Global.TCPIP_GAME)
				{
					String s = "w "+declaringSide+" "+countryIndex+" ";
					sendDataToOpponent(s);
				}
				if (penalty)
				{
					warWindow.showBelowPanels(0, null, null, null, false);
				}
				pauseIfNeeded(500L, hereFirst);
			}
			// Reset even if the confirmation was declined.
			nowShowing = 0;
			if (penalty)
			{
				selectButton(99);
			}
		}
	}
	
	public int getStrategicAggression(int side)
		{
		int ret = 0;
		if (side == Global.AXIS)
			{
			// Capped at 100. Grows by AGGRESSION_YEARLY_INCREASE per calendar year after 1939 and
			// is below the base before 1939. Sides other than 100 and 200 get 0.
			ret = Math.min(100,Global.AXIS_1939_AGGRESSION+
					(calendar.get(Calendar.YEAR)-1939)*Global.AGGRESSION_YEARLY_INCREASE);
			}
		else if (side == Global.ALLIES)
			{
			ret = Math.min(100,Global.ALLIES_1939_AGGRESSION+
					(calendar.get(Calendar.YEAR)-1939)*Global.AGGRESSION_YEARLY_INCREASE);
			}
		return ret;
		}
	
	public static Image getImage(String path)
		{
		return Toolkit.getDefaultToolkit().getImage(path);
		}
	
	
	public static boolean existIn(int exist, Vector<Integer> integers)
	{
		if (integers != null)
		{
			for (int i = 0; i < integers.size(); i++)
			{
				int tmp = integers.get(i).intValue();
				if (tmp == exist)
					return true;
			}
			return false;
		}
		else
			return false;
	}
	
	
	/**
	 * Ties keep the lowest index, and an empty array returns 0.
	 */
	public static int indexOfHighestInt(int[] candidates, Vector<Integer> notAllowed)
	{
		int ret = 0;
		for (int i = 0; i < candidates.length; i++)
			if (candidates[i] > candidates[ret] && !existIn(i, notAllowed))
				ret = i;
		return ret;
	}
	
	
	/**
	 * tmpUnit must be set before this is called.
	 */
	public Hex getTmpUnitHex()
		{
		return tmpUnit.getOnHex();
		}
	
	
	public Point drawUnitAt(int i)
	{
		Point p = new Point(0,0);
		// An empty hex returns (0,0).
		if (!hex[i].isEmpty())
		{
			int xPos = 0;
			int yPos = 0;
			p = new Point(northwestHexEdge(i));
			// The 8-pixel shift is not scaled by zoom. The unit's own offsets are added on top.
			xPos = (int)(p.getX()+5.0*getZoom()-8 + hex[i].getUnit().getxoffset());
			yPos = (int)(p.getY()+8.0*getZoom()-8 + hex[i].getUnit().getyoffset());
			p = new Point(xPos,yPos);
		}
		return p;
	}
	
	
	
	public int getFaction(Country c)
		{
		return c.getFaction();
		}
	
	
	/**
	 * Handles map clicks in the default (inaction) mode. exploitMove lasts for one click only: it
	 * is overwritten with this click's battle result at the end.
	 */
	public void mouseClickedPixelNormal(Hex newSelectedHex, boolean leftClick)
		{
		boolean exploitM = false;
		
		// Right-click de-selects everything
		if (!leftClick)
			{
			if (selectedHex == null && !exploitMove)
				{
				// Centre the map view on the clicked hex if no hex is selected at the moment
				warWindow.getMapCanvas().setMapViewPosition(newSelectedHex,false);
				deSelect();
				}
			else
				{
				deSelect();
				playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
				}
			}
		
		// Left-click selects unit, shows unit info in left panel 
		// and shows potential moves hexes highlighted in map canvas.
		else
			{
			if (whosTurn() == playerSide() && !timeSystem.timeIsUp(whosTurn()) && !mover.getUnitMoving())
				{
				// First selection point
				int pointed = getHexIndex(newSelectedHex);
				if (selectedHex == null)
					{
					if (newSelectedHex.getTargetted())
						{
						// Attack with the last selected unit; a win may allow an exploitation move
						exploitM = resolveBattle(tmpUnit.getOnHex(), newSelectedHex, true, false);
						deSelect();
						}
					else if (exploitMove && newSelectedHex.getHighlighted())
						{
						// An exploitation move is a two-hex route straight from the unit's hex to
						// the clicked hex.
						Vector<Integer> routeHexes = new Vector<Integer>(2,2);
						routeHexes.add(new Integer(getHexIndex(tmpUnit.getOnHex())));
						routeHexes.add(new Integer(getHexIndex(newSelectedHex)));
						moveUnit(routeHexes, false, false, true);
						deSelect();
						}
					else
						{
						// Forget highlights and targets
						deHighlightdeTargetAll();
						actionHex = null;
						
						if (newSelectedHex.getUnit() != null && canSeeUnit(newSelectedHex.getUnit(),playerSide()))
							{
							// Unit is selectable only on local player turn, if it belongs to the player's side and has not moved
							if (playerSide() == whosTurn() && country[newSelectedHex.getUnit().getCountryIndex()].getSide() == playerSide() && !newSelectedHex.getUnit().getHasMoved())
								{
								selectedHex = newSelectedHex;
								actionHex = selectedHex;
								// Save this tmp-unit for move commands
								tmpUnit = newSelectedHex.getUnit();
								// Highlight selected hex temporarily for better game visibility
								selectedHex.setHighlighted(true);
								warWindow.updateProductionPanel2(tmpUnit.getCountry());
								// Wake the unit from sentry
								newSelectedHex.getUnit().setSentry(false);
								// Set possible moves of unit on hex			
								highlightAroundUnit(pointed, -1, false);
								targetAroundUnit(pointed);
								warWindow.showBelowPanels(1, newSelectedHex.getUnit(), null, null, false);
								playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
								setTutorialMessage(8);
								}
							else
								{
								// Other units than those of human player cannot be selected
								// Show just unit info in Left panel
								if (!warWindow.getHexInfoPanel().isShowing())
									{
									warWindow.showBelowPanels(1, null, null, newSelectedHex, true);
									}
								else
									{
									warWindow.showBelowPanels(1, newSelectedHex.getUnit(), null, null, true);
									}
								playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
								}
							}
						else // Hex without a visible unit
							{
							selectedHex = newSelectedHex;
							actionHex = selectedHex;
							selectedHex.setHighlighted(true);
							playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
							warWindow.showBelowPanels(1, null, null, newSelectedHex, true);
							}
						}
					}
				// Selection point number two
				else
					{
					// Another hex than the selected one
					if (newSelectedHex != selectedHex)
						{
						if (newSelectedHex.getHighlighted())
							{
							Vector<Integer> routeHexes = new Vector<Integer>(10,10);
							// Air units use their own route
							if (selectedHex.getUnit() instanceof AirUnit)
								{
								calcAirUnitRoute(routeHexes, getHexIndex(selectedHex), getHexIndex(newSelectedHex)); 
								}
							else
								{
								// Ground routes are limited by the unit's real movement and its
								// country.
								calcGroundUnitRoute2(routeHexes, getHexIndex(selectedHex), getHexIndex(newSelectedHex), selectedHex.getUnit().getRealMovement(), selectedHex.getUnit().getCountryIndex());
								}
							boolean airMove = false;
							Unit selectedUnit = selectedHex.getUnit();
							if (selectedUnit instanceof AirUnit)
								{
								airMove = true;
								}
							// After moving, pointed is the destination hex, so new targets and
							// tmpUnit are taken from where the unit arrived.
							boolean surprised = moveUnit(routeHexes, true, airMove, true);
							deHighlightdeTargetAll();
							// Air units get no targets after moving
							if (!(selectedUnit instanceof AirUnit) && !surprised)
								{
								targetAroundUnit(pointed);
								}
							tmpUnit = hex[pointed].getUnit();
							selectedHex = newSelectedHex;
							}
						// A visible unit was clicked
						else if (newSelectedHex.getUnit() != null && canSeeUnit(newSelectedHex.getUnit(),playerSide()))
							{
							if (newSelectedHex.getTargetted())
								{
								exploitM = resolveBattle(selectedHex, newSelectedHex, true, false);
								deSelect();
								}
							// Clicked unit is actionable
							else if (playerSide() == whosTurn() && country[newSelectedHex.getUnit().getCountryIndex()].getSide() == playerSide() && !newSelectedHex.getUnit().getHasMoved())
								{
								deHighlightdeTargetAll();
								selectedHex = newSelectedHex;
								actionHex = selectedHex;
								selectedHex.setHighlighted(true);
								// Save this tmp-unit for move commands
								tmpUnit = newSelectedHex.getUnit();
								warWindow.updateProductionPanel2(tmpUnit.getCountry());
								newSelectedHex.getUnit().setSentry(false);
								// Set possible moves of unit on hex					
								highlightAroundUnit(pointed, -1, false);
								targetAroundUnit(pointed);
								warWindow.showBelowPanels(1, newSelectedHex.getUnit(), null, null, true);
								playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
								}
							else
								{
								// Simple deselection otherwise
								deSelect();
								playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
								}
							}
						// Targeted hex without a visible unit
						else if (newSelectedHex.getTargetted())
							{
							// The battle result is not kept here, so no exploitation move follows
							// this attack.
							resolveBattle(selectedHex, newSelectedHex, true, false);
							actionHex = selectedHex;
							selectedHex = null;
							deHighlightdeTargetAll();
							}
						// Other hex without a visible unit
						else
							{
							deHighlightdeTargetAll();
							selectedHex = newSelectedHex;
							actionHex = selectedHex;
							selectedHex.setHighlighted(true);
							playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
							warWindow.showBelowPanels(1, null, null, newSelectedHex, true);
							}
						}
					}
				// Important! Draw left panel
				warWindow.oneSlowFrame();
				}
			}
		// A battle win keeps the clicked hex highlighted as the exploitation destination for the
		// next click.
		exploitMove = exploitM;
		if (exploitM)
			{
			newSelectedHex.setHighlighted(true);
			}
		
		
		}
	
	
	public int getUnitsHex(Unit u)
	{
		for (int i = 0; i < hex.length; i++)
		{
			// Matches by identity and returns -1 when the unit is on no hex.
			if (hex[i].getUnit() != null && hex[i].getUnit() == u)
				return i;
		}
		return -1;
	}
	
	
	public void reinforce(int h, double reinf, boolean hereFirst)
		{
		// Reinforce unit on this hex
		if (hex[h].getHighlighted() || !hereFirst)
			{
			Unit u = hex[h].getUnit();
			double amount = 0.0;
			boolean minor = false;
			// Minor countries do not consume PP from own country
			amount = u.reinforce(reinf);
			if (!u.getCountry().isMajorCountry())
				{
				minor = true;
				}
			
			if (!minor)
				{
				country[u.getCountryIndex()].payPP(amount);
				}
			else
				{
				// A minor country's cost is paid by the country in charge of it.
				countryInCharge(u.getCountry()).payPP(amount);
				}
			deSelect();
			warWindow.oneSlowFrame();
			warWindow.showPP(false);
			// Send the command only if the local player gave it,
			// otherwise the command would echo back from the opponent's machine
			if (hereFirst && getGameMode() == Global.TCPIP_GAME)
				{
				// Message format: "r <hex> <amount>".
				String s = "r "+h+" "+reinf;
				sendDataToOpponent(s);
				}
			}
		}
	
	
	public void deSelect()
	{
		deHighlightdeTargetAll();
		actionHex = null;
		selectedHex = null;
		enemyHex = null;
		exploitMove = false;
		warWindow.clearLeft();
		warWindow.clearRight();
		warWindow.showBelowPanels(0, null, null, null, false);
		warWindow.getLeftUnitPanel().showUnit(null, true);
		warWindow.oneSlowFrame();
	}
	
	
	/**
	 * An explicitly given hex takes precedence over the pixel position. Clicks are dispatched by
	 * nowShowing.
	 */
	public void mouseClickedPixel(int x, int y, Hex h, boolean leftClick)
		{
		Hex newSelectedHex = null;

		// Ignore clicks while a previous click is still being handled
		if (!busy && !warWindow.getMapCanvas().getAutomaticMoving())
			{
			busy = true;
			if (!timeSystem.timeIsUp(whosTurn()))
				{
				if (h != null)
					{
					newSelectedHex = h;
					}
				else
					{
					int pointed = mousePointedHex(x, y, true);
					if (pointed != -1)
						{
						newSelectedHex = hex[pointed];
						}
					}
				if (newSelectedHex != null)
					{
						
					if (nowShowing == 1)
						{
						mouseClickedPixelPurchase(newSelectedHex, leftClick);
						}
					else if (nowShowing == 2)
						{
						mouseClickedPixelDeploy(newSelectedHex, leftClick);
						}
					else if (nowShowing == 3)
						{
						mouseClickedPixelResearch(newSelectedHex, leftClick);
						}
					else if (nowShowing == 4)
						{
						mouseClickedPixelReport(newSelectedHex, leftClick);
						}
					else if (nowShowing == 5)
						{
						mouseClickedPixelDOW(newSelectedHex, leftClick);
						}
					else if (nowShowing == 6)
						{
						mouseClickedPixelOperate(newSelectedHex, leftClick);
						}
					else if (nowShowing == 7)
						{
						mouseClickedPixelRepair(newSelectedHex, leftClick);
						}
					else if (nowShowing == 8)
						{
						mouseClickedPixelUpgrade(newSelectedHex, leftClick);
						}
					else
						{
						mouseClickedPixelNormal(newSelectedHex, leftClick);
						}
					}
				}
			busy = false;
			}
		}


	public void mouseClickedPixelPurchase(Hex pointed, boolean leftClick)
		{
		if (!leftClick)
			{
			warWindow.selectTab(0);
			}
		}
	
	
	public void mouseClickedPixelResearch(Hex pointed, boolean leftClick)
		{
		if (!leftClick)
			{
			warWindow.selectTab(0);
			}
		}
	
	
	public void mouseClickedPixelReport(Hex pointed, boolean leftClick)
		{
		if (!leftClick)
			{
			warWindow.selectTab(0);
			}
		}
	
	public void mouseClickedPixelDeploy(Hex newSelectedHex, boolean leftClick)
		{
		if (!leftClick)
			{
			warWindow.closeForcePool();
			}
		else
			{
			// Read before deploying, because deploying advances the pool to its next unit.
			Unit preDeployUnit = warWindow.getForcePoolPanel().getDeployUnit();
			if (newSelectedHex.getHighlighted())
				{
				playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
				boolean b = false;
				if (getGameMode() == Global.TCPIP_GAME)
					{
					b = true;
					}
				warWindow.getForcePoolPanel().deployUnit(getHexIndex(newSelectedHex), b);
				// A unit on the hex afterwards means the deployment happened. Otherwise highlights
				// stay so the player can retry.
				if (newSelectedHex.getUnit() != null)
					{
					for (int i = 0; i < hex.length; i++)
						{
						// Old highlights are cleared before the hexes for the next unit are
						// highlighted.
						hex[i].setHighlighted(false);
						}
					if (!warWindow.getForcePoolPanel().forcePoolEmpty())
						{
						Unit postDeployUnit = warWindow.getForcePoolPanel().getDeployUnit();
						highlightDeployHexes(warWindow.getForcePoolPanel().getSelectedCountry(), warWindow.getForcePoolPanel().getDeployUnit());
						// Centre on the capital only when the next unit belongs to another country
						if (postDeployUnit.getCountry() != preDeployUnit.getCountry())
							{
							centerOnCapital(postDeployUnit.getCountry());
							}
						}
					else
						{
						warWindow.closeForcePool();
						}
					}
				}
			warWindow.oneSlowFrame();
			}
		}
	
	
	public void mouseClickedPixelDOW(Hex newSelectedHex, boolean leftClick)
		{
		if (!leftClick)
			{
			selectTab(0);
			selectButton(99);
			}
		else if (whosTurn() == playerSide() && !mover.getUnitMoving())
			{
			playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
			// -1 means the hex has no owning country.
			int owner = newSelectedHex.getOwningCountry();
			if (owner != -1)
				{
				// Only neutral countries not already on the player's side can be declared on.
				if (!country[owner].getAtWar() && country[owner].getSide() != playerSide())
					{
					dowCountry(whosTurn(), owner, true, true, false, false);
					}
				}
			}
		}
	
	
	public void mouseClickedPixelRepair(Hex newSelectedHex, boolean leftClick)
		{
		if (!leftClick)
			{
			selectTab(0);
			selectButton(99);
			}
		else if (whosTurn() == playerSide() && !mover.getUnitMoving())
			{
			if (newSelectedHex.getHighlighted())
				{
				playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
				Unit unit = newSelectedHex.getUnit();
				// Marked as moved before reinforcing so the unit cannot also act this turn.
				unit.setHasMoved(true);
				Country c = unit.getCountry();
				// Captured before paying so a rise in the manpower penalty can be reported
				// afterwards.
				int preManpLevel = c.manpowerPenaltyLevel();
				reinforce(getHexIndex(newSelectedHex), unit.maximumAmountThatCanBeReinforced(), true);
				// Highlights are refreshed since the repaired unit and the PP left change which
				// units qualify.
				highlightReinforceUnits();
				warWindow.oneImmediateFrame();
				if (whosTurn() != playerSide() || !canRepair(playerSide()))
					{
					warWindow.closeForcePool();
					}
				if (c.manpowerPenaltyLevel() > preManpLevel)
					{
					// The message id is 140 plus the new penalty level.
					c.getGame().requestShowInfoDialog(Global.createLanguageMessage(140+c.manpowerPenaltyLevel(), new String[] {c.getName()}));
					}
				}
			}
		}


	
	/**
	 * use mouse to upgrade a unit
	 * @param newSelectedHex hex of the unit to upgrade
	 * @param leftClick false=leave upgrade mode
	 */
	public void mouseClickedPixelUpgrade(Hex newSelectedHex, boolean leftClick) {
		if (leftClick == false) {
			selectTab(0);
			selectButton(99);
			return;
		}
		
		// Only highlighted hexes hold units that can currently be upgraded.
		if ((whosTurn() == playerSide() && mover.getUnitMoving() == false) && (newSelectedHex.getHighlighted() == true)) {
			playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);

			Unit u = newSelectedHex.getUnit();							
			// The upgraded unit is marked as moved, so it cannot also move this turn.
			u.upgradeUnit(true);
			u.setHasMoved(true);	
			warWindow.showPP(false);
			// Highlights are recomputed because the upgrade spent PP and may leave other units
			// unaffordable.
			highlightUpgradeUnits();						
			warWindow.oneImmediateFrame();	

			if ( (!(whosTurn() == playerSide() && canUpgrade(playerSide()) == true)) )					
				warWindow.closeForcePool();

			if (getGameMode() == Global.TCPIP_GAME) {
				// Network format: "u <hex>".
				String s = "u " + getHexIndex(newSelectedHex) + " ";
				sendDataToOpponent(s);
			}
		}
	}
	
	/**
	 * use mouse to move a unit by rail (uses operation points)
	 * @param pointed target hex
	 * @param leftClick true=operate the selected unit to the pointed hex
	 */
	public void mouseClickedPixelOperate(Hex pointed, boolean leftClick) {
		if (whosTurn() == playerSide() && mover.getUnitMoving() == false) {
			if (leftClick == true && pointed.getHighlighted() == true) {
				// With no free operations left, the player must confirm paying RAIL_MOVE_COST PP
				// before the rail move goes ahead.
				if (getOperatesLeft(owningFaction(getHexIndex(selectedHex))) <= 0) {
					warWindow.getYesNoDialog().show(Global.createLanguageMessage(138, new String[] {Global.RAIL_MOVE_COST+""}));
										
					if (warWindow.getYesNoDialog().yesSelected()) {
						playSoundSimultaneously(Global.getSoundPath() + "railroad.wav", 0, false);
						operateUnit(getHexIndex(selectedHex), pointed, true);
					} 
				} else {
					playSoundSimultaneously(Global.getSoundPath() + "railroad.wav", 0, false);
					operateUnit(getHexIndex(selectedHex), pointed, true);
				}
			}
						
			warWindow.closeForcePool();
		} 
	}
	
	/**
	 * find shortest distance to nearest enemy ground unit
	 */
	public int nearestEnemyGroundUnitDistance(int hex, int friendlySide, boolean onlyCountAtWar) {
		// 999999 is returned when no matching enemy ground unit exists.
		int nearest = 999999;
		
		for (int i=0; i<this.hex.length; i++) {
			Unit tmp = Game.this.hex[i].getUnit();
			if (tmp != null && friendlySide != tmp.getSide() && (tmp.hasGroundUnit() == true) && (onlyCountAtWar == false || tmp.getCountry().getAtWar() == true)) {
				int dist = shortestPath(hex, i);
				if (dist < nearest)
					nearest = dist;
			}
		} // for
		
		return nearest;
	}
	
	/**
	 * Move a unit by rail to another hex
	 * 
	 * @param sourceHex current location of unit
	 * @param targetHex destination hex
	 * @param hereFirst true=I move the unit here, false=opponent moved the unit
	 */
	public void operateUnit(int sourceHex, Hex targetHex, boolean hereFirst) {
		// The country is read before the unit leaves the source hex.
		Country coun = hex[sourceHex].getUnit().getCountry();

		busy = true;
		
		Hex newSelectedHex = targetHex;		
		// Opponent moves and AI moves are applied without the highlight check, since highlights
		// only reflect the local player's selection.
		if (newSelectedHex.getHighlighted() == true || hereFirst == false || ai.active == true) { // highlighted means that the hex can be re-rail to
			hex[sourceHex].getUnit().changeMorale(-Global.EFFICIENCY_LOSS_FROM_RAIL_MOVEMENT);
			hex[sourceHex].getUnit().enterHex(newSelectedHex, false);
			// After enterHex the unit is read from the target hex, not the source.
			newSelectedHex.getUnit().setHasMoved(true);
			
			// Checked before the decrement below. With 0 operations left the country pays
			// RAIL_MOVE_COST in PP, and the counter is still decremented.
			if (coun.getOperatesLeft() < 1)
				newSelectedHex.getUnit().getCountry().payPP(Global.RAIL_MOVE_COST);
			
			int val = coun.getFaction();
			gameState.decOperatesLeft(val);
			
			warWindow.showPP(false);

			if (hereFirst == true) {
				// Network format: "o <source> <target>". It is only sent for local moves, so a
				// received move is not echoed back.
				String s = "o " + sourceHex + " " +  getHexIndex(targetHex);
				sendDataToOpponent(s);
			}
		} 
		
		resetMapDependancy();
		
		nowShowing = 0;
		warWindow.showBelowPanels(0, null, null, null, false);
		
		warWindow.oneSlowFrame();
		
		busy = false;
	}

	/*
	 * A* search - Find shortest route from startHex to endHex
	 */
	public void calcGroundUnitRoute2(Vector<Integer> route, int startHex, int endHex, int movesLeft, int country) {
		// Special case - transport is on the beach ready to unload
		if (hex[startHex].getUnit() instanceof Transport && hex[endHex] instanceof LandHex) {
			Transport tmp = (Transport)hex[startHex].getUnit();
			// Unloading happens here, before the search, so the unit read below from the start hex
			// is the carried ground unit, not the transport.
			tmp.removeFromMap();
			Unit u = tmp.getCarryingUnit();
			if (u.getSide() != this.country[hex[endHex].getOwningCountry()].getSide())
				hex[endHex].setSupply(0);
			
			tmp.getCarryingUnit().enterHex(hex[startHex], false);  // must be entered again on the land hex in order to clear spot
			if (u.getOnHex().getPResource() == null)
				u.changeMorale(-Global.EFFICIENCY_LOSS_FROM_UNLOAD);
		}
		
		Unit unit = hex[startHex].getUnit();		
		NodePriorityQueue openQueue = new NodePriorityQueue(); 
		Vector<Node> closedQueue = new Vector<Node>(15, 10);
		
		route.add(new Integer(startHex)); // add start position first
		
		Node startNode = new Node(startHex, 0, shortestPath(startHex, endHex));				
		openQueue.add(startNode);		
		int count = 0;
		
		while (openQueue.size() > 0) {
			count++;
			
			Node currentNode = openQueue.poll(); //remove
			closedQueue.add(currentNode); 	
			
			if (currentNode.getHex() == endHex) {
				route.removeAllElements();
				route.add(new Integer(currentNode.getHex()));
				
				// Walk parent links back from the goal, inserting at the front, until the start
				// hex heads the route. If the open queue empties first, the route keeps the start
				// hex added above and nothing else from this search.
				while (route.firstElement().intValue() != startHex) {
					currentNode = currentNode.getParent();
					route.add(0, new Integer(currentNode.getHex()));
				}
				
				return;
			}						
			
			int tmp = currentNode.getHex();
			int nextIndex;
			
			// neighbours are visited in alternating order
			if (count % 2 == 1) {
				nextIndex = getNorthEastHex(tmp);
				calcGroundUnitRoute3(route, openQueue, closedQueue, currentNode, unit, country, tmp, nextIndex, endHex);				
						
				nextIndex = getNorthHex(tmp);
				calcGroundUnitRoute3(route, openQueue, closedQueue, currentNode, unit, country, tmp, nextIndex, endHex);	
								
				nextIndex = getNorthWestHex(tmp);
				calcGroundUnitRoute3(route, openQueue, closedQueue, currentNode, unit, country, tmp, nextIndex, endHex);
								
				nextIndex = getSouthWestHex(tmp);
				calcGroundUnitRoute3(route, openQueue, closedQueue, currentNode, unit, country, tmp, nextIndex, endHex);
				
				nextIndex = getSouthHex(tmp);
				calcGroundUnitRoute3(route, openQueue, closedQueue, currentNode, unit, country, tmp, nextIndex, endHex);
				
				nextIndex = getSouthEastHex(tmp);
				calcGroundUnitRoute3(route, openQueue, closedQueue, currentNode, unit, country, tmp, nextIndex, endHex);
			} else {
				nextIndex = getSouthEastHex(tmp);
				calcGroundUnitRoute3(route, openQueue, closedQueue, currentNode, unit, country, tmp, nextIndex, endHex);
				
				nextIndex = getSouthHex(tmp);
				calcGroundUnitRoute3(route, openQueue, closedQueue, currentNode, unit, country, tmp, nextIndex, endHex);

				nextIndex = getSouthWestHex(tmp);
				calcGroundUnitRoute3(route, openQueue, closedQueue, currentNode, unit, country, tmp, nextIndex, endHex);
				
				nextIndex = getNorthWestHex(tmp);
				calcGroundUnitRoute3(route, openQueue, closedQueue, currentNode, unit, country, tmp, nextIndex, endHex);
				
				nextIndex = getNorthHex(tmp);
				calcGroundUnitRoute3(route, openQueue, closedQueue, currentNode, unit, country, tmp, nextIndex, endHex);
				
				nextIndex = getNorthEastHex(tmp);
				calcGroundUnitRoute3(route, openQueue, closedQueue, currentNode, unit, country, tmp, nextIndex, endHex);
			} // if even/uneven count						
		} // while ...		
	}
	
	public void calcGroundUnitRoute3(Vector<Integer> route, NodePriorityQueue openQueue, Vector<Node> closedQueue, Node currentNode, Unit unit, int country, int tmp, int nextIndex, int endHex) {
		if (routable(tmp, nextIndex, 99, country, unit) == true) {
			// Every step costs 1, and the estimate is the shortest hex distance to the goal.
			Node next = new Node(nextIndex, currentNode.getCost() + 1, shortestPath(nextIndex, endHex));
						
			int exist = openQueue.existIn(next);
			if (exist == -1) {
				openQueue.add(next);
				next.setParent(currentNode);
			} else if (next.getHeuristic() < openQueue.getNode(exist).getHeuristic()) {
				openQueue.remove(exist);
				next.setParent(currentNode);
				openQueue.add(next);
			}
		}
	}
	
	public void calcAirUnitRoute(Vector<Integer> route, int startHex, int endHex) {
		route.add(new Integer(startHex));
		route.add(new Integer(endHex));
	}
	
	/**
	 * get the hex index of the current view centre
	 * 
	 * @return hex index
	 */
	public int getCenteredHex() {
		int hex = mousePointedHex(0, 0, true);
		
		// The start hex is the hex under pixel (0,0). The offset shrinks as zoom grows: at zoom 2
		// it adds 16 columns and 8 rows.
		int col = getColumn(hex) + 32 / getZoom();
		int row = getRow(hex) + 16 / getZoom();

		return getHex(col, row);
	}	
	
	public void resetReplaySymbols() {
		for (int i=0; i<hex.length; i++)
			hex[i].resetReplaySymbols();
	}

	/**
	 * ask mover class to move a unit / does not care if there is anything on the route etc!
	 * 
	 * @param costOil true=the move consumes oil
	 * @param airMove passed on to the mover
	 * @param hereFirst true=I move the unit here, false=opponent moved the unit
	 */
	public boolean moveUnit(Vector<Integer> routeHexes, boolean costOil, boolean airMove, boolean hereFirst) {
		busy = true;
		
		// Replay symbols are cleared only once, on the first move after the flag was reset.
		if (gameState.getHasStartedMoving() == false) {
			gameState.setHasStartedMoving(true);
			resetReplaySymbols();
		}
		
		pauseIfNeeded(200, hereFirst);
				
		deHighlightdeTargetAll();
								
		int startHex = routeHexes.get(0);
		if (hereFirst == false || warWindow.getMapCanvas().getAutomaticMoving()) {
			if (canSeeUnit(hex[startHex].getUnit(), viewingSide()) == true) {
				warWindow.getMapCanvas().setMapViewPosition(hex[startHex], true);
			}
		}
		
		int endHex = routeHexes.lastElement();
					
		// special case, Transport unloads its unit!
		if (hex[startHex].getUnit() instanceof Transport && hex[endHex] instanceof LandHex) {
			Transport tmp = (Transport)hex[startHex].getUnit();
			tmp.removeFromMap();
			Unit u = tmp.getCarryingUnit();

			// if not to the same side, clear supply
			if (u.getSide() != country[hex[endHex].getOwningCountry()].getSide())
				hex[endHex].setSupply(0);
			
			tmp.getCarryingUnit().enterHex(hex[startHex], false);  // must be entered again on the land hex in order to clear spot
			if (u.getOnHex().getPResource() == null)
				u.changeMorale(-Global.EFFICIENCY_LOSS_FROM_UNLOAD);
		}

		getHex(startHex).getUnit().changeMorale(-Global.EFFICIENCY_LOSS_FROM_MOVEMENT);
		Unit u = getHex(routeHexes.get(0)).getUnit();
		// Subs are hidden before the visibility check, so a moving sub plays no sound for a side
		// that cannot see it.
		if (u instanceof Sub)
			u.setInvisible(true);
			
		if (canSeeUnit(u, viewingSide()) == true) {
			// ground
			if (u instanceof Garrison)
				playSoundSimultaneously(Global.getSoundPath() + "infantry_move_0.wav", 1, false);
			else if (u instanceof Corps)
				playSoundSimultaneously(Global.getSoundPath() + "infantry_move_0.wav", 1, false);						
			else if (u instanceof MotorisedCorps)
				playSoundSimultaneously(Global.getSoundPath() + "infantry_move_0.wav", 1, false);			
			else if (u instanceof Armour)
				playSoundSimultaneously(Global.getSoundPath() + "armour_move_0.wav", 1, false);											
			
			// air
			else if (u instanceof Fighter)
				playSoundSimultaneously(Global.getSoundPath() + "air_move_0.wav", 1, false);						
			else if (u instanceof TacticalBomber)
				playSoundSimultaneously(Global.getSoundPath() + "air_move_0.wav", 1, false);						
			else if (u instanceof StrategicBomber)
				playSoundSimultaneously(Global.getSoundPath() + "strategic_bomber_move_0.wav", 1, false);										
						
			// sea
			else if (u instanceof Sub)
				playSoundSimultaneously(Global.getSoundPath() + "sub_move_0.wav", 1, false);								
			else if (u instanceof Destroyer)
				playSoundSimultaneously(Global.getSoundPath() + "ship_move_0.wav", 1, false);														
			else if (u instanceof Battleship)				
				playSoundSimultaneously(Global.getSoundPath() + "ship_move_0.wav", 1, false);									
			else if (u instanceof Carrier)
				playSoundSimultaneously(Global.getSoundPath() + "ship_move_0.wav", 1, false);																
			else if (u instanceof Transport)
				playSoundSimultaneously(Global.getSoundPath() + "ship_move_0.wav", 1, false);												
			else if (u instanceof Convoy)
				playSoundSimultaneously(Global.getSoundPath() + "ship_move_0.wav", 1, false);
		}

		// Oil state is captured before the cost so each warning fires only on the crossing: oil
		// going from above 0 to 0 or below, or first becoming low.
		double preOil = u.getCountry().getOil();
		boolean lowOnOilPre = u.getCountry().lowOnOil();
		if (costOil == true)
			u.getCountry().changeOil(-u.getOilConsumption());
		
		warWindow.showPP(false);							
		
		// warn when oil runs out or gets low
		if (u.getSide() == playerSide() && preOil > 0 && u.getCountry().getOil() <= 0)
			requestShowInfoDialog(Global.createLanguageMessage(137, new String[] {u.getCountry().displayFactionName(false)}));
		else if (u.getSide() == playerSide() && lowOnOilPre == false && u.getCountry().lowOnOil())
			requestShowInfoDialog(Global.createLanguageMessage(135, new String[] {u.getCountry().displayFactionName(false)}));
	
		pauseIfNeeded(250, hereFirst);
		
		if (hereFirst == true && getGameMode() == Global.TCPIP_GAME) {
			// Network format: "v <costOil 0/1> <airMove 0/1> <route hexes...>". It is sent before
			// the mover animates the move.
			String s = "v ";
			if (costOil == true)
				s += 1 + " ";
			else 
				s += 0 + " ";
			
			if (airMove == true)
				s += 1 + " ";
			else 
				s += 0 + " ";
			
			for (int i=0; i<routeHexes.size(); i++) 				
				s += routeHexes.get(i) + " ";
			sendDataToOpponent(s);
		}
		
		boolean surprised = mover.moveUnit(routeHexes, airMove);
		
		if (u instanceof Convoy) {
			Hex nowOnHex = u.getOnHex(); 
			// Cargo is cashed in once the convoy ends within 2 hexes of its destination, and only
			// on the side that made the move.
			if (hereFirst == true && nowOnHex != null && shortestPath(getHexIndex(nowOnHex), getHexIndex(u.getDestinationHex())) < 3) {
				u.getCountry().cashInConvoyCargo(u, hereFirst);
			}
		}
		
		if (hereFirst && getWarWindow().getMapCanvas().getAutomaticMoving() == false)
			warWindow.closeForcePool();
		
		busy = false;
		
		return surprised;
	}
	
	/**
	 * move a unit one sixth of the way to the next route hex on screen / does not care if there is anything on the route etc!
	 */
	public boolean mmmmmoveUnitOneStep(Vector<Hex> routeHexes, int step) {		
		// step2 runs 1..6, so each hop is drawn in sixths. For example, diffX 60 at step 2 gives
		// step2 3 and an x offset of 30. Integer division truncates the offsets.
		int step2 = 1 + (step % 6);
		
		int size = routeHexes.size();
		// Fewer than two hexes means the route is finished. Returning false here is the only way
		// this method reports completion.
		if (size < 2)
			return false;

		int first = warWindow.getGame().getHexIndex(routeHexes.get(0));
		int second = warWindow.getGame().getHexIndex(routeHexes.get(1));

		Point p2 = northwestHexEdge(second);
		Point p1 = northwestHexEdge(first);

		int diffX = p2.x - p1.x;
		int diffY = p2.y - p1.y;
		
		routeHexes.get(0).getUnit().setOffsets(diffX * step2 / 6, diffY * step2 / 6);
	
		delay(200);	

		// Only on the sixth sixth does the unit actually enter the next hex; the reached hex is
		// then dropped, so index 0 is always the unit's current hex.
		if (step2 == 6) {
			routeHexes.get(0).getUnit().enterHex(routeHexes.get(1), true);
			routeHexes.remove(0);
		}
		
		return true;
	}

	/**
	 * ground and air units share one ZOC group
	 */
	private boolean sameZOCgroup(Unit a, Unit b) {
		// Any pairing with a naval unit returns false. Ground and air units all share one group.
		if (a instanceof GroundUnit && b instanceof GroundUnit)
			return true;
		if (a instanceof AirUnit && b instanceof AirUnit)
			return true;
		if (a instanceof GroundUnit && b instanceof AirUnit)
			return true;
		if (a instanceof AirUnit && b instanceof GroundUnit)
			return true;
		
		return false;
	}
	
	public void deHighlightdeTargetAll() {
		for (int i=0; i<hex.length; i++) {
			hex[i].setHighlighted(false);
			hex[i].setTargetted(false);					
		}
	}
	
	public void deTargetAll() {
		for (int i=0; i<hex.length; i++) 			
			hex[i].setTargetted(false);					
	}
	
	private boolean insideMap(int index) {
		if (index > -1 && index < hex.length)
			return true;
		
		return false;
	}
	
	/**
	 * upper left corner of the area around a hex, clamped to the map
	 * 
	 * @param hexIndex centre hex
	 * @param minus number of columns and rows to go back
	 * @return hex index
	 */
	private int getStartIndexAroundHex(int hexIndex, int minus) {
		int col = 0;
		int row = 0;		
		
		col = getColumn(hexIndex) - minus;
		row = getRow(hexIndex) - minus;
		// Clamped at 0. For example, column 2 with minus 5 gives 0, not -3.
		if (col < 0)
			col = 0;
		if (row < 0)
			row = 0;
		
		return getHex(col, row);
	}
	
	/**
	 * lower right corner of the area around a hex, clamped to the map
	 * 
	 * @param hexIndex centre hex
	 * @param plus number of columns and rows to go forward
	 * @return hex index
	 */		
	private int getStopIndexAroundHex(int hexIndex, int plus) {
		int col = 0;
		int row = 0;		
		
		col = getColumn(hexIndex) + plus;
		row = getRow(hexIndex) + plus;

		// The clamps keep the area inside a 150 x 72 map. For example, column 148 with plus 3
		// gives 151, which becomes 149.
		if (col >= 150)
			col = 150 - 1;
		if (row >= 72)
			row = 72 - 1;

		return getHex(col, row);
	}
		
	/**
	 * mark the hexes the unit on the given hex can attack as targetted
	 */	
	public void targetAroundUnit(int hex) {
		Unit u = this.hex[hex].getUnit();
		if (u == null)
			return;
		// A unit that burns oil cannot target anything while its country's oil is below one move's
		// consumption.
		if (u.getOilConsumption() != 0 && u.getCountry().getOil() < u.getOilConsumption())
			return;
		if (u instanceof Transport)
			return;

		if (u instanceof AirUnit) {
			targetAroundAirUnit(hex);
			return;
		} 
		
		// Carriers target like air units.
		if (u instanceof Carrier) {
			targetAroundAirUnit(hex);
			return;
		}
		
		targetAroundGroundNavyUnit(hex); // ground and naval units targeting	
	}
	
	/**
	 * check all 6 surrounding hexes for targets
	 * 
	 * @param hex hex of the attacking unit
	 */
	private void targetAroundGroundNavyUnit(int hex) {
		int index = 0;
		
		if (this.hex[hex].getUnit() instanceof Transport) // Transport does not see anything
			;

		index = getNorthHex(hex); 
		targetAroundGroundNavyUnit2(hex, index);
		index = getNorthEastHex(hex); 
		targetAroundGroundNavyUnit2(hex, index);
		index = getSouthEastHex(hex);				
		targetAroundGroundNavyUnit2(hex, index);
		index = getSouthHex(hex);
		targetAroundGroundNavyUnit2(hex, index);
		index = getSouthWestHex(hex);
		targetAroundGroundNavyUnit2(hex, index);
		index = getNorthWestHex(hex);
		targetAroundGroundNavyUnit2(hex, index);	
	}
	
	/**
	 * mark the target hex as targetted if the friendly unit can attack the visible enemy on it
	 * 
	 * @param friendHex hex of the attacking unit
	 * @param targetHex hex to be checked
	 */	
	private void targetAroundGroundNavyUnit2(int friendHex, int targetHex) {
		Unit friend = hex[friendHex].getUnit();
		
		// Neighbour lookups can give an index off the map, so this check must come before indexing
		// the hex array.
		if (insideMap(targetHex) == false) 
			return;
					
		Unit enemy = hex[targetHex].getUnit();
		if (enemy == null)
			return;
		if (enemy.isAtWar() == false)
			return;
		if (canSeeUnit(enemy, friend.getSide()) == false)
			return;
		if (Country.enemies(country[friend.getCountryIndex()], country[enemy.getCountryIndex()]) == false)
			return;
								
		if (enemy instanceof NavalUnit) {										
			// enemy in a sea port can always be attacked, otherwise only by non-ground units, and not sub vs sub
			if (hex[targetHex].getPResource() instanceof SeaPort) {
				hex[targetHex].setTargetted(true);											
				return;
			} else if (friend instanceof GroundUnit || (friend instanceof Sub && enemy instanceof Sub)) {
				return;
			}
			
			hex[targetHex].setTargetted(true); 					
		} else { // all except subs can attack land units
			if (friend instanceof Sub)
				return;
			hex[targetHex].setTargetted(true);
		} 		
	}
	
	private int zocMovePenalty(Unit unit, int hex1, int hex2) {
		int enemies1 = nonFOWedEnemiesAdjacent(hex1, unit);
		int enemies2 = nonFOWedEnemiesAdjacent(hex2, unit);
					
		// more than one enemy adjacent to the target hex
		if (enemies2 > 1)
			return unit.zocPenalty();
		
		// zoc to zoc: enemy adjacent on both hexes
		if (enemies1 > 0 && enemies2 > 0)	
			return unit.zocPenalty();
		
		return 0;
	}
	
	/**
	 * true if the hex holds an enemy unit at war that the friendly unit can chase:
	 * same kind (land/sea), or a land enemy within 1 hex of the ocean the friendly sea unit is on
	 */
	public boolean chaseableEnemyOnHex(int hex, Unit friendlyUnit) {					
		Unit enemy = this.hex[hex].getUnit();
		int side = friendlyUnit.getCountry().getSide();
				
		if (this.hex[hex].getUnit() == null)
			return false;

		if (this.hex[hex].getUnit().getCountry().getAtWar() == false)
			return false;

		if (this.hex[hex].getUnit().getCountry().getSide() == side) 
			return false;
		
		if (friendlyUnit.isLandUnit() == enemy.isLandUnit()) 
			return true;		
		
		// A sea unit may chase a land enemy only within 1 hex of an ocean whose index matches the
		// continent the sea unit is on.
		if (friendlyUnit.isLandUnit() == false && enemy.isLandUnit() == true && friendlyUnit.getOnHex().getContinent() == nearestOceanIndex(hex) && nearestOceanDist(hex) <= 1)
			return true;
				
		return false;
	}


	
	/* Entail: count of how many non-fogged enemy units for the passed unit are adjacent.
	 */
	public int nonFOWedEnemiesAdjacent(int hex, Unit unit) {	
		int index=0;
		Unit otherUnit;
		
		int enemies = 0;
		
		index = getNorthHex(hex);
		// Every neighbour index is checked with insideMap before the array is read, because a hex
		// on the map edge has neighbours off the map.
		if(insideMap(index)) {
			otherUnit = this.hex[index].getUnit();
			// Visible is the exact complement of the canSeeUnit test in FOWenemyAdjacent.
			// Invisible units are excluded from both, so they count in neither method.
			if(otherUnit != null && otherUnit.getCountry().atWarWith(unit.getCountry()) &&
					sameZOCgroup(unit, otherUnit) && 
					canSeeUnit(otherUnit, unit.getSide())  && !otherUnit.isInvisible()) {

				enemies++;
			}				
		}
		
		index = getNorthEastHex(hex);
		if(insideMap(index)) {
			otherUnit = this.hex[index].getUnit();
			if(otherUnit != null && otherUnit.getCountry().atWarWith(unit.getCountry()) &&
					sameZOCgroup(unit, otherUnit) && 
					canSeeUnit(otherUnit, unit.getSide()) && !otherUnit.isInvisible()) {
				enemies++;
			}				
		}
		
		index = getSouthEastHex(hex);
		if(insideMap(index)) {
			otherUnit = this.hex[index].getUnit();
			if(otherUnit != null && otherUnit.getCountry().atWarWith(unit.getCountry()) &&
					sameZOCgroup(unit, otherUnit) && 
					canSeeUnit(otherUnit, unit.getSide()) && !otherUnit.isInvisible()) {
				enemies++;
			}				
		}
		
		index = getSouthHex(hex);
		if(insideMap(index)) {
			otherUnit = this.hex[index].getUnit();
			if(otherUnit != null && otherUnit.getCountry().atWarWith(unit.getCountry()) &&
					sameZOCgroup(unit, otherUnit) && 
					canSeeUnit(otherUnit, unit.getSide()) && !otherUnit.isInvisible()) {
				enemies++;
			}				
		}
		
		index = getSouthWestHex(hex);
		if(insideMap(index)) {
			otherUnit = this.hex[index].getUnit();
			if(otherUnit != null && otherUnit.getCountry().atWarWith(unit.getCountry()) &&
					sameZOCgroup(unit, otherUnit) && 
					canSeeUnit(otherUnit, unit.getSide())&& !otherUnit.isInvisible()) {
				enemies++;
			}				
		}			
		
		index = getNorthWestHex(hex);
		if(insideMap(index)) {
			otherUnit = this.hex[index].getUnit();
			if(otherUnit != null && otherUnit.getCountry().atWarWith(unit.getCountry()) &&
					sameZOCgroup(unit, otherUnit) && 
					canSeeUnit(otherUnit, unit.getSide()) && !otherUnit.isInvisible()) {
				enemies++;
			}				
		}	

		return enemies;
	}	
	
	/* Entail: returns true if an enemy unit hidden by fog of war
	 * (but not invisible) is adjacent to the passed unit.
	 */
	public boolean FOWenemyAdjacent(int hex, Unit unit) {
		int index=0;
		Unit otherUnit;

		index = getNorthHex(hex);
		if(insideMap(index)) {
			otherUnit = this.hex[index].getUnit();
			// This matches only enemies the unit's side cannot see. Seen enemies are left to
			// nonFOWedEnemiesAdjacent.
			if(otherUnit != null && otherUnit.getCountry().atWarWith(unit.getCountry()) &&
					sameZOCgroup(unit, otherUnit) && 
					!canSeeUnit(otherUnit, unit.getSide()) && !otherUnit.isInvisible()) {

				return true;
			}				
		}
		
		index = getNorthEastHex(hex);
		if(insideMap(index)) {
			otherUnit = this.hex[index].getUnit();
			if(otherUnit != null && otherUnit.getCountry().atWarWith(unit.getCountry()) &&
					sameZOCgroup(unit, otherUnit) && 
					!canSeeUnit(otherUnit, unit.getSide()) && !otherUnit.isInvisible()) {
				return true;
			}				
		}
		
		index = getSouthEastHex(hex);
		if(insideMap(index)) {
			otherUnit = this.hex[index].getUnit();
			if(otherUnit != null && otherUnit.getCountry().atWarWith(unit.getCountry()) &&
					sameZOCgroup(unit, otherUnit) && 
					!canSeeUnit(otherUnit, unit.getSide()) && !otherUnit.isInvisible()) {
				return true;
			}				
		}
		
		index = getSouthHex(hex);
		if(insideMap(index)) {
			otherUnit = this.hex[index].getUnit();
			if(otherUnit != null && otherUnit.getCountry().atWarWith(unit.getCountry()) &&
					sameZOCgroup(unit, otherUnit) && 
					!canSeeUnit(otherUnit, unit.getSide())&& !otherUnit.isInvisible()) {
				return true;
			}				
		}
		
		index = getSouthWestHex(hex);
		if(insideMap(index)) {
			otherUnit = this.hex[index].getUnit();
			if(otherUnit != null && otherUnit.getCountry().atWarWith(unit.getCountry()) &&
					sameZOCgroup(unit, otherUnit) && 
					!canSeeUnit(otherUnit, unit.getSide())&& !otherUnit.isInvisible()) {
				return true;
			}				
		}			
		
		index = getNorthWestHex(hex);
		if(insideMap(index)) {
			otherUnit = this.hex[index].getUnit();
			if(otherUnit != null && otherUnit.getCountry().atWarWith(unit.getCountry()) &&
					sameZOCgroup(unit, otherUnit) && 
					!canSeeUnit(otherUnit, unit.getSide()) && !otherUnit.isInvisible()) {
				return true;
			}				
		}	
		
		return false;
	}
	
	/**
	 * Sees if the passed unit has a producing resource owned by an enemy
	 * country next to it (even if not visible to the player).
	 */
	public boolean enemyValuedResourceAdjacent(int hex, Unit unit) {
		int index=0;

		index = getNorthHex(hex);
		// owningCountry is asked only after a producing resource is confirmed. Units on the hex
		// and ZOC groups play no part here.
		if(insideMap(index) && this.hex[index].getPResource() != null && 
				this.hex[index].getPResource().getMaxProduction() > 0 && 
						owningCountry(index).atWarWith(unit.getCountry())) {
			return true;			
		}
		
		index = getNorthEastHex(hex);
		if(insideMap(index) && this.hex[index].getPResource() != null && 
				this.hex[index].getPResource().getMaxProduction() > 0 && 
						owningCountry(index).atWarWith(unit.getCountry())) {
			return true;			
		}
		
		index = getSouthEastHex(hex);
		if(insideMap(index) && this.hex[index].getPResource() != null && 
				this.hex[index].getPResource().getMaxProduction() > 0 && 
						owningCountry(index).atWarWith(unit.getCountry())) {
			return true;			
		}
		
		index = getSouthHex(hex);
		if(insideMap(index) && this.hex[index].getPResource() != null && 
				this.hex[index].getPResource().getMaxProduction() > 0 && 
						owningCountry(index).atWarWith(unit.getCountry())) {
			return true;			
		}
		
		index = getSouthWestHex(hex);
		if(insideMap(index) && this.hex[index].getPResource() != null && 
				this.hex[index].getPResource().getMaxProduction() > 0 && 
						owningCountry(index).atWarWith(unit.getCountry())) {
			return true;			
		}
		
		index = getNorthWestHex(hex);
		if(insideMap(index) && this.hex[index].getPResource() != null && 
				this.hex[index].getPResource().getMaxProduction() > 0 && 
						owningCountry(index).atWarWith(unit.getCountry())) {
			return true;			
		}
		return false;
	}
	
		
	/* 
	 * Entail: decides whether winter starts; if so, sets the winter duration of all
	 * core hexes of country 5 and, if that country is at war, lowers the morale
	 * of the units standing on them. The player is informed if country 5 is at war.
	 */
	public void winterEvent(boolean hereFirst) {
		boolean winter = false;
		
		// With hereFirst false every check and the random roll are skipped and winter is applied
		// unconditionally.
		if(!hereFirst) {
			winter = true;
		}
		else if(whosTurn() == Global.AXIS && gameState.getWintersDone() <= yearsPassed(calendar) && 
				(calendar.get(Calendar.MONTH) > 9 || calendar.get(Calendar.MONTH) < 2)) {			
			
			double rnd = Math.random();
			if(rnd < 0.26 || calendar.get(Calendar.MONTH) < 2)
				winter = true;
		}
		
		if(winter) {
			gameState.incWinterDone();						
			
			// The winter morale loss shrinks by 10 per year passed and never goes below 0. For
			// example, a base of 30 gives 30, 20, 10, then 0 from the third year on.
			int axisLoss = Math.max(0, Global.AXIS_WINTER_SUFFER - yearsPassed(calendar)*10);
			int alliedLoss = Math.max(0, Global.ALLIES_WINTER_SUFFER - yearsPassed(calendar)*10);	
			
			if(country[5].getAtWar()) {
				String s="";
				s = Global.createLanguageMessage(125, new String[]{axisLoss + "", "" + alliedLoss});
				warWindow.showInfoDialog(s);								
			}
						
			// Notify each hex and set unit morale if necessary
			for(int i = 0; i < hex.length; i++) {
				Unit u = hex[i].getUnit();
				
				// Only core hexes of country 5 get a winter duration. Morale is reduced only while
				// country 5 is at war, and empty hexes are skipped.
				if(hex[i].getCoreOwningCountry() == 5) {
					hex[i].setWinterDuration(Global.WINTER_DURATION*2 + 1);
					if(country[5].getAtWar() && u != null) {
						// Units of side 100 take the axis loss; units of every other side take the
						// allied loss.
						if(u.getSide() == Global.AXIS)
							u.changeMorale(-axisLoss);
						else
							u.changeMorale(-alliedLoss);
					}
						
				}
				
			}
			
			// Only the hereFirst path sends "q ", so a call with hereFirst false never sends it
			// again.
			if(hereFirst) {
				sendDataToOpponent("q ");
			}
		}
	}
	
	/* 
	 * Entail: goes through all hexes and decs all their winterDurations if > 0.
	 */
	public void weatherUpdate() {			
		// Durations are decremented before the check below, so a hex whose duration reaches 0 this
		// call raises no message.
		for(int i = 0; i < hex.length; i++) {			
			hex[i].decWinterDuration();
		}
				
		for(int j = 0; j < country.length; j++) {
			for(int i = 0; i < hex.length; i++) {
				if(hex[i].getCoreOwningCountry() == j && hex[i].getWinterDuration() > 0 && country[j].getAtWar()) {
					String s = Global.createLanguageMessage(145, new String[]{country[j].getName()});
					warWindow.showInfoDialog(s);					
					// The break stops at the first matching hex, so each at-war country gets at
					// most one dialog per call, however many of its core hexes are in winter.
					break;
				}
			}
		}
	
	}
	
	/* Entail: counts the adjacent enemies of the passed unit that are not on a fortress.
	 */
	public int nonFortressEnemiesAdjacent(int hex, Unit unit) {
		int index=0;

		int enemies = 0;
		
		index = getNorthHex(hex);
		// A fortress hex is skipped even when an enemy unit stands on it.
		if(insideMap(index) && !(this.hex[index].getPResource() instanceof Fortress) &&
				this.hex[index].getUnit() != null &&
				this.hex[index].getUnit().getCountry().atWarWith(unit.getCountry()) &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			enemies++;			
		}
		
		index = getNorthEastHex(hex);
		if(insideMap(index) && !(this.hex[index].getPResource() instanceof Fortress) &&
				this.hex[index].getUnit() != null &&
				this.hex[index].getUnit().getCountry().atWarWith(unit.getCountry()) &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			enemies++;			
		}
		
		index = getSouthEastHex(hex);
		if(insideMap(index) && !(this.hex[index].getPResource() instanceof Fortress) &&
				this.hex[index].getUnit() != null &&
				this.hex[index].getUnit().getCountry().atWarWith(unit.getCountry()) &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			enemies++;			
		}
		
		index = getSouthHex(hex);
		if(insideMap(index) && !(this.hex[index].getPResource() instanceof Fortress) &&
				this.hex[index].getUnit() != null &&
				this.hex[index].getUnit().getCountry().atWarWith(unit.getCountry()) &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			enemies++;			
		}
		
		index = getSouthWestHex(hex);
		if(insideMap(index) && !(this.hex[index].getPResource() instanceof Fortress) &&
				this.hex[index].getUnit() != null &&
				this.hex[index].getUnit().getCountry().atWarWith(unit.getCountry()) &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			enemies++;			
		}			
		
		index = getNorthWestHex(hex);
		if(insideMap(index) && !(this.hex[index].getPResource() instanceof Fortress) &&
				this.hex[index].getUnit() != null &&
				this.hex[index].getUnit().getCountry().atWarWith(unit.getCountry()) &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			enemies++;			
		}	

		return enemies;		
	}
	
	/* Entail: will return True if the passed unit lies in
	 * an enemy zone of control.
	 */
	public boolean inEnemyZOC(Unit u) {
		// A unit not on a hex is never in enemy ZOC. Enemies count whether or not they are
		// visible, because enemiesAdjacent has no fog check.
		if(u.getOnHex() != null && enemiesAdjacent(getHexIndex(u.getOnHex()), u) > 0)
			return true;
		else
			return false;
	}
	
	/* Entail: counts the number enemies that are adjacent to the passed unit.
	 */
	public int enemiesAdjacent(int hex, Unit unit) {	
		int index=0;
		
		int enemies = 0;
		
		index = getNorthHex(hex);
		// Enemy means at war and in the same ZOC group. Units of a neutral country never count.
		if(insideMap(index) && this.hex[index].getUnit() != null &&
				this.hex[index].getUnit().getCountry().atWarWith(unit.getCountry()) &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			enemies++;			
		}
		
		index = getNorthEastHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null &&
				this.hex[index].getUnit().getCountry().atWarWith(unit.getCountry()) &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			enemies++;			
		}
		
		index = getSouthEastHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null &&
				this.hex[index].getUnit().getCountry().atWarWith(unit.getCountry()) &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			enemies++;			
		}
		
		index = getSouthHex(hex);
		if(insideMap(index)&& this.hex[index].getUnit() != null &&
				this.hex[index].getUnit().getCountry().atWarWith(unit.getCountry()) &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			enemies++;			
		}
		
		index = getSouthWestHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null &&
				this.hex[index].getUnit().getCountry().atWarWith(unit.getCountry()) &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			enemies++;			
		}		
				
		index = getNorthWestHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null &&
				this.hex[index].getUnit().getCountry().atWarWith(unit.getCountry()) &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {			
			enemies++;			
		}	
		
				
		return enemies;
	}
	
	/* Entail: will return the index of the first friendly unit adjacent that has not moved.
	 * Returns -1 if no friend exists.
	 */
	public int readyFriendAdjacent(int hex, Unit unit) {	
		int index=0;
		
		int side = unit.getCountry().getSide();		
		
		index = getNorthHex(hex);
		// Friendship is decided by side, not by country. The unit itself and units that have
		// already moved are skipped.
		if(insideMap(index) && this.hex[index].getUnit() != null && this.hex[index].getUnit() != unit &&
				!this.hex[index].getUnit().getHasMoved() && this.hex[index].getUnit().getCountry().getSide() == side && 
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			return index;
		}
		
		index = getNorthEastHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null && this.hex[index].getUnit() != unit &&
				!this.hex[index].getUnit().getHasMoved() && this.hex[index].getUnit().getCountry().getSide() == side &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			return index;
		}
		
		index = getSouthEastHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null && this.hex[index].getUnit() != unit &&
				!this.hex[index].getUnit().getHasMoved() && this.hex[index].getUnit().getCountry().getSide() == side &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			return index;
		}
		
		index = getSouthHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null && this.hex[index].getUnit() != unit &&
				!this.hex[index].getUnit().getHasMoved() && this.hex[index].getUnit().getCountry().getSide() == side &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			return index;
		}
		
		index = getSouthWestHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null && this.hex[index].getUnit() != unit &&
				!this.hex[index].getUnit().getHasMoved() && this.hex[index].getUnit().getCountry().getSide() == side &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			return index;
		}		
				
		index = getNorthWestHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null && this.hex[index].getUnit() != unit &&
				!this.hex[index].getUnit().getHasMoved() && this.hex[index].getUnit().getCountry().getSide() == side &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			return index;
		}	
				
		return -1;
	}
	
	/* Entail: count of how many friend units for the passed unit are adjacent.
	 */
	public int friendsAdjacent(int hex, Unit unit) {	
		int index=0;
		
		int side = unit.getCountry().getSide();
		int friends = 0;
		
		index = getNorthHex(hex);
		// This counts by side, with no at-war test, and includes units that have already moved.
		if(insideMap(index) && this.hex[index].getUnit() != null && this.hex[index].getUnit().getCountry().getSide() == side && 
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			friends++;
		}
		
		index = getNorthEastHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null && this.hex[index].getUnit().getCountry().getSide() == side &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			friends++;
		}
		
		index = getSouthEastHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null && this.hex[index].getUnit().getCountry().getSide() == side &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			friends++;
		}
		
		index = getSouthHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null && this.hex[index].getUnit().getCountry().getSide() == side &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			friends++;
		}
		
		index = getSouthWestHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null && this.hex[index].getUnit().getCountry().getSide() == side &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			friends++;
		}		
				
		index = getNorthWestHex(hex);
		if(insideMap(index) && this.hex[index].getUnit() != null && this.hex[index].getUnit().getCountry().getSide() == side &&
				sameZOCgroup(unit, this.hex[index].getUnit())) {
			friends++;
		}		
		
		return friends;
	}	
	
	/* Entail: will return an empty adjacent land hex if one exists.
	 * Else, will return null.
	 */
	public Hex getEmptyAdjacentLandHex(int hex) {
		int index=0;
		
		index = getNorthHex(hex);
		// Only land hexes are returned. The passed hex itself is never returned, unlike the loop
		// option of the water variant.
		if(insideMap(index) && this.hex[index] instanceof LandHex && this.hex[index].getUnit() == null) {
			return this.hex[index];			
		}
		
		index = getNorthEastHex(hex);
		if(insideMap(index) && this.hex[index] instanceof LandHex && this.hex[index].getUnit() == null) {
			return this.hex[index];			
		}
		
		index = getSouthEastHex(hex);
		if(insideMap(index) && this.hex[index] instanceof LandHex && this.hex[index].getUnit() == null) {
			return this.hex[index];			
		}
		
		index = getSouthHex(hex);
		if(insideMap(index) && this.hex[index] instanceof LandHex && this.hex[index].getUnit() == null) {
			return this.hex[index];			
		}
		
		index = getSouthWestHex(hex);
		if(insideMap(index) && this.hex[index] instanceof LandHex && this.hex[index].getUnit() == null) {
			return this.hex[index];			
		}	
				
		index = getNorthWestHex(hex);
		if(insideMap(index) && this.hex[index] instanceof LandHex && this.hex[index].getUnit() == null) {
			return this.hex[index];			
		}		

		return null;
	}

	/* Entail: will return an empty adjacent water hex if one exists.
	 * If loop is set and the passed hex itself is empty, returns the passed hex.
	 * Else, will return -1.
	 */
	public int getEmptyAdjacentWaterHex(int hex, boolean loop) {
		int index=0;
		
		index = getNorthHex(hex);
		if(insideMap(index) && this.hex[index] instanceof WaterHex && this.hex[index].getUnit() == null)
			return index;				
		
		index = getNorthEastHex(hex);
		if(insideMap(index) && this.hex[index] instanceof WaterHex && this.hex[index].getUnit() == null)
			return index;
		
		index = getSouthEastHex(hex);
		if(insideMap(index) && this.hex[index] instanceof WaterHex && this.hex[index].getUnit() == null)
			return index;
		
		index = getSouthHex(hex);
		if(insideMap(index) && this.hex[index] instanceof WaterHex && this.hex[index].getUnit() == null) 
			return index;			
		
		index = getSouthWestHex(hex);
		if(insideMap(index) && this.hex[index] instanceof WaterHex && this.hex[index].getUnit() == null) 
			return index;			
				
				
		index = getNorthWestHex(hex);
		if(insideMap(index) && this.hex[index] instanceof WaterHex && this.hex[index].getUnit() == null)
			return index;	
		
		
		// The fallback checks only that the passed hex is empty, not that it is water. This
		// variant returns an index, where the land variant returns the Hex.
		if(loop && this.hex[hex].getUnit() == null)
			return hex;
		else
			return -1;
	}

	/**
	 * Scans the map for capitals. The first capital found for a country without an
	 * active capital becomes its primary capital, any later one its secondary capital.
	 * Each capital hex becomes core territory of its owning country.
	 */
	private void storeCapitals() {
		// The scan runs backwards over k 149..0 and t 71..0. This order decides which capital
		// becomes primary, so reversing it swaps primary and secondary. A third capital of the
		// same country overwrites the secondary.
		for(int t = 71; t >= 0; t--) {
			for(int k = 149; k >= 0; k--) {
				int i = getHex(k, t);
				if(hex[i].hasPResource() && hex[i].getPResource() instanceof Capital) {
					Country c = country[hex[i].getOwningCountry()];
					if(c.activeCapital() == -1)
						c.setPrimaryCapital(i);
					else
						c.setSecondaryCapital(i);
										
					// Core ownership is taken from the country that currently owns the capital
					// hex.
					hex[i].setCoreOwningCountry(c.getCountryIndex());
				}
			}
		}
	}
	
	/**
	 * Looks through all the countries, seeing if they are a major or a minor. The major countries
	 * will then have any capitals set as major.
	 */	
	public void majorCapitalBonusProduction() {
		for(int i = 0; i < country.length; i++) {	
			if(country[i].isMajorCountry()) {
				((Capital)hex[country[i].getPrimaryCapital()].getPResource()).setMajor();				
				if(country[i].getSecondaryCapital() != -1)
					((Capital)hex[country[i].getSecondaryCapital()].getPResource()).setMajor();
			}
		}
	}


    /**
     * Flood-fills outward from this hex over the six neighbours. It marks every connected LandHex
     * of the same owning country as core and registers each City among them as a deploy hex. The
     * start hex itself is neither marked nor registered here. Recursion depth grows with the size
     * of the region.
     */
    private void markCoreHexesStoreDeployHexes(int hex) { // and store country deploy hexes
        int country = this.hex[hex].getOwningCountry();
        int index = 0;

        index = getNorthHex(hex);
        if (insideMap(index)) {
            Hex h = this.hex[index];
            if (h.getOwningCountry() == country && !h.isCoreHex() && h instanceof LandHex) {
                if (h.getPResource() instanceof City) {
                    this.country[country].addDeployHex(h);
                }

                // Marking core before recursing is what ends the fill. The !isCoreHex() test above
                // stops neighbours from re-entering a marked hex, and it also keeps a city from
                // being added twice as a deploy hex.
                h.setCoreOwningCountry(h.getOwningCountry());
                markCoreHexesStoreDeployHexes(index);
            }
        }
        index = getNorthEastHex(hex);
        if (insideMap(index)) {
            Hex h = this.hex[index];
            if (h.getOwningCountry() == country && !h.isCoreHex() && h instanceof LandHex) {
                if (h.getPResource() instanceof City) {
                    this.country[country].addDeployHex(h);
                }

                h.setCoreOwningCountry(h.getOwningCountry());
                markCoreHexesStoreDeployHexes(index);
            }
        }
        index = getSouthEastHex(hex);
        if (insideMap(index)) {
            Hex h = this.hex[index];
            if (h.getOwningCountry() == country && !h.isCoreHex() && h instanceof LandHex) {
                if (h.getPResource() instanceof City) {
                    this.country[country].addDeployHex(h);
                }

                h.setCoreOwningCountry(h.getOwningCountry());
                markCoreHexesStoreDeployHexes(index);
            }
        }
        index = getSouthHex(hex);
        if (insideMap(index)) {
            Hex h = this.hex[index];
            if (h.getOwningCountry() == country && !h.isCoreHex() && h instanceof LandHex) {
                if (h.getPResource() instanceof City) {
                    this.country[country].addDeployHex(h);
                }

                h.setCoreOwningCountry(h.getOwningCountry());
                markCoreHexesStoreDeployHexes(index);
            }
        }
        index = getSouthWestHex(hex);
        if (insideMap(index)) {
            Hex h = this.hex[index];
            if (h.getOwningCountry() == country && !h.isCoreHex() && h instanceof LandHex) {
                if (h.getPResource() instanceof City) {
                    this.country[country].addDeployHex(h);
                }

                h.setCoreOwningCountry(h.getOwningCountry());
                markCoreHexesStoreDeployHexes(index);
            }
        }
        index = getNorthWestHex(hex);
        if (insideMap(index)) {
            Hex h = this.hex[index];
            if (h.getOwningCountry() == country && !h.isCoreHex() && h instanceof LandHex) {
                if (h.getPResource() instanceof City) {
                    this.country[country].addDeployHex(h);
                }

                h.setCoreOwningCountry(h.getOwningCountry());
                markCoreHexesStoreDeployHexes(index);
            }
        }
    }

    public boolean hasAtlanticPort(int country) {
        for (int i = 0; i < hex.length; i++) {
            if (hex[i].getAttachedPort() != null) {
                if (hex[i].getOwningCountry() == country) {
                    if (oceanAdjacent(hex[i].getAttachedPort(), atlanticOceanIndex())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first SeaPort touching both oceans, or -1. Both ocean ids are recomputed by full
     * scans for every SeaPort tested.
     */
    public int gibraltarPort() {
        for (int i = 0; i < hex.length; ++i) {
            Hex h = hex[i];
            if ((h.getPResource() instanceof SeaPort) && oceanAdjacent(h, atlanticOceanIndex())
                    && oceanAdjacent(h, mediterraneanOceanIndex())) {
                return i;
            }
        }
        return -1;
    }

    public boolean needGibraltarWaypoint(Unit u) {
        Hex onHex = u.getOnHex();
        Hex destHex = u.getDestinationHex();
        int destHexIndex = getHexIndex(destHex);

        // Units within 7 path steps of the Gibraltar port never get the waypoint.
        if (shortestPath(getHexIndex(onHex), gibraltarPort()) < 7) {
            return false;
        }
        if (onHex instanceof WaterHex) {
            int destOcean = nearestOceanIndex(destHexIndex);
            if (nearestOceanIndex(getHexIndex(onHex)) != destOcean
                    && (destOcean == atlanticOceanIndex() || destOcean == mediterraneanOceanIndex())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Among loop hexes in the ocean nearest to hex, the first one found is taken by default. A
     * later one replaces it when its opposing hex on the Suez or Africa loop lies in destOcean, so
     * the last such match wins. Returns -1 if none, and never returns hex itself.
     */
    public int bestLoopHexNearby(int hex, int destOcean)
    {
        int ret = -1;
        int nearestOcean = nearestOceanIndex(hex);

        for (int i = 0; i < this.hex.length; ++i) {
            if ((this.hex[i] instanceof LoopHex || this.hex[i] instanceof LoopHex2) && i != hex) {
                if (this.hex[i].getContinent() == nearestOcean) {
                    if (ret == -1) {
                        ret = i;
                    } else {
                        int opposing = gameState.getSuezLoop().getOpposingHex(i);
                        if (opposing != -1) {
                            if (this.hex[opposing].getContinent() == destOcean) {
                                ret = i;
                            }
                        }
                        opposing = gameState.getAfricaLoop().getOpposingHex(i);
                        if (opposing != -1) {
                            if (this.hex[opposing].getContinent() == destOcean) {
                                ret = i;
                            }
                        }
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Only WaterHex without a resource counts, so ports are excluded. Returns 999999 if there is
     * none. This calls shortestPath once per water hex.
     */
    public int nearestOceanDist(int hex) {
        int nearestDist = 999999;

        for (int i = 0; i < this.hex.length; ++i) {
            if (this.hex[i] instanceof WaterHex && this.hex[i].getPResource() == null) {
                int dist = shortestPath(hex, i);

                if (dist < nearestDist) {
                    nearestDist = dist;
                }
            }
        }
        return nearestDist;
    }

    /**
     * Same scan as nearestOceanDist. Ties keep the lower index. Returns -1 when no plain water hex
     * exists.
     */
    public int nearestOceanIndex(int hex) {
        int nearestDist = 999999;
        int nearestContinent = -1;

        for (int i = 0; i < this.hex.length; ++i) {
            int continent = this.hex[i].getContinent();

            if (this.hex[i] instanceof WaterHex && this.hex[i].getPResource() == null) {
                int dist = shortestPath(hex, i);

                if (dist < nearestDist) {
                    nearestDist = dist;
                    nearestContinent = continent;
                }
            }
        }
        return nearestContinent;
    }

    /**
     * Finds the closest reachable hex whose core side is the unit's own but which another side now
     * owns. It must not be feared and must be the same element as the start. The highlight flags
     * are used as a scratch reachability set and are cleared on return, so any on-screen highlight
     * is lost. Returns -1 if no hex qualifies.
     */
    public int nearestLostHex(int hex, Unit unit) {
        highlightAroundUnit(hex, unit.getRealMovement(), false);
        int nearestDist = 999999;
        int nearestHex = -1;

        for (int i = 0; i < this.hex.length; ++i) {
            if (this.hex[i].getHighlighted()) // reachable
            {
                if (coreOwningSide(i) == unit.getSide() && owningSide(i) != unit.getSide()) {
                    if (!unit.afraidOfHex(i)) {
                        if (this.hex[i].sameElement(this.hex[hex])) {
                            int dist = shortestPath(hex, i);
                            if (dist < nearestDist) {
                                nearestDist = dist;
                                nearestHex = i;
                            } else if (dist == nearestDist) {
                                if (this.hex[nearestHex].getUnit() == null && this.hex[i].getUnit() != null) {
                                    nearestDist = dist;
                                    nearestHex = i;
                                }
                            }
                        }
                    }
                }
            }
        }

        deHighlightdeTargetAll();
        return nearestHex;
    }

    /**
     * Same reachability scratch use as nearestLostHex. Ties keep the lowest index. Returns -1 when
     * nothing is empty, safe and of the same element.
     */
    public int nearestSafeReachableEmptyHex(int hex, Unit unit) {
        highlightAroundUnit(hex, unit.getRealMovement(), false);
        int nearest = 999999;
        int nearestHex = -1;

        for (int i = 0; i < this.hex.length; ++i) {
            if (this.hex[i].getHighlighted()) // reachable
            {
                if (this.hex[i].getUnit() == null && !unit.afraidOfHex(i)) {
                    if (this.hex[i].sameElement(this.hex[hex])) {
                        int dist = shortestPath(hex, i);

                        if (dist < nearest) {
                            nearest = dist;
                            nearestHex = i;
                        }
                    }
                }
            }
        }

        deHighlightdeTargetAll();
        return nearestHex;
    }

    /**
     * True if any on-map neighbour carries the given continent id, whether land or water.
     */
    public boolean oceanAdjacent(Hex h, int continent) {
        int hex = getHexIndex(h);
        int index = -1;

        index = getNorthHex(hex);
        if (insideMap(index)) {
            if (this.hex[index].getContinent() == continent) {
                return true;
            }
        }
        index = getNorthEastHex(hex);
        if (insideMap(index)) {
            if (this.hex[index].getContinent() == continent) {
                return true;
            }
        }
        index = getSouthEastHex(hex);
        if (insideMap(index)) {
            if (this.hex[index].getContinent() == continent) {
                return true;
            }
        }
        index = getSouthHex(hex);
        if (insideMap(index)) {
            if (this.hex[index].getContinent() == continent) {
                return true;
            }
        }
        index = getSouthWestHex(hex);
        if (insideMap(index)) {
            if (this.hex[index].getContinent() == continent) {
                return true;
            }
        }
        index = getNorthWestHex(hex);
        if (insideMap(index)) {
            if (this.hex[index].getContinent() == continent) {
                return true;
            }
        }

        return false;
    }

    /**
     * The result depends on array order: it is the continent of the first WaterHex stored, or -1
     * if there is no water.
     */
    public int atlanticOceanIndex() {
        for (int i = 0; i < hex.length; ++i) {
            if (hex[i] instanceof WaterHex) {
                return hex[i].getContinent();
            }
        }
        return -1;
    }

    /**
     * Looks around the port attached to easternMostPortCity(2). If several neighbours are water,
     * the last in N, NE, SE, S, SW, NW order wins. Returns -1 if none is water.
     */
    public int mediterraneanOceanIndex() {
        int continent = -1;
        Hex h = this.hex[easternMostPortCity(2)].getAttachedPort();
        int hex = getHexIndex(h);
        int index = -1;

        index = getNorthHex(hex);
        if (insideMap(index) && this.hex[index] instanceof WaterHex) {
            continent = this.hex[index].getContinent();
        }
        index = getNorthEastHex(hex);
        if (insideMap(index) && this.hex[index] instanceof WaterHex) {
            continent = this.hex[index].getContinent();
        }
        index = getSouthEastHex(hex);
        if (insideMap(index) && this.hex[index] instanceof WaterHex) {
            continent = this.hex[index].getContinent();
        }
        index = getSouthHex(hex);
        if (insideMap(index) && this.hex[index] instanceof WaterHex) {
            continent = this.hex[index].getContinent();
        }
        index = getSouthWestHex(hex);
        if (insideMap(index) && this.hex[index] instanceof WaterHex) {
            continent = this.hex[index].getContinent();
        }
        index = getNorthWestHex(hex);
        if (insideMap(index) && this.hex[index] instanceof WaterHex) {
            continent = this.hex[index].getContinent();
        }

        return continent;
    }

    /**
     * Flood-fills one continent id over connected hexes of one kind: land when land is true, water
     * otherwise. A continent of -1 means unassigned, and only such hexes are taken. insideMap is
     * checked here so callers may pass off-map neighbour indices.
     */
    private void markContinent(int hex, int continent, boolean land) {
        if (insideMap(hex)) {
            if (this.hex[hex].getContinent() == -1) {
                // && binds tighter than ||, so this reads (LandHex and land) or (WaterHex and not
                // land).
                if (this.hex[hex] instanceof LandHex && land || this.hex[hex] instanceof WaterHex && !land) {
                    // SeaPort hexes are never labelled and stay at -1. They also stop the fill, so
                    // a port can touch two differently numbered bodies of water.
                    if (!(this.hex[hex].getPResource() instanceof SeaPort)) // 非海港
                    {
                        // Set before recursing so neighbours do not come back into this hex.
                        this.hex[hex].setContinent(continent);

                        markContinent(getNorthHex(hex), continent, land);
                        markContinent(getNorthEastHex(hex), continent, land);
                        markContinent(getSouthEastHex(hex), continent, land);
                        markContinent(getSouthHex(hex), continent, land);
                        markContinent(getSouthWestHex(hex), continent, land);
                        markContinent(getNorthWestHex(hex), continent, land);
                    }
                }
            }
        }
    }

    private Vector<Hex> friendlyNeighbouringLandHexes(int hex) {
        int side = getCountry(this.hex[hex].getOwningCountry()).getSide();
        // At most six neighbours can be added.
        Vector<Hex> vect = new Vector<Hex>(6, 5);

        int index = 0;

        index = getNorthHex(hex);
        if (friendlyEmptyLandHex(index, side)) {
            vect.add(this.hex[index]);
        }
        index = getNorthEastHex(hex);
        if (friendlyEmptyLandHex(index, side)) {
            vect.add(this.hex[index]);
        }
        index = getSouthEastHex(hex);
        if (friendlyEmptyLandHex(index, side)) {
            vect.add(this.hex[index]);
        }
        index = getSouthHex(hex);
        if (friendlyEmptyLandHex(index, side)) {
            vect.add(this.hex[index]);
        }
        index = getSouthWestHex(hex);
        if (friendlyEmptyLandHex(index, side)) {
            vect.add(this.hex[index]);
        }
        index = getNorthWestHex(hex);
        if (friendlyEmptyLandHex(index, side)) {
            vect.add(this.hex[index]);
        }

        return vect;
    }

    private boolean friendlyEmptyLandHex(int hex, int side) {
        if (insideMap(hex)) {
            Hex h = this.hex[hex];
            int destHexCountry = h.getOwningCountry();
            // The owning country must be at war and on the given side. Off-map indices give false.
            if (country[destHexCountry].getAtWar()) {
                if (side == country[destHexCountry].getSide()) {
                    if (h instanceof LandHex) {
                        if (h.getUnit() == null) {
                            return true;
                        }
                    }
                }
            }
        } else {
            return false;
        }

        return false;
    }

    public void highlightReinforceUnits() {
        // Every hex's flag is overwritten, so earlier highlights do not survive.
        for (int i = 0; i < hex.length; ++i) {
            Unit u = hex[i].getUnit();
            if (u != null && friendlyReadyUnit(u) && u.canReinforce()) {
                hex[i].setHighlighted(true);
            } else {
                hex[i].setHighlighted(false);
            }
        }
    }

    public void highlightUpgradeUnits() {
        for (int i = 0; i < hex.length; ++i) {
            Unit u = hex[i].getUnit();
            if (u != null && friendlyReadyUnit(u) && u.canUpgrade()) {
                hex[i].setHighlighted(true);
            } else {
                hex[i].setHighlighted(false);
            }
        }
    }

    /**
     * A hex owned by country 5 and one not owned by 5 never pair: each side of that split only
     * reaches its own. Existing highlights are not cleared first.
     */
    public void highlightAirOperateHexes(int hex) {
        int country = this.hex[hex].getOwningCountry();
        for (int i = 0; i < this.hex.length; ++i) {
            Hex h = this.hex[i];
            int destHexCountry = h.getOwningCountry();
            if (this.country[destHexCountry].getAtWar()) {
                if (this.country[country].getSide() == this.country[destHexCountry].getSide()) {
                    if (h instanceof LandHex) {
                        if (!(country == 5 && destHexCountry != 5)) {
                            if (!(country != 5 && destHexCountry == 5)) {
                                if (h.getPResource() instanceof City || h.getPResource() instanceof Capital
                                        || h.getPResource() instanceof Fortress) {
                                    // An occupied city, capital or fortress is not highlighted
                                    // itself, but its free neighbours still are.
                                    if (h.getUnit() == null) {
                                        h.setHighlighted(true);
                                    }

                                    if (h.getPResource() instanceof City || h.getPResource() instanceof Capital) {
                                        Vector<Hex> vect = friendlyNeighbouringLandHexes(i);
                                        for (int j = 0; j < vect.size(); ++j) {
                                            vect.get(j).setHighlighted(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public Color intervalColor(double fraction, boolean blackInsteadOfWhite) {
        Color ret = null;
        // The cast truncates, so 0.599 gives 59 and shows yellow, not the top colour.
        int percentage = (int) (100 * fraction);

        if (percentage >= 60) {
            if (blackInsteadOfWhite) {
                ret = new Color(0, 0, 0, 127);
            } else {
                ret = new Color(255, 255, 255);
            }
        } else if (percentage >= 40) {
            ret = new Color(255, 255, 0, 178);
        } else if (percentage >= 20) {
            ret = new Color(255, 128, 0, 178);
        } else {
            ret = new Color(255, 0, 0, 178);
        }

        return ret;
    }

    public Color manpowerColor(double fraction, boolean blackInsteadOfWhite) {
        Color ret = null;
        // 0.74 gives 74, which is yellow. Red is used only for negative fractions.
        int percentage = (int) (100 * fraction);

        if (percentage >= 75) {
            if (blackInsteadOfWhite) {
                ret = new Color(0, 0, 0, 178);
            } else {
                ret = new Color(255, 255, 255);
            }
        } else if (percentage >= 50) {
            ret = new Color(255, 255, 0, 178);
        } else if (percentage >= 0) {
            ret = new Color(255, 128, 0, 178);
        } else {
            ret = new Color(255, 0, 0, 178);
        }

        return ret;
    }

    public Color shortageColor(int val, boolean blackInsteadOfWhite)
    {
        Color ret = null;

        // Zero counts as a shortage and shows red.
        if (val > 0) {
            if (blackInsteadOfWhite) {
                ret = new Color(0, 0, 0, 178);
            } else {
                ret = new Color(255, 255, 255);
            }
        } else {
            ret = new Color(255, 0, 0, 178);
        }

        return ret;
    }

    public boolean sameOwningSide(int hex1, int hex2) {
        if (country[this.hex[hex1].getOwningCountry()].getSide() == country[this.hex[hex2].getOwningCountry()]
                .getSide()) {
            return true;
        }
        return false;
    }

    /**
     * Marks hexes reachable over land by the startHex owner's side within movesLeft steps.
     * tmpMovesLeft holds the best remaining moves each hex was reached with. A hex is expanded
     * again only when reached with more moves, which prunes revisits and guarantees termination.
     * All tmpMovesLeft must be reset to 0 beforehand.
     */
    public void highlightGroundOperateHexes(int startHex, int currentHex, int movesLeft)
    {
        // Runs even when movesLeft is 0, so the last hex reached is still checked as an operate
        // destination.
        highlightOperateHex2(startHex, currentHex);

        int nextHex = 0;
        Hex tmp = hex[currentHex];

        if (movesLeft > tmp.gettmpMovesLeft()) {
            tmp.settmpMovesLeft(movesLeft);

            nextHex = getNorthHex(currentHex);
            if (landReachableHex(nextHex, movesLeft)) {
                // Side is compared with the start hex, not the current one.
                if (sameOwningSide(startHex, nextHex)) {
                    highlightGroundOperateHexes(startHex, nextHex, movesLeft - 1);
                }
            }
            nextHex = getNorthEastHex(currentHex);
            if (landReachableHex(nextHex, movesLeft)) {
                if (sameOwningSide(startHex, nextHex)) {
                    highlightGroundOperateHexes(startHex, nextHex, movesLeft - 1);
                }
            }
            nextHex = getSouthEastHex(currentHex);
            if (landReachableHex(nextHex, movesLeft)) {
                if (sameOwningSide(startHex, nextHex)) {
                    highlightGroundOperateHexes(startHex, nextHex, movesLeft - 1);
                }
            }
            nextHex = getSouthHex(currentHex);
            if (landReachableHex(nextHex, movesLeft)) {
                if (sameOwningSide(startHex, nextHex)) {
                    highlightGroundOperateHexes(startHex, nextHex, movesLeft - 1);
                }
            }
            nextHex = getSouthWestHex(currentHex);
            if (landReachableHex(nextHex, movesLeft)) {
                if (sameOwningSide(startHex, nextHex)) {
                    highlightGroundOperateHexes(startHex, nextHex, movesLeft - 1);
                }
            }
            nextHex = getNorthWestHex(currentHex);
            if (landReachableHex(nextHex, movesLeft)) {
                if (sameOwningSide(startHex, nextHex)) {
                    highlightGroundOperateHexes(startHex, nextHex, movesLeft - 1);
                }
            }
        }
    }

    public void highlightOperateHex2(int startHex, int currentHex) {
        int country = hex[startHex].getOwningCountry();
        Hex h = hex[currentHex];
        int destHexCountry = h.getOwningCountry();

        if (this.country[destHexCountry].getAtWar()) {
            if (this.country[country].getSide() == this.country[destHexCountry].getSide()) {
                if (h instanceof LandHex) {
                    if (!(country == 5 && destHexCountry != 5)) {
                        if (!(country != 5 && destHexCountry == 5)) {
                            if (h.getPResource() instanceof City || h.getPResource() instanceof Capital
                                    || h.getPResource() instanceof Fortress) {
                                if (h.getUnit() == null) {
                                    h.setHighlighted(true);
                                }

                                if (h.getPResource() instanceof City || h.getPResource() instanceof Capital) {
                                    Vector<Hex> vect = friendlyNeighbouringLandHexes(currentHex);
                                    for (int j = 0; j < vect.size(); ++j) {
                                        vect.get(j).setHighlighted(true);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void highlightOperateHexes(Hex h) {
        // && binds tighter than ||. When ai.active is true, the turn, busy and operatePossible
        // checks are all skipped.
        if (whosTurn() == playerSide() && !busy && warWindow.getLeftUnitPanel().operatePossible() || ai.active) {
            busy = true;
            // Must come before the flood fill. Leftover tmpMovesLeft values would otherwise block
            // hexes from being expanded.
            resettmpMovesleft();
            int startHex = getHexIndex(h);

            deHighlightdeTargetAll();

            selectedHex = h;

            highlightGroundOperateHexes(startHex, startHex, Global.MAX_RAILROAD_DISTANCE);
            deTargetAll();

            if (!ai.active) {
                nowShowing = 6;
                warWindow.oneSlowFrame();
            }

            busy = false;
        }
    }

    /**
     * When ground units are not in an enemy ZOC and have enough oil, they may also step onto any
     * enterable empty neighbour. Naval units use the ground fill. All other units use the air
     * fill.
     */
    public void highlightAroundUnit(int pointedHex, int moves, boolean cheatHighlight) { // moves=-1 ==> standard amount
        deHighlightdeTargetAll();
        resettmpMovesleft();
        Unit u = hex[pointedHex].getUnit();

        if (u != null) {
            int movesLeft;

            if (moves != -1) {
                movesLeft = moves;
            } else {
                movesLeft = u.getRealMovement();
            }

            if (u instanceof GroundUnit) {
                recursiveGroundMoveHighlight(pointedHex, movesLeft, hex[pointedHex].getUnit().getCountryIndex(),
                        hex[pointedHex].getUnit(), cheatHighlight);
                if (!inEnemyZOC(u) && u.enoughOil()) {
                    highlightAllAdjacent(u, pointedHex);
                }
            } else if (u instanceof NavalUnit) {
                recursiveGroundMoveHighlight(pointedHex, movesLeft, hex[pointedHex].getUnit().getCountryIndex(),
                        hex[pointedHex].getUnit(), cheatHighlight);
            } else {
                recursiveAirMoveHighlight2(pointedHex, movesLeft, hex[pointedHex].getUnit().getCountryIndex(),
                        hex[pointedHex].getUnit(), cheatHighlight, false);
            }
        }
    }

    private void highlightAllAdjacent(Unit u, int hex) {
        int index = getNorthEastHex(hex);

        // 9999 moves means movement cost never rules a neighbour out. Only enterability and
        // emptiness decide.
        if (enterable(index, 9999, u.getCountryIndex(), u, 0, false, false)) {
            if (this.hex[index].getUnit() == null) {
                this.hex[index].setHighlighted(true);
            }
        }
        index = getSouthEastHex(hex);
        if (enterable(index, 9999, u.getCountryIndex(), u, 0, false, false)) {
            if (this.hex[index].getUnit() == null) {
                this.hex[index].setHighlighted(true);
            }
        }
        index = getSouthHex(hex);
        if (enterable(index, 9999, u.getCountryIndex(), u, 0, false, false)) {
            if (this.hex[index].getUnit() == null) {
                this.hex[index].setHighlighted(true);
            }
        }
        index = getSouthWestHex(hex);
        if (enterable(index, 9999, u.getCountryIndex(), u, 0, false, false)) {
            if (this.hex[index].getUnit() == null) {
                this.hex[index].setHighlighted(true);
            }
        }
        index = getNorthWestHex(hex);
        if (enterable(index, 9999, u.getCountryIndex(), u, 0, false, false)) {
            if (this.hex[index].getUnit() == null) {
                this.hex[index].setHighlighted(true);
            }
        }
        index = getNorthHex(hex);
        if (enterable(index, 9999, u.getCountryIndex(), u, 0, false, false)) {
            if (this.hex[index].getUnit() == null) {
                this.hex[index].setHighlighted(true);
            }
        }
    }

    private void targetAroundAirUnit(int pointedHex) {
        Unit u = hex[pointedHex].getUnit();
        int country = u.getCountryIndex();
        int range = u.getAttackRange();
        int startIndex = getStartIndexAroundHex(pointedHex, range);
        int stopIndex = getStopIndexAroundHex(pointedHex, range);
        // The bounding box is padded by one on each side and clamped to columns 0..149 and rows
        // 0..71. Each cell is then filtered by true path distance.
        int col1 = getColumn(startIndex) - 1;

        if (col1 < 0) {
            col1 = 0;
        }
        int row1 = getRow(startIndex) - 1;

        if (row1 < 0) {
            row1 = 0;
        }
        int col2 = getColumn(stopIndex) + 1;

        if (col2 > 149) {
            col2 = 149;
        }
        int row2 = getRow(stopIndex) + 1;

        if (row2 > 71) {
            row2 = 71;
        }

        for (int k = col1; k < col2; ++k) {
            for (int t = row1; t <= row2; ++t) {
                int hexIndex = getHex(k, t);
                if (insideMap(hexIndex)) {
                    if (shortestPath(pointedHex, hexIndex) <= range) {
                        if (airTargettable(hexIndex, range, country, u)) {
                        }
                    }
                }
            }
        }
    }

    private void resettmpMovesleft() {
        // Zero lets any positive move count be recorded as an improvement in
        // highlightGroundOperateHexes.
        for (int i = 0; i < hex.length; ++i) {
            hex[i].settmpMovesLeft(0);
        }
    }


    
    private void recursiveGroundMoveHighlight(int currentHex, int movesLeft, int country, Unit unit, boolean cheatHighlight)
    {
	int nextHex = 0;
	int zocPenalty = 0;
	Hex tmp = hex[currentHex];
	if (movesLeft > tmp.gettmpMovesLeft())
	{
	    tmp.settmpMovesLeft(movesLeft);

	    nextHex = getNorthHex(currentHex);
	    if (insideMap(nextHex))
	    {
		zocPenalty = zocMovePenalty(unit, currentHex, nextHex);
		if (enterable(nextHex, movesLeft, country, unit, zocPenalty, cheatHighlight, false))
		    recursiveGroundMoveHighlight(nextHex, movesLeft - hex[nextHex].realMovementCost(unit) - zocPenalty, country, unit, cheatHighlight);
	    }
	    nextHex = getNorthEastHex(currentHex);
	    if (insideMap(nextHex))
	    {
		zocPenalty = zocMovePenalty(unit, currentHex, nextHex);
		if (enterable(nextHex, movesLeft, country, unit, zocPenalty, cheatHighlight, false))
		    recursiveGroundMoveHighlight(nextHex, movesLeft - hex[nextHex].realMovementCost(unit) - zocPenalty, country, unit, cheatHighlight);
	    }
	    nextHex = getSouthEastHex(currentHex);
	    if (insideMap(nextHex))
	    {
		zocPenalty = zocMovePenalty(unit, currentHex, nextHex);
		if (enterable(nextHex, movesLeft, country, unit, zocPenalty, cheatHighlight, false))
		    recursiveGroundMoveHighlight(nextHex, movesLeft - hex[nextHex].realMovementCost(unit) - zocPenalty, country, unit, cheatHighlight);
	    }
	    nextHex = getSouthHex(currentHex);	    
	    if (insideMap(nextHex))
	    {
		zocPenalty = zocMovePenalty(unit, currentHex, nextHex);
		if (enterable(nextHex, movesLeft, country, unit, zocPenalty, cheatHighlight, false))
		    recursiveGroundMoveHighlight(nextHex, movesLeft - hex[nextHex].realMovementCost(unit) - zocPenalty, country, unit, cheatHighlight);
	    }
	    nextHex = getSouthWestHex(currentHex);
	    if (insideMap(nextHex))
	    {
		zocPenalty = zocMovePenalty(unit, currentHex, nextHex);
		if (enterable(nextHex, movesLeft, country, unit, zocPenalty, cheatHighlight, false))
		    recursiveGroundMoveHighlight(nextHex, movesLeft - hex[nextHex].realMovementCost(unit) - zocPenalty, country, unit, cheatHighlight);
	    }
	    nextHex = getNorthWestHex(currentHex);
	    if (insideMap(nextHex))
	    {
		zocPenalty = zocMovePenalty(unit, currentHex, nextHex);
		if (enterable(nextHex, movesLeft, country, unit, zocPenalty, cheatHighlight, false))
		    recursiveGroundMoveHighlight(nextHex, movesLeft - hex[nextHex].realMovementCost(unit) - zocPenalty, country, unit, cheatHighlight);
	    }
	}
    }


    private void recursiveAirMoveHighlight2(int currentHex, int movesLeft, int country, Unit unit, boolean cheatHighlight, boolean spottingMove)
    {
	int nextHex = 0;
	int zocPenalty = 0;
	Hex tmp = hex[currentHex];
	if (movesLeft > tmp.gettmpMovesLeft())
	{
	    tmp.settmpMovesLeft(movesLeft);
	    nextHex = getNorthHex(currentHex);	    
	    if (insideMap(nextHex))
	    {
		if (enterable(nextHex, movesLeft, country, unit, 0, cheatHighlight, spottingMove))
		    recursiveAirMoveHighlight2(nextHex, movesLeft - 1, country, unit, cheatHighlight, spottingMove);
	    }
	    nextHex = getNorthEastHex(currentHex);
	    if (insideMap(nextHex))
	    {
		if (enterable(nextHex, movesLeft, country, unit, 0, cheatHighlight, spottingMove))
		    recursiveAirMoveHighlight2(nextHex, movesLeft - 1, country, unit, cheatHighlight, spottingMove);
	    }
	    nextHex = getSouthEastHex(currentHex);
	    if (insideMap(nextHex))
	    {
		if (enterable(nextHex, movesLeft, country, unit, 0, cheatHighlight, spottingMove))
		    recursiveAirMoveHighlight2(nextHex, movesLeft - 1, country, unit, cheatHighlight, spottingMove);
	    }
	    nextHex = getSouthHex(currentHex);
	    if (insideMap(nextHex))
	    {
		if (enterable(nextHex, movesLeft, country, unit, 0, cheatHighlight, spottingMove))
		    recursiveAirMoveHighlight2(nextHex, movesLeft - 1, country, unit, cheatHighlight, spottingMove);
	    }
	    nextHex = getSouthWestHex(currentHex);
	    if (insideMap(nextHex))
	    {
		if (enterable(nextHex, movesLeft, country, unit, 0, cheatHighlight, spottingMove))
		    recursiveAirMoveHighlight2(nextHex, movesLeft - 1, country, unit, cheatHighlight, spottingMove);
	    }
	    nextHex = getNorthWestHex(currentHex);
	    if (insideMap(nextHex))
	    {
		if (enterable(nextHex, movesLeft, country, unit, 0, cheatHighlight, spottingMove))
		    recursiveAirMoveHighlight2(nextHex, movesLeft - 1, country, unit, cheatHighlight, spottingMove);
	    }
	}
    }
    
    public boolean landReachableDestination(int startHex, int currentHex, int destinationHex, int movesLeft)
    {
	if (hex[startHex].getContinent() != hex[destinationHex].getContinent())
	{
	    resettmpMovesleft();
	    return false;
	}
	highlightAroundUnit(startHex, movesLeft, true);
	for (int i = 0; i < hex.length; i++)
	    if (hex[i].getHighlighted())
		if (shortestPath(i, destinationHex) < shortestPath(startHex, destinationHex))
		{
		    return true;
		}
	deHighlightdeTargetAll();
	return false;
    }
    
    public boolean canRepair(int side)
    {
	for (int i = 0; i < country.length; i++)
	    if (country[i].getSide() == side)
	    {
		Vector<Unit> v = country[i].getUnits();
		for (int j = 0; j < v.size(); j++)
		{
		    Unit u = v.get(j);
		    if (u.getOnHex() != null)
			if (u.canReinforce())
			    return true;
		}
	    }
	return false;
    }

    public boolean canUpgrade(int side)
    {
	for (int i = 0; i < country.length; i++)
	    if (country[i].getSide() == side)
	    {
		Vector<Unit> v = country[i].getUnits();
		for (int j = 0; j < v.size(); j++)
		{
		    Unit u = v.get(j);
		    if (u.getOnHex() != null)
			if (u.canUpgrade())
			    return true;
		}
	    }
	return false;
    }

    public void setTutorialMessage(int msg)
    {
	Tutorial t = gameState.getTutorial();
	if (t.isActive()) {
	    if (!t.alreadyShown(msg))
		t.showing = msg;
	}
    }

    public void showTutorialMessageIfNeeded2()
    {
	Tutorial t = gameState.getTutorial();
	if (t.isActive()) {
	    if (!t.alreadyShown(t.showing)) {
		delay(200);
		setBusy(true);
		warWindow.showOkDialogLarge(Global.getMessage(402),
					    t.getMessage(t.showing));
		setBusy(false);
		t.deactiveTutorialMessage(t.showing);
		resetScrolling();
	    }
	}
    }

    public int owningFaction(int hex)
    { // -1 if none
	if (this.hex[hex] instanceof LandHex) {
	    int owningCountry = this.hex[hex].getOwningCountry();
	    return country[owningCountry].getFaction();
	} else
	    return -1;
    }
    
    private boolean enterable(int hexi, int movesLeft, int country, Unit unit, int zocPenalty, boolean cheatMove, boolean cheatMove2)
    {
	if (!insideMap(hexi))
	    return false;
	Hex tmp = hex[hexi];
	Country enterHexCountry = this.country[tmp.getOwningCountry()];
	if (cheatMove2)
	{
	    hex[hexi].setHighlighted(true);
	    return true;
	}
	if (cheatMove && movesLeft > 0)
	{
	    if (hex[hexi] instanceof WaterHex)
	    {
		if (unit instanceof NavalUnit)
		{
		    hex[hexi].setHighlighted(true);
		    return true;
		}
	    } else
	    if (enterHexCountry.getAtWar() || getHexIndex(unit.getDestinationHex()) == enterHexCountry.activeCapital())
	    {
		hex[hexi].setHighlighted(true);
		return true;
	    }
	}

	boolean ret = false;

	if (this.country[tmp.getOwningCountry()].getAtWar() == false)
	    ret = false;
	else
	{
	    if (unit instanceof AirUnit && movesLeft > 0)
		ret = true;
	    if (hex[hexi] instanceof WaterHex && unit instanceof GroundUnit)
		ret = false;
	    else 
	    if (hex[hexi] instanceof LandHex && unit instanceof NavalUnit)
		ret = false;
	    else 
	    if (hex[hexi] instanceof LoopHex && unit.getSide() != gameState.getAfricaLoop().getControllingSide())
		ret = false;
	    else 
	    if (hex[hexi] instanceof LoopHex2 && unit.getSide() != gameState.getSuezLoop().getControllingSide())
		ret = false;
	    else
		if (hex[hexi].getUnit() != null)
		{
		    if (hex[hexi].getUnit().getCountry().getSide() == this.country[country].getSide() && movesLeft >= hex[hexi].realMovementCost(unit))
			ret = true;
		    else
			if (movesLeft < hex[hexi].realMovementCost(unit))
			    ret = false;
			else
			    if (hex[hexi].getPResource() instanceof SeaPort && this.country[hex[hexi].getOwningCountry()].getSide() != whosTurn())
				ret = false;
			    else
				if (!canSeeUnit(hex[hexi].getUnit(), unit.getSide())) // if the unit on the hex is not seen by the moving unit's side
				{
				    if (!(unit instanceof AirUnit))
					hex[hexi].setHighlighted(true);
				    ret = true;
				} else
				    if (unit instanceof AirUnit)
					ret = true;
				    else
					ret = false;
			    
		} else
		    if (unit instanceof AirUnit && movesLeft > 0)
		    {
			ret = true;
			if ((hex[hexi] instanceof LandHex) && enterHexCountry.getAtWar() && 
			    (enterHexCountry.getSide() == this.getCountry(country).getSide() || hex[hexi].getSupply() == 0))
			{
			    hex[hexi].setHighlighted(true);
			}
		    } else
			if (movesLeft >= hex[hexi].realMovementCost(unit) + zocPenalty)
			{
			    if (hex[hexi].getPResource() instanceof SeaPort && this.country[hex[hexi].getOwningCountry()].getSide() != whosTurn())
				ret = false;
			    else
			    {
				ret = true;
				hex[hexi].setHighlighted(true);
			    }
			} else
			    ret = false;
	}

	return ret;
    }
    

    private boolean landReachableHex(int hex, int movesLeft)
    {
	if (!insideMap(hex))
	    return false;
	Hex tmp = this.hex[hex];
	boolean ret = false;
	if (hex == -1)
	    ret = false;
	else
	if (country[tmp.getOwningCountry()].getAtWar() == false)
	    ret = false;
	else
	    if  (this.hex[hex] instanceof WaterHex)
		ret = false;
	    else
		if (movesLeft > 0)
		    ret = true;
	return ret;
    }


    private boolean airTargettable(int hex, int movesLeft, int country, Unit unit)
    {
	Hex tmp = this.hex[hex];
	boolean ret = true;
	if (hex == -1)
	    ret = false;
	else
	if (this.country[tmp.getOwningCountry()].getAtWar())
	{
	    if (movesLeft < 1)
		ret = false;
	    else
		if (this.hex[hex].getPResource() != null)
		{
		    if (this.country[this.hex[hex].getOwningCountry()].getSide() != whosTurn())
			this.hex[hex].setTargetted(true);
		}
		else if (this.hex[hex].getUnit() != null)
		{
		    if (this.country[this.hex[hex].getUnit().getCountryIndex()].getSide() != whosTurn() &&
			    canSeeUnit(this.hex[hex].getUnit(), unit.getSide()))
			this.hex[hex].setTargetted(true);
		}
	}
	return ret;
    }


    private boolean routable(int startHex, int targetHex, int movesLeft, int country, Unit unit)
    {
	if (!insideMap(targetHex))
	    return false;
	int zocPenalty = zocMovePenalty(unit, startHex, targetHex);
	boolean ret = false;
	if (targetHex == -1)
	    ret = false;
	else
	    if (hex[targetHex] instanceof WaterHex && unit instanceof GroundUnit)
		ret = false;
	    else
		if (hex[targetHex] instanceof LandHex && unit instanceof NavalUnit)
		    ret = false;
		else
		    if (hex[targetHex].getUnit() != null)
		    {
			if (hex[targetHex].getUnit().getCountry().getSide() == this.country[country].getSide() && movesLeft >= hex[targetHex].realMovementCost(unit) + zocPenalty)
			    ret = true;
			else
			    if (movesLeft < hex[targetHex].realMovementCost(unit))
				ret = false;
			    else
				if (hex[targetHex].getPResource() instanceof SeaPort && this.country[hex[targetHex].getOwningCountry()].getSide() != whosTurn())
				    ret = false;
				else
				    if (!canSeeUnit(hex[targetHex].getUnit(), unit.getSide()))
					ret = true;
				    else
					if (unit instanceof AirUnit)
					    ret = true;
					else
				    ret = false;
		} else
		    if (hex[targetHex].getPResource() instanceof SeaPort && this.country[hex[targetHex].getOwningCountry()].getSide() != whosTurn())
			ret = false;
		    else
			if (movesLeft >= hex[targetHex].realMovementCost(unit) + zocPenalty && 
			    this.country[hex[targetHex].getOwningCountry()].getAtWar())
			    ret = true;
	return ret;
    }

    public int mousePointedHex(int pointedPixelX, int pointedPixelY, boolean scrollOffset)
    {
	int x = pointedPixelX;
	int y = pointedPixelY;
	if (scrollOffset) {
		Point p = warWindow.getMapCanvas().getViewPosition();
		x += p.x;
		y += p.y;
	}

	x /= getZoom();
	y /= getZoom();

	// translate the pixel position into an approximate matrix position
	double posx = 15.0;
	posx = (x+10.0) / posx;
	double posy = 16.0;
	posy = (y) / posy;		
	
	int hx, hy;
	
	int minX = (int) posy;
	int maxX = (int) posy;
	int minY = (int) posx;
	int maxY = (int) posx;

	--minX;
	++maxX;
	--minY;
	++maxY;
	
	if (minX < 0)
	    minX = 0;
	if (minY < 0)
	    minY = 0;
	if (maxX < 0)
	    maxX = 0;
	if (maxY < 0)
	    maxY = 0;

	if (minX >= 72)
	    minX = 72 - 1;
	if (minY >= 150)
	    minY = 150 - 1;
	if (maxX >= 72)
	    maxX = 72 - 1;
	if (maxY >= 150)
	    maxY = 150 - 1;

	for (hx = minX; hx <= maxX; hx++)
	    for (hy = minY; hy <= maxY; hy++) {
		int i = getHex(hy, hx);
		if (hex[i].getPolygon().contains(x,  y))
		    return i;
	    }

	return -1;
    }

    public Country getCountry(int index)
    {
	return country[index];
    }

    public Hex[] getHexes()
    {
	return hex;
    }

    public void controlHex(int hex, int country)
    {
	this.hex[hex].setOwningCountry(country);
    }
    
    public void controlHex(int col, int row, int country)
    {
	int index = col * 72 + row;
	hex[index].setOwningCountry(country);
    }

    public void controlHexArea(int col, int row, int col2, int row2, int country)
    {
	for (int i = col; i <= col2; i++)
	{
	    int tmp = (i * 72) + row;
	    int tmp2 = (i * 72) + row2;
	    for (int j = tmp; j <= tmp2; j++)
		hex[j].setOwningCountry(country);
	}
    }

    public void makeLandHexesArea(int col, int row, int col2, int row2)
    {
	for (int i = col; i <= col2; i++)
	{
	    int tmp = (i * 72) + row;
	    int tmp2 = (i * 72) + row2;
	    for (int j = tmp; j <= tmp2; j++)
		hex[j] = new LandHex();
	}
    }

    public int getColumn(int hex)
    { // get column in matrix
	return hex / 72;
    }
    
    public int getRow(int hex)
    { // get row in matrix
	return hex % 72;
    }
    
    public int getHex(int column, int row)
    {
	return column * 72 + row;
    }
    
    public void transport(int hexIndex, boolean hereFirst)
    {
	if ((!busy) || (!hereFirst)) // orders from the opponent are accepted even while busy
	{
	    busy = true;
	    Unit u = hex[hexIndex].getUnit();
	    int hex = transportHex(u);
	    u.getCountry().transport(u, this.hex[hex], false);
	    deSelect();
	    warWindow.oneSlowFrame();
	    warWindow.showPP(false);
	    if (hereFirst && getGameMode() == Global.TCPIP_GAME)
	    {
		String s = "t " + hexIndex;
		sendDataToOpponent(s);
	    }
	    if (hereFirst)
		warWindow.closeForcePool();
	    busy = false;
	}
    }
    
    public boolean raidPossible()
    {
	Unit u = warWindow.getLeftUnit();
	if (u == null)
	    return false;
	else
	    return u.canRaid();
    }

    public boolean loopPossible()
    {
	Unit u = warWindow.getLeftUnit();
	if (u == null)
	    return false;
	else {
	    boolean canLoop = false;
	    if (u.getOnHex() instanceof LoopHex)
		canLoop = true;
	    else
	    if (u.getOnHex() instanceof LoopHex2)
		canLoop = true;
	    return canLoop;
	}
    }

    public boolean reassignCommanderPossible()
    {
	Unit u = warWindow.getLeftUnit();
	if (u == null)
	    return false;
	else
	    return u.canReassignCommander();
    }

    public void changeZoom(boolean zoomIn, boolean turnAround, boolean forced) {
	if (allowInput() || forced)
	{
	    Hex centerHex = getHex(getCenteredHex());
	    int preZoom = getZoom();
	    gameState.changeZoom(zoomIn, turnAround);
	    if (getZoom() != preZoom) { // a changeover occurred
		warWindow.getMapCanvas().zoomChangeRescale(preZoom, getZoom());
		warWindow.getMapCanvas().setMapViewPosition(centerHex, false); // place point in center hex
		warWindow.oneSlowFrame();
		warWindow.getMiniMap().repaint();
	    }
	}
    }

    public void reassignCommander(int hexIndex, boolean hereFirst)
    {
	if ((busy || (!reassignCommanderPossible())) && hereFirst)
	    return;
	busy = true;
	Unit u = hex[hexIndex].getUnit();
	int turns = 1 + shortestPath(hexIndex, u.getCountry().activeCapital()) / Global.COMMANDER_REASSIGN_DISTANCE_PER_TURN;
	boolean answer = true;
	if (hereFirst) {
	    getWarWindow().showYesNoDialog(Global.createLanguageMessage(103, new String[]{(""+Global.COMMANDER_REASSIGN_COST), (""+turns)}));
	    answer = getWarWindow().getYesNoDialog().yesSelected();
	}
	if (answer) {
	    u.getCountry().reassignCommander(u, turns);
	    deSelect();
	    warWindow.showPP(false);
	    if (hereFirst) {
		String s = "d " + hexIndex + " ";
		sendDataToOpponent(s);
	    }
	}
	busy = false;
    }

    public int transportHex(Unit u)
    {
	int seaPort = hasFriendlyPortAdjacent(u);
	
	if (seaPort != -1)
	{
	    if (hex[seaPort].getUnit() == null)
		return seaPort;
	    else
		if (getEmptyAdjacentWaterHex(seaPort, false) != -1)
		    return getEmptyAdjacentWaterHex(seaPort, false);
	}
	return -1;
    }


    /**
     * Returns the first neighbouring sea port, checked in the order N, NE, SE, S, SW, NW, that
     * holds at least HALF_SUPPLY and is the attached port of some hex owned by a country on the
     * unit's side. Returns -1 if the unit is on no hex or no port qualifies.
     */
    public int hasFriendlyPortAdjacent(Unit unit) {
        Hex hexStart = unit.getOnHex();
        if (unit.getOnHex() == null) {
            return -1;
        }
        int indexOfStart = getHexIndex(hexStart);
        int indexOfNorth = getNorthHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && hex[indexOfNorth].getSupply() >= Global.HALF_SUPPLY) {
                // Each qualifying neighbour costs a scan of the whole map to find a hex whose
                // attached port is this same resource, matched by identity.
                for (int i = 0; i < hex.length; i++) {
                    if (hex[i].getAttachedPort() != null) {
                        if (hex[i].getAttachedPort().getPResource() == hex[indexOfNorth].getPResource() && country[hex[i].getOwningCountry()].getSide() == unit.getSide()) {
                            return indexOfNorth;
                        }
                    }
                }
            }
        }
        indexOfNorth = getNorthEastHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && hex[indexOfNorth].getSupply() >= Global.HALF_SUPPLY) {
                for (int i = 0; i < hex.length; i++) {
                    if (hex[i].getAttachedPort() != null) {
                        if (hex[i].getAttachedPort().getPResource() == hex[indexOfNorth].getPResource() && country[hex[i].getOwningCountry()].getSide() == unit.getSide()) {
                            return indexOfNorth;
                        }
                    }
                }
            }
        }
        indexOfNorth = getSouthEastHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && hex[indexOfNorth].getSupply() >= Global.HALF_SUPPLY) {
                for (int i = 0; i < hex.length; i++) {
                    if (hex[i].getAttachedPort() != null) {
                        if (hex[i].getAttachedPort().getPResource() == hex[indexOfNorth].getPResource() && country[hex[i].getOwningCountry()].getSide() == unit.getSide()) {
                            return indexOfNorth;
                        }
                    }
                }
            }
        }
        indexOfNorth = getSouthHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && hex[indexOfNorth].getSupply() >= Global.HALF_SUPPLY) {
                for (int i = 0; i < hex.length; i++) {
                    if (hex[i].getAttachedPort() != null) {
                        if (hex[i].getAttachedPort().getPResource() == hex[indexOfNorth].getPResource() && country[hex[i].getOwningCountry()].getSide() == unit.getSide()) {
                            return indexOfNorth;
                        }
                    }
                }
            }
        }
        indexOfNorth = getSouthWestHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && hex[indexOfNorth].getSupply() >= Global.HALF_SUPPLY) {
                for (int i = 0; i < hex.length; i++) {
                    if (hex[i].getAttachedPort() != null) {
                        if (hex[i].getAttachedPort().getPResource() == hex[indexOfNorth].getPResource() && country[hex[i].getOwningCountry()].getSide() == unit.getSide()) {
                            return indexOfNorth;
                        }
                    }
                }
            }
        }
        indexOfNorth = getNorthWestHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && hex[indexOfNorth].getSupply() >= Global.HALF_SUPPLY) {
                for (int i = 0; i < hex.length; i++) {
                    if (hex[i].getAttachedPort() != null) {
                        if (hex[i].getAttachedPort().getPResource() == hex[indexOfNorth].getPResource() && country[hex[i].getOwningCountry()].getSide() == unit.getSide()) {
                            return indexOfNorth;
                        }
                    }
                }
            }
        } else {
            // Returning -1 here gives the same result as falling through to the end.
            return -1;
        }
        return -1;
    }

    /**
     * Returns a neighbouring sea port with any supply above zero, whether or not a friendly
     * country holds it. Returns -1 if the unit is on no hex or no neighbour qualifies.
     */
    public int hasSuppliedPortAdjacent(Unit unit) {
        Hex hexStart = unit.getOnHex();
        if (unit.getOnHex() == null) {
            return -1;
        }
        int indexOfStart = getHexIndex(hexStart);
        int indexOfNorth = getNorthHex(indexOfStart);
        // An unoccupied supplied port to the north-east wins over every other neighbour. After
        // that, the six directions are tried from north clockwise, and those later checks ignore
        // whether a unit stands on the port.
        if (insideMap(getNorthEastHex(indexOfStart)) && (hex[getNorthEastHex(indexOfStart)].getPResource() instanceof SeaPort) && hex[getNorthEastHex(indexOfStart)].getUnit() == null && (hex[getNorthEastHex(indexOfStart)].getSupply() > 0)) {
            return getNorthEastHex(indexOfStart);
        }
        indexOfNorth = getNorthHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && (hex[indexOfNorth].getSupply() > 0)) {
                return indexOfNorth;
            }
        }
        indexOfNorth = getNorthEastHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && (hex[indexOfNorth].getSupply() > 0)) {
                return indexOfNorth;
            }
        }
        indexOfNorth = getSouthEastHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && (hex[indexOfNorth].getSupply() > 0)) {
                return indexOfNorth;
            }
        }
        indexOfNorth = getSouthHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && (hex[indexOfNorth].getSupply() > 0)) {
                return indexOfNorth;
            }
        }
        indexOfNorth = getSouthWestHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && (hex[indexOfNorth].getSupply() > 0)) {
                return indexOfNorth;
            }
        }
        indexOfNorth = getNorthWestHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && (hex[indexOfNorth].getSupply() > 0)) {
                return indexOfNorth;
            }
        } else {
            return -1;
        }
        return -1;
    }

    /**
     * True if any neighbour is an empty land hex owned by a country at war. The order of the
     * checks does not change the result. A unit on no hex gives false.
     */
    public boolean hasLandingSpotsAdjacent(Unit unit) {
        Hex hexStart = unit.getOnHex();
        if (unit.getOnHex() == null) {
            return false;
        }
        int indexOfStart = getHexIndex(hexStart);
        int indexOfNorth = getNorthEastHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            // getOwningCountry is used directly as an index into country, so every land hex needs
            // an owner that is a valid index.
            if (hex[getNorthEastHex(indexOfStart)] instanceof LandHex && hex[getNorthEastHex(indexOfStart)].getUnit() == null && country[hex[getNorthEastHex(indexOfStart)].getOwningCountry()].getAtWar()) {
                return true;
            }
        }
        indexOfNorth = getSouthEastHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if (hex[getSouthEastHex(indexOfStart)] instanceof LandHex && hex[getSouthEastHex(indexOfStart)].getUnit() == null && country[hex[getSouthEastHex(indexOfStart)].getOwningCountry()].getAtWar()) {
                return true;
            }
        }
        indexOfNorth = getSouthHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if (hex[getSouthHex(indexOfStart)] instanceof LandHex && hex[getSouthHex(indexOfStart)].getUnit() == null && country[hex[getSouthHex(indexOfStart)].getOwningCountry()].getAtWar()) {
                return true;
            }
        }
        indexOfNorth = getSouthWestHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if (hex[getSouthWestHex(indexOfStart)] instanceof LandHex && hex[getSouthWestHex(indexOfStart)].getUnit() == null && country[hex[getSouthWestHex(indexOfStart)].getOwningCountry()].getAtWar()) {
                return true;
            }
        }
        indexOfNorth = getNorthWestHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if (hex[getNorthWestHex(indexOfStart)] instanceof LandHex && hex[getNorthWestHex(indexOfStart)].getUnit() == null && country[hex[getNorthWestHex(indexOfStart)].getOwningCountry()].getAtWar()) {
                return true;
            }
        }
        indexOfNorth = getNorthHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if (hex[getNorthHex(indexOfStart)] instanceof LandHex && hex[getNorthHex(indexOfStart)].getUnit() == null && country[hex[getNorthHex(indexOfStart)].getOwningCountry()].getAtWar()) {
                return true;
            }
        }
        return false;
    }

    /*****
     * Highlights the adjacent land hexes onto which the unit on the given hex can unload.
     *****/
    public void highlightUnloadHexes(Hex hexStart) {
        // A human player can only start this on their own turn, when no other highlight is in
        // progress and the left unit panel allows unloading. While the AI is active every one of
        // these tests is skipped, including busy.
        if ((whosTurn() == playerSide() && !busy && warWindow.getLeftUnitPanel().unloadPossible()) || ai.active) {
            busy = true;
            // Earlier highlights and targets are cleared first, so only the hexes for this unit
            // stay marked.
            deHighlightdeTargetAll();
            int indexOfStart = getHexIndex(hexStart);
            int indexOfNorth = getNorthEastHex(indexOfStart);

            if (insideMap(indexOfNorth)) {
                if (hex[indexOfNorth] instanceof LandHex) {
                    Hex tmp = hex[indexOfNorth];
                    if (tmp.getUnit() == null) {
                        if (country[tmp.getOwningCountry()].getAtWar()) {
                            // On top of the rules in hasLandingSpotsAdjacent, a hex is only
                            // offered if the unit on hexStart can enter it for a cost below 3.
                            if (tmp.realMovementCost(hexStart.getUnit()) < 3) {
                                tmp.setHighlighted(true);
                            }
                        }
                    }
                }
            }
            indexOfNorth = getSouthEastHex(indexOfStart);
            if (insideMap(indexOfNorth)) {
                if (hex[indexOfNorth] instanceof LandHex) {
                    Hex tmp = hex[indexOfNorth];
                    if (tmp.getUnit() == null) {
                        if (country[tmp.getOwningCountry()].getAtWar()) {
                            if (tmp.realMovementCost(hexStart.getUnit()) < 3) {
                                tmp.setHighlighted(true);
                            }
                        }
                    }
                }
            }
            indexOfNorth = getSouthHex(indexOfStart);
            if (insideMap(indexOfNorth)) {
                if (hex[indexOfNorth] instanceof LandHex) {
                    Hex tmp = hex[indexOfNorth];
                    if (tmp.getUnit() == null) {
                        if (country[tmp.getOwningCountry()].getAtWar()) {
                            if (tmp.realMovementCost(hexStart.getUnit()) < 3) {
                                tmp.setHighlighted(true);
                            }
                        }
                    }
                }
            }
            indexOfNorth = getSouthWestHex(indexOfStart);
            if (insideMap(indexOfNorth)) {
                if (hex[indexOfNorth] instanceof LandHex) {
                    Hex tmp = hex[indexOfNorth];
                    if (tmp.getUnit() == null) {
                        if (country[tmp.getOwningCountry()].getAtWar()) {
                            if (tmp.realMovementCost(hexStart.getUnit()) < 3) {
                                tmp.setHighlighted(true);
                            }
                        }
                    }
                }
            }
            indexOfNorth = getNorthWestHex(indexOfStart);
            if (insideMap(indexOfNorth)) {
                if (hex[indexOfNorth] instanceof LandHex) {
                    Hex tmp = hex[indexOfNorth];
                    if (tmp.getUnit() == null) {
                        if (country[tmp.getOwningCountry()].getAtWar()) {
                            if (tmp.realMovementCost(hexStart.getUnit()) < 3) {
                                tmp.setHighlighted(true);
                            }
                        }
                    }
                }
            }
            indexOfNorth = getNorthHex(indexOfStart);
            if (insideMap(indexOfNorth)) {
                if (hex[indexOfNorth] instanceof LandHex) {
                    Hex tmp = hex[indexOfNorth];
                    if (tmp.getUnit() == null) {
                        if (country[tmp.getOwningCountry()].getAtWar()) {
                            if (tmp.realMovementCost(hexStart.getUnit()) < 3) {
                                tmp.setHighlighted(true);
                            }
                        }
                    }
                }
            }
            // This is called once, after all six neighbours are decided. busy is cleared only
            // after it.
            warWindow.oneSlowFrame();
            busy = false;
        }
    }

    /*****
     * Methods used to help manipulate the wargame map mindlessly!
     * Given an index, returns the index of an adjacent hex in the direction specified.
     */
    public int getNorthHex(int hex) {
        int column = getColumn(hex);
        int row = getRow(hex);
        int newRow, newCol;
        // Moving straight up or down keeps the column, so only the row is checked here.
        newRow = row - 1;
        if (newRow < 0) {
            return -1;
        }
        newCol = column;
        return getHex(newCol, newRow);
    }

    /*****
     * Methods used to help manipulate the wargame map mindlessly!
     * Given an index, returns the index of an adjacent hex in the direction specified.
     */
    public int getNorthEastHex(int hex) {
        int column = getColumn(hex);
        int row = getRow(hex);
        int newRow, newCol;
        newRow = row;
        // Odd columns are drawn half a hex lower, so their diagonal neighbours are one row further
        // down. From column 2, row 5 the north-east hex is column 3, row 4. From column 3, row 5
        // it is column 4, row 5.
        if (column % 2 != 0) {
            newRow = newRow + 1;
        }
        newRow--;
        newCol = column + 1;
        if (newRow < 0) {
            return -1;
        }
        // The last column is 149. A result of -1 means the neighbour is off the map, and the
        // callers here test every result with insideMap.
        if (newCol >= 150) {
            return -1;
        }

        return getHex(newCol, newRow);
    }

    /*****
     * Methods used to help manipulate the wargame map mindlessly!
     * Given an index, returns the index of an adjacent hex in the direction specified.
     */
    public int getSouthEastHex(int hex) {
        int column = getColumn(hex);
        int row = getRow(hex);
        int newRow, newCol;
        newRow = row;
        // This uses the same odd-column shift as the other diagonals. From column 3, row 71 the
        // south-east row would be 72, which is off the map.
        if (column % 2 != 0) {
            newRow = newRow + 1;
        }
        newCol = column + 1;
        if (newRow >= 72) {
            return -1;
        }
        if (newCol >= 150) {
            return -1;
        }
        return getHex(newCol, newRow);
    }

    /*****
     * Methods used to help manipulate the wargame map mindlessly!
     * Given an index, returns the index of an adjacent hex in the direction specified.
     */
    public int getSouthHex(int hex) {
        int column = getColumn(hex);
        int row = getRow(hex);
        int newRow, newCol;
        newRow = row + 1;
        newCol = column;
        if (newRow >= 72) {
            return -1;
        }
        return getHex(newCol, newRow);
    }

    /*****
     * Methods used to help manipulate the wargame map mindlessly!
     * Given an index, returns the index of an adjacent hex in the direction specified.
     */
    public int getSouthWestHex(int hex) {
        int column = getColumn(hex);
        int row = getRow(hex);
        int newRow, newCol;
        newRow = row;
        if (column % 2 != 0) {
            newRow = newRow + 1;
        }
        newCol = column - 1;
        if (newRow >= 72) {
            return -1;
        }
        // Column 0 has no western neighbours, so both west diagonals return -1 there.
        if (newCol < 0) {
            return -1;
        }
        return getHex(newCol, newRow);
    }

    /*****
     * Methods used to help manipulate the wargame map mindlessly!
     * Given an index, returns the index of an adjacent hex in the direction specified.
     */
    public int getNorthWestHex(int hex) {
        int column = getColumn(hex);
        int row = getRow(hex);
        int newRow, newCol;
        newRow = row;
        if (column % 2 != 0) {
            newRow = newRow + 1;
        }
        // From an even column in row 0 the row becomes -1 and the method returns -1. An odd column
        // in row 0 still has a north-west neighbour in row 0.
        newRow--;
        newCol = column - 1;
        if (newRow < 0) {
            return -1;
        }
        if (newCol < 0) {
            return -1;
        }

        return getHex(newCol, newRow);
    }

    /*****
     * Returns true if the two hexes specified by the given indices have a river between them.
     */
    public boolean crossingRiver(int startHex, int endHex) {
        // A river on a shared edge may be recorded on either hex. Both the start hex's edge facing
        // the end and the end hex's opposite edge are checked. Hexes that are not neighbours, or a
        // water end hex, give false. When the end hex is land, the start hex is cast to LandHex as
        // well.
        if (getNorthHex(startHex) == endHex) {
            if (hex[endHex] instanceof LandHex) {
                if (((LandHex) hex[startHex]).hasRiverN() || ((LandHex) hex[endHex]).hasRiverS()) {
                    return true;
                }
            }
        } else if (getNorthEastHex(startHex) == endHex) {
            if (hex[endHex] instanceof LandHex) {
                if (((LandHex) hex[startHex]).hasRiverNE() || ((LandHex) hex[endHex]).hasRiverSW()) {
                    return true;
                }
            }
        } else if (getSouthEastHex(startHex) == endHex) {
            if (hex[endHex] instanceof LandHex) {
                if (((LandHex) hex[startHex]).hasRiverSE() || ((LandHex) hex[endHex]).hasRiverNW()) {
                    return true;
                }
            }
        } else if (getSouthHex(startHex) == endHex) {
            if (hex[endHex] instanceof LandHex) {
                if (((LandHex) hex[startHex]).hasRiverS() || ((LandHex) hex[endHex]).hasRiverN()) {
                    return true;
                }
            }
        } else if (getSouthWestHex(startHex) == endHex) {
            if (hex[endHex] instanceof LandHex) {
                if (((LandHex) hex[startHex]).hasRiverSW() || ((LandHex) hex[endHex]).hasRiverNE()) {
                    return true;
                }
            }
        } else if (getNorthWestHex(startHex) == endHex) {
            if (hex[endHex] instanceof LandHex) {
                if (((LandHex) hex[startHex]).hasRiverNW() || ((LandHex) hex[endHex]).hasRiverSE()) {
                    return true;
                }
            }
        }
        return false;
    }

    /*****
     * Marks the given hex corresponding to the given direction with an arrow.
     */
    public void markArrow(int startHex, int endHex) {
        // The arrow goes on the start hex, pointing toward the end hex, unless the end already
        // points back at the start. So this method never gives a pair of hexes arrows both ways.
        // Nothing is marked for hexes that are not neighbours.
        if (getNorthHex(startHex) == endHex) {
            if (!hex[endHex].getHasArrowS()) {
                hex[startHex].setHasArrowN(true);
                return;
            }
        } else if (getNorthEastHex(startHex) == endHex) {
            if (!hex[endHex].getHasArrowSW()) {
                hex[startHex].setHasArrowNE(true);
                return;
            }
        } else if (getSouthEastHex(startHex) == endHex) {
            if (!hex[endHex].getHasArrowNW()) {
                hex[startHex].setHasArrowSE(true);
                return;
            }
        } else if (getSouthHex(startHex) == endHex) {
            if (!hex[endHex].getHasArrowN()) {
                hex[startHex].setHasArrowS(true);
                return;
            }
        } else if (getSouthWestHex(startHex) == endHex) {
            if (!hex[endHex].getHasArrowNE()) {
                hex[startHex].setHasArrowSW(true);
                return;
            }
        } else if (getNorthWestHex(startHex) == endHex) {
            if (!hex[endHex].getHasArrowSE()) {
                hex[startHex].setHasArrowNW(true);
                return;
            }
        }
    }

    /*****
     * Returns the hex corresponding to the given index.
     */
    public Hex getHex(int i) {
        return hex[i];
    }

    /*****
     * Returns the number of hexes on the map.
     */
    public int hexLength() {
        return hex.length;
    }

    /*****
     * Returns the index of the given hex as contained within the game object itself.
     */
    public int getHexIndex(Hex h) {
        // Compares by identity, not equals, and may scan the whole array. Returns -1 when the hex
        // is not on this map.
        for (int i = 0; i < hex.length; i++) {
            if (h == hex[i]) {
                return i;
            }
        }
        return -1;
    }

    public WarWindow getWarWindow() {
        return warWindow;
    }

    private void createMap() {
        // This size must stay equal to 150 columns times 72 rows, to match the index split below
        // and the bounds checks in the neighbour methods.
        hex = new Hex[10800];
        double sideLength = 5;
        double longSide = 10;
        double shortSide = 8;
        for (int i = 0; i < hex.length; i++) {
            // Every slot starts as a WaterHex, so no entry is null when the polygons are set
            // below.
            hex[i] = new WaterHex();
        }
        double[] polX, polY;
        int[] intPolX, intPolY;
        polX = new double[6];
        polY = new double[6];
        intPolX = new int[6];
        intPolY = new int[6];
        int hexX = 0, hexY = 0;
        for (int index = 0; index < hex.length; index++) {
            // Hexes are stored column by column with 72 rows per column, so the 10800 entries form
            // 150 columns. Index 73 is column 1, row 1. The neighbour methods hard-code the same
            // 150 by 72 limits.
            hexX = index / 72;
            hexY = index - (hexX * 72);
            // Columns start 15 pixels apart but each hex is 20 wide, so neighbouring columns
            // interlock. For column 1 the x points are 15, 25, 30, 25, 15, 10.
            polX[0] = hexX * sideLength + hexX * longSide;
            polX[1] = polX[0] + longSide;
            polX[2] = polX[1] + longSide - sideLength;
            polX[3] = polX[1];
            polX[4] = polX[0];
            polX[5] = polX[2] - 2 * longSide;

            // Rows are 16 pixels tall and odd columns sit 8 pixels lower. Column 1, row 1 gives y
            // points 16, 16, 24, 32, 32, 24, and row 0 of an even column starts at -8.
            polY[0] = hexY * 2 * shortSide - shortSide;
            if (hexX % 2 == 1) {
                polY[0] = polY[0] + shortSide;
            }
            polY[1] = polY[0];
            polY[2] = polY[1] + shortSide;
            polY[3] = polY[0] + 2 * shortSide;
            polY[4] = polY[3];
            polY[5] = polY[2];

            // All sizes are whole numbers, so truncating to int loses nothing.
            intPolX[0] = (int) polX[0];
            intPolX[1] = (int) polX[1];
            intPolX[2] = (int) polX[2];
            intPolX[3] = (int) polX[3];
            intPolX[4] = (int) polX[4];
            intPolX[5] = (int) polX[5];
            intPolY[0] = (int) polY[0];
            intPolY[1] = (int) polY[1];
            intPolY[2] = (int) polY[2];
            intPolY[3] = (int) polY[3];
            intPolY[4] = (int) polY[4];
            intPolY[5] = (int) polY[5];
            hex[index].setPolygon(new Polygon(intPolX, intPolY, 6));
        }
    }

    /*****
     * Marks the bodies of water, starting from every hex in turn.
     *****/
    private void createOceans() {
        // Every hex is used once as a start. The false flag here and the true flag in
        // createContinents are the only difference between the two passes.
        for (int i = 0; i < hex.length; i++) {
            markContinent(i, i, false);
        }
    }

    /*****
     * Marks the continents, starting from every hex in turn.
     *****/
    private void createContinents() {
        for (int i = 0; i < hex.length; i++) {
            markContinent(i, i, true);
        }
    }

    /*****
     * Builds the minimap pixels from the hexes lying under each point.
     *****/
    public void createMiniMap() {
        int numPix = warWindow.getMiniMap().getWidth() * warWindow.getMiniMap().getHeight();
        int[] usedForMiniMap = new int[numPix];
        int width = warWindow.getMiniMap().getWidth();
        int height = warWindow.getMiniMap().getHeight();
        int count = 0;
        // The outer loop runs over x, so pixels are filled column by column. Pixel (i, j) lands at
        // i * height + j.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // Each minimap step covers 8.52 map pixels, so minimap x 10 samples map x 85.
                int pointed = mousePointedHex((int) (8.52 * i), (int) (8.52 * j), false);
                if (pointed == -1) {
                    // Points with no hex and hexes owned by country 26 both get -1. Water gets 1
                    // and any other hex gets 0.
                    usedForMiniMap[count] = -1;
                } else {
                    Hex h = hex[pointed];
                    if (h instanceof WaterHex) {
                        usedForMiniMap[count] = 1;
                    } else if (h.getOwningCountry() == 26) {
                        usedForMiniMap[count] = -1;
                    } else {
                        usedForMiniMap[count] = 0;
                    }
                }
                count++;
            }
        }
        warWindow.getMiniMap().setPixels(usedForMiniMap);
    }

    /*****
     * Returns whether the names setting for the current language is switched on.
     */
    private boolean editorNames() {
        boolean ret = false;
        // Language codes 1 to 8 each select one NAMES setting. Any other code leaves the result
        // false, and only a stored value of exactly 1 counts as on.
        switch (Global.getLanguage()) {
            case 1:
                if (Global.SETTINGS_DATA.getVal("ENGLISH_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 2:
                if (Global.SETTINGS_DATA.getVal("FRENCH_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 3:
                if (Global.SETTINGS_DATA.getVal("ITALIAN_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 4:
                if (Global.SETTINGS_DATA.getVal("SPANISH_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 5:
                if (Global.SETTINGS_DATA.getVal("POLISH_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 6:
                if (Global.SETTINGS_DATA.getVal("GERMAN_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 7:
                if (Global.SETTINGS_DATA.getVal("RUSSIAN_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 8:
                if (Global.SETTINGS_DATA.getVal("CHINESE_NAMES") == 1) {
                    ret = true;
                }
                break;
        }
        return ret;
    }


	
//***************************************************************
// **************             MAP              ******************
//***************************************************************
    
    public void loadBaseMap() throws IOException {
    	fileReader = new FileReader(Global.getScenarioPath() + modName + ".map");
    	inFile = new BufferedReader(fileReader);
    	for (int i = 0; i < hex.length; i++) {
    		Vector<String> tmp = new Vector<String>(1, 1);
    		stringTokenizer = new StringTokenizer(inFile.readLine());
    		while (stringTokenizer.hasMoreTokens())
    			tmp.add(stringTokenizer.nextToken());

    		Polygon p = hex[i].getPolygon();
    		// Line layout: token 0 type name, 1 owner, 2-7 borders and 8-13 rivers (n, ne, se, s,
    		// sw, nw), 14 resource code, 15 terrain code, 16 production. Exactly hex.length lines
    		// are read, and each hex must already hold its polygon.
    		if (tmp.get(0).toString().endsWith("WaterHex")) {
    			hex[i] = new WaterHex(p, null);
    			int tmp2 = Integer.parseInt(tmp.get(14).toString());
    			// Codes 7 and 8 replace the fresh WaterHex, so such a hex never gets a port.
    			if(tmp2==5)
    				hex[i].buildPort();
    			else if (tmp2==7)
       				hex[i]=new LoopHex(hex[i].getPolygon());
    			else if (tmp2==8)
       				hex[i]=new LoopHex2(hex[i].getPolygon());
       				
    		}
    		else {
    			hex[i] = new LandHex(p);
    			hex[i].setOwningCountry(Integer.parseInt(tmp.get(1).toString()));
    			// set borders
    			boolean n = false, ne = false, se = false, s = false, sw = false, nw = false;
    			if(Integer.parseInt(tmp.get(2).toString()) == 1)
    				n = true;
    			if(ne = (Integer.parseInt(tmp.get(3).toString()) == 1))
    				ne = true;
    			if(se = (Integer.parseInt(tmp.get(4).toString()) == 1))
    				se = true;
    			if(s = (Integer.parseInt(tmp.get(5).toString()) == 1))
    				s = true;
    			if(sw = (Integer.parseInt(tmp.get(6).toString()) == 1))
    				sw = true;
    			if(nw = (Integer.parseInt(tmp.get(7).toString()) == 1))
    				nw = true;
    			
    			((LandHex)hex[i]).setBorders(n, ne, se, s, sw, nw);
    			
    			// set rivers
    			if (Integer.parseInt(tmp.get(8).toString()) == 1)
    				n = true;
    			else
    				n = false;
    			// The river flags reuse the border variables, which still hold border values, so
    			// each one must be set both ways. The assignment in the condition already stores
    			// the flag; the branches only repeat it.
    			if (ne = (Integer.parseInt(tmp.get(9).toString()) == 1))
    				ne = true;
    			else
    				ne = false;
    			if (se = (Integer.parseInt(tmp.get(10).toString()) == 1))
    				se = true;
    			else
    				se = false;
    			if (s = (Integer.parseInt(tmp.get(11).toString()) == 1))
    				s = true;
    			else
    				s = false;
    			if (sw = (Integer.parseInt(tmp.get(12).toString()) == 1))
    				sw = true;
    			else
    				sw = false;
    			if (nw = (Integer.parseInt(tmp.get(13).toString()) == 1))
    				nw = true;
    			else
    				nw = false;
    			((LandHex) hex[i]).setRivers(n, ne, se, s, sw, nw);
    			
    			// set p-resource
    			int tmp2 = Integer.parseInt(tmp.get(14).toString());
    			if(tmp2==1) {
    				hex[i].buildCapital();
    			} else if(tmp2==2) {
    				hex[i].buildCity();
    			} else if(tmp2==3) {
    				hex[i].buildOilField();
    			} else if(tmp2==4) {
    				hex[i].buildMine();
    			} else if(tmp2==6) {
    				hex[i].buildFortress();
    			}
    			
    			// set terrain
    			int tmp3 = Integer.parseInt(tmp.get(15).toString());
    			if(tmp3 == 1) {
    				hex[i].growMountain();
    			} else if(tmp3 == 2) {
    				hex[i].growSwamp();
    			} else if(tmp3 == 3) {
    				hex[i].growForest();
    			} else if(tmp3 == 4) {
    				hex[i].growRough();
    			} else if(tmp3 == 5) {
    				hex[i].growDesert();
    			} else if(tmp3 == 6) {
    				hex[i].growDune();
    			}
    		}
    		
    		// set production value of hex
    		String sss = tmp.get(16).toString();
    		int is = Integer.parseInt(sss);
    		// Production is kept only where a resource was built; on other hexes the value is
    		// parsed and dropped.
    		if(hex[i].getPResource()!=null) {
    			hex[i].getPResource().setMaxProduction(is);
    		}
    	}
    	inFile.close();
    	try {
    		// A missing or unreadable city-name file is ignored; the map stays loaded without
    		// names.
    		loadCityNames(modName + "_city_" + Global.getLanguageString() + ".txt");
    	} catch(Exception e) { }
    }
    
    /*
     * LOAD CITY NAMES
     * Try to load a city-name file and set the name of each listed hex.
     */
    public void loadCityNames(String nam) throws IOException {
    	String path = Global.getDataPath() + nam;
    	FileInputStream fis = new FileInputStream(path);
    	InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
    	inFile = new BufferedReader(isr);
    	for (int i = 0; i < hex.length; i++) {
    		Vector<String> tmp = new Vector<String>(1, 1);
    		stringTokenizer = new StringTokenizer(inFile.readLine());
    		while (stringTokenizer.hasMoreTokens())
    			tmp.add(stringTokenizer.nextToken());
    		String s = tmp.get(0);
    		// Only the first line may start with a byte order mark. If its first token is not a
    		// number, one leading character is dropped.
    		if(i==0) {
    			try {
    				Integer.parseInt(s);
    			} catch (Exception e) {
    				/* Start of file includes a Byte Order Mark, 0xEF, 0xBB, 0xBF in UTF8,
    			 * which need to be removed. Assuming that the first character after
    			 * it is the reference number */
    				s = new String(s.substring(1, s.length()));
    			}
    		}
    		// This local shadows the hex field, hence this.hex below.
    		int hex = Integer.parseInt(new String(s.substring(0, s.length())));
    		String cityName="";
    		for(int j=1; j<tmp.size(); j++) {
    			if(j>1)
    				cityName+=" ";
    			cityName+=tmp.get(j).toString();
    		}
    		// delete the quotation marks at start and end.
    		cityName = new String(cityName.substring(1, cityName.length()-1));
    		if(Global.SETTINGS_DATA.getVal("DEBUG_MESSAGES") == 1)
    			this.hex[hex].setHexName("z-z-z");
    		else
    			this.hex[hex].setHexName(cityName);
    	}
    	inFile.close();
    }
    
    /*
     * LOAD SCENARIO MAP
     * This builds the main game map
     */
    public void loadScenarioMap(String scenario) throws IOException {
    	fileReader = new FileReader(scenario);
    	inFile = new BufferedReader(fileReader);
    	for (int i = 0; i < hex.length; i++) {
    		Vector<String> tmp = new Vector<String>(1, 1);
    		stringTokenizer = new StringTokenizer(inFile.readLine());
    		while (stringTokenizer.hasMoreTokens())
    			tmp.add(stringTokenizer.nextToken());

    		if (tmp.get(0).toString().endsWith("WaterHex")) {
    			if(hex[i].getPResource() instanceof SeaPort)
    				hex[i].setOwningCountry(26);
    		}
    		else {
    			// This pass expects loadBaseMap to have run, since it casts land hexes to LandHex
    			// and reads resources built there. Token layout is the same as the base map.
    			hex[i].setOwningCountry(Integer.parseInt(tmp.get(1).toString()));
    			// set borders
    			boolean n = false, ne = false, se = false, s = false, sw = false, nw = false;
    			if(Integer.parseInt(tmp.get(2).toString()) == 1)
    				n = true;
    			if(ne = (Integer.parseInt(tmp.get(3).toString()) == 1))
    				ne = true;
    			if(se = (Integer.parseInt(tmp.get(4).toString()) == 1))
    				se = true;
    			if(s = (Integer.parseInt(tmp.get(5).toString()) == 1))
    				s = true;
    			if(sw = (Integer.parseInt(tmp.get(6).toString()) == 1))
    				sw = true;
    			if(nw = (Integer.parseInt(tmp.get(7).toString()) == 1))
    				nw = true;
    			
    			((LandHex)hex[i]).setBorders(n, ne, se, s, sw, nw);
    			
    			// set rivers
    			if (Integer.parseInt(tmp.get(8).toString()) == 1)
    				n = true;
    			else
    				n = false;
    			if (ne = (Integer.parseInt(tmp.get(9).toString()) == 1))
    				ne = true;
    			else
    				ne = false;
    			if (se = (Integer.parseInt(tmp.get(10).toString()) == 1))
    				se = true;
    			else
    				se = false;
    			if (s = (Integer.parseInt(tmp.get(11).toString()) == 1))
    				s = true;
    			else
    				s = false;
    			if (sw = (Integer.parseInt(tmp.get(12).toString()) == 1))
    				sw = true;
    			else
    				sw = false;
    			if (nw = (Integer.parseInt(tmp.get(13).toString()) == 1))
    				nw = true;
    			else
    				nw = false;
    			((LandHex) hex[i]).setRivers(n, ne, se, s, sw, nw);
    			
    			// set p-resource
    			int tmp2 = Integer.parseInt(tmp.get(14).toString());
    			// Only fortresses are taken from the scenario: code 6 builds one and any other
    			// code razes it. Cities, mines and other resources stay as the base map set them.
    			if(tmp2==6) {
    				hex[i].buildFortress();
    			} else {
    				hex[i].razeFortress();
    			}
    		}
    	}
    	// unit placement, starting date, and country information
    	try {
    		// Unit block: exactly hex.length lines of hex index, country, unit type and a name
    		// with underscores for spaces. Country -1 places nothing.
    		for (int i = 0; i < hex.length; i++) {
        		Vector<String> tmp = new Vector<String>(1, 1);
    			stringTokenizer = new StringTokenizer(inFile.readLine());
    			while (stringTokenizer.hasMoreTokens())
    				tmp.add(stringTokenizer.nextToken());
    			int hex = Integer.parseInt(tmp.get(0).toString());
    			int countryIndex = Integer.parseInt(tmp.get(1).toString());
    			int unitType = Integer.parseInt(tmp.get(2).toString());
    			String individualName = tmp.get(3).toString().replaceAll("_", " ");
    			if (countryIndex != -1) {
    				int column = getColumn(hex);
    				int row = getRow(hex);
    				Unit u = createUnit(countryIndex, unitType, 0, 10);
    				if (this.editorNames())
    					u.setIndividualName(individualName);
    				createAndStoreUnit( u, countryIndex,
    						column, row);
    			}
    		}
    		Vector<String> tmp = new Vector<String>(10, 10);
    		stringTokenizer = new StringTokenizer(inFile.readLine());
    		while (stringTokenizer.hasMoreTokens())
    			tmp.add(stringTokenizer.nextToken());
    		int year = Integer.parseInt(tmp.get(0).toString());
    		int month = Integer.parseInt(tmp.get(1).toString());
    		int date = Integer.parseInt(tmp.get(2).toString());
    		// GregorianCalendar months count from 0, so a month token of 0 is January.
    		calendar = new GregorianCalendar(year, month, date);
    		
    		tmp.removeAllElements();
    		stringTokenizer = new StringTokenizer(inFile.readLine());
    		while (stringTokenizer.hasMoreTokens())
    			tmp.add(stringTokenizer.nextToken());
    		gameState.setTurn(Integer.parseInt(tmp.get(0).toString()));
    			
    			for (int i = 0; i < country.length; i++) {
    				tmp = new Vector<String>(10, 10);
    				stringTokenizer = new StringTokenizer(inFile.readLine());
    				while (stringTokenizer.hasMoreTokens())
    					tmp.add(stringTokenizer.nextToken());
    				// One line per country, in array order: tokens 0-7 country data, 8-22 tech
    				// levels, 23-27 flags, 28-30 entry date.
    				CountryData cd = new CountryData(country[i].getName(), Integer.parseInt(tmp.get(0).toString()),
    						Integer.parseInt(tmp.get(1).toString()), Integer.parseInt(tmp.get(2).toString()),
    						Integer.parseInt(tmp.get(3).toString()), Integer.parseInt(tmp.get(4).toString()),
    						Integer.parseInt(tmp.get(5).toString()), Integer.parseInt(tmp.get(6).toString()),
    						Integer.parseInt(tmp.get(7).toString()));
    				country[i].setCountryData(cd);
    				
    				Research r = country[i].getResearch();
    				r.setTechLevels(Integer.parseInt(tmp.get(8).toString()),
    						Integer.parseInt(tmp.get(9).toString()),
    						Integer.parseInt(tmp.get(10).toString()),
    						Integer.parseInt(tmp.get(11).toString()),
    						Integer.parseInt(tmp.get(12).toString()),
    						Integer.parseInt(tmp.get(13).toString()),
    						Integer.parseInt(tmp.get(14).toString()),
    						Integer.parseInt(tmp.get(15).toString()),
    						Integer.parseInt(tmp.get(16).toString()),
    						Integer.parseInt(tmp.get(17).toString()),
    						Integer.parseInt(tmp.get(18).toString()),
    						Integer.parseInt(tmp.get(19).toString()),
    						Integer.parseInt(tmp.get(20).toString()),
    						Integer.parseInt(tmp.get(21).toString()),
    						Integer.parseInt(tmp.get(22).toString()));
    				Country c = country[i];
    				// Boolean.valueOf gives true only for "true" in any case; any other token
    				// reads as false.
    				c.setAtWar(Boolean.valueOf(tmp.get(23).toString()));
    				c.setConquered(Boolean.valueOf(tmp.get(24).toString()));
    				c.setSide(Integer.parseInt(tmp.get(25).toString()));
    				c.setMajorNation(Boolean.valueOf(tmp.get(26).toString()));
    				c.setDOWable(Boolean.valueOf(tmp.get(27).toString()));
    				c.setEntryDate(Integer.parseInt(tmp.get(28).toString()),
    						Integer.parseInt(tmp.get(29).toString()),
    						Integer.parseInt(tmp.get(30).toString()));
    				// Starting units are deployed only after this country's data, research and
    				// flags are set.
    				c.deployStartingUnits();
    			}

    	} catch(Exception e) {
    		// Any bad or missing line from here on ends the process with status 55, and the file
    		// is left open.
    		System.exit(55);
    	}
    	inFile.close();
    }

    /*
     * allUnitTypes(c)
     * return one instance of every unit type for country c
     */
    public Vector<Unit> allUnitTypes(Country c) {
        // Returns new instances on every call. The Transport carries its own new Corps.
        Vector<Unit> v = new Vector<Unit>(15, 5);
        v.add(new Garrison(c));
        v.add(new Corps(c));
        v.add(new MotorisedCorps(c));
        v.add(new Armour(c));
        v.add(new Fighter(c));
        v.add(new TacticalBomber(c));
        v.add(new StrategicBomber(c));
        v.add(new Sub(c));
        v.add(new Destroyer(c));
        v.add(new Battleship(c));
        v.add(new Carrier(c));
        v.add(new Transport(c, new Corps(c)));
        v.add(new Convoy(c, 100));
        return v;
    }
    
    /*
     * allResourceTypes(c)
     * return the different types of resources
     */
    public Vector<PResource> allResourceTypes(Country c) {
        // The country argument is not used.
        Vector<PResource> v = new Vector<PResource>(15, 5);
		v.add(new City());
		v.add(new Capital());
		v.add(new SeaPort());
		v.add(new Fortress());
        v.add(new OilField());
        v.add(new Mine());
        return v;
    }

	public String getMonthName(int i) {
		String s = "";
		switch(i) {
		case 0: s = Global.getMessage(333); break;
		case 1: s = Global.getMessage(334); break;
		case 2: s = Global.getMessage(335); break;
		case 3: s = Global.getMessage(336); break;
		case 4: s = Global.getMessage(337); break;
		case 5: s = Global.getMessage(338); break;
		case 6: s = Global.getMessage(339); break;
		case 7: s = Global.getMessage(340); break;
		case 8: s = Global.getMessage(341); break;
		case 9: s = Global.getMessage(342); break;
		case 10: s = Global.getMessage(343); break;
		case 11: s = Global.getMessage(344); break;
		// Months run 0-11 as in GregorianCalendar; any other value gets the same name as 11.
		default: s = Global.getMessage(344); break;
		}
		return s;
	}

	/**
	 * Uses hex highlighting as scratch space and clears all highlights afterwards, so any
	 * highlight shown before the call is lost.
	 */
	public boolean canDeploy(Unit u) {
		boolean k = false;
		highlightDeployHexes(u.getCountry().getCountryIndex(), u);
		for(int i=0; i<hex.length; i++) {
			if(hex[i].getHighlighted())
				k = true;
		}
		deHighlightdeTargetAll();
		return k;
	}
	public void highlightDeployHexes(int country, Unit u) {
		// Naval units go to an empty deploy port at full supply.
		if (u instanceof NavalUnit) {
			for(int i=0; i<this.country[country].deployPorts.size(); i++) {
				Hex h = this.country[country].getDeployPort(i);
				if (h.getUnit() == null && h.getSupply() == Global.MAX_SUPPLY)
					h.setHighlighted(true);
			}
		}
		else if(u instanceof Commander) {
			// deploy commander to a hex that contains his country's units
			for (int i = 0; i < hex.length; i++) {
				Hex h = hex[i];
				Unit unit2 = h.getUnit();
				if (unit2 != null && !unit2.getHasMoved()) {
					// A commander joins an unmoved ground unit of his own country on land that has
					// no commander yet.
					if (unit2.getCommander() == null && u.getCountry() == unit2.getCountry() && h instanceof LandHex && unit2 instanceof GroundUnit) {
						hex[i].setHighlighted(true);
					}
				}
			}
		}
		else {
			// Other units deploy next to a capital the country still owns at full supply, or next
			// to a deploy hex whose resource has not yet deployed this turn. -1 means no capital.
			int hex = this.country[country].getPrimaryCapital();
			if (hex != -1 && this.hex[hex].getOwningCountry() == country && this.hex[hex].getSupply() == Global.MAX_SUPPLY)
				highlightDeployHexes2(country, hex);
			hex = this.country[country].getSecondaryCapital();
			if (hex != -1 && this.hex[hex].getOwningCountry() == country && this.hex[hex].getSupply() == Global.MAX_SUPPLY)
				highlightDeployHexes2(country, hex);
			for(int i=0; i<this.country[country].numDeployHexes(); i++) {
				Hex h = this.country[country].getDeployHex(i);
				// Every deploy hex must carry a resource, since getPResource() is used without a
				// null check.
				if (!h.getPResource().getHasDeployed() && h.getOwningCountry() == country && h.getSupply() == Global.MAX_SUPPLY)
					highlightDeployHexes2(country, getHexIndex(h));
			}
		}
	}
	/**
	 * Checks the centre hex and its six neighbours; each must lie inside the map, be land, be
	 * empty and be owned by the country.
	 */
	private void highlightDeployHexes2(int country, int currentHex) {
		if (insideMap(currentHex)) {
			Hex h = hex[currentHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
		int nextHex = getNorthHex(currentHex);
		if (insideMap(nextHex)) {
			Hex h = hex[nextHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
		nextHex = getNorthEastHex(currentHex);
		if (insideMap(nextHex)) {
			Hex h = hex[nextHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
		nextHex = getSouthEastHex(currentHex);
		if (insideMap(nextHex)) {
			Hex h = hex[nextHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
		nextHex = getSouthHex(currentHex);
		if (insideMap(nextHex)) {
			Hex h = hex[nextHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
		nextHex = getSouthWestHex(currentHex);
		if (insideMap(nextHex)) {
			Hex h = hex[nextHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
		nextHex = getNorthWestHex(currentHex);
		if (insideMap(nextHex)) {
			Hex h = hex[nextHex];
			if (h.getUnit() == null && h.getOwningCountry() == country && h instanceof LandHex)
				h.setHighlighted(true);
		}
	}
	
	/**
	 * Flags every owned City on the hex and its six neighbours as having deployed, which is what
	 * makes highlightDeployHexes skip them.
	 */
	public void markHasDeployed(int country, int hex) {
		if (insideMap(hex)) {
			Hex h = this.hex[hex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
		int nextHex = getNorthHex(hex);
		if (insideMap(nextHex)) {
			Hex h = this.hex[nextHex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
		nextHex = getNorthEastHex(hex);
		if (insideMap(nextHex)) {
			Hex h = this.hex[nextHex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
		nextHex = getSouthEastHex(hex);
		if (insideMap(nextHex)) {
			Hex h = this.hex[nextHex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
		nextHex = getSouthHex(hex);
		if (insideMap(nextHex)) {
			Hex h = this.hex[nextHex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
		nextHex = getSouthWestHex(hex);
		if (insideMap(nextHex)) {
			Hex h = this.hex[nextHex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
		nextHex = getNorthWestHex(hex);
		if (insideMap(nextHex)) {
			Hex h = this.hex[nextHex];
			if (h.getPResource() instanceof City && h.getOwningCountry()==country)
				h.getPResource().setHasDeployed(true);
		}
	}


	/*
	 * MARK CORE TERRITORY
	 * Each country should be able to deploy new units to their main territory when at war.
	 * Every owned land hex gets its current owner as core owning country.
	 */
    private void markCoreHexes() {
    	// Capitals are passed on before core owners are set; a capital of -1 is skipped.
    	for(int i=0; i<country.length; i++) {
    		if(country[i].getPrimaryCapital()!=-1)
    			markCoreHexesStoreDeployHexes(country[i].getPrimaryCapital());
    		if(country[i].getSecondaryCapital()!=-1)
    			markCoreHexesStoreDeployHexes(country[i].getSecondaryCapital());
    	}
    	for(int i=0; i<hex.length; i++) {
    		// Every owned land hex takes its current owner as core owner; unowned hexes (-1) and
    		// water keep theirs.
    		if(hex[i] instanceof LandHex && hex[i].getOwningCountry()!=-1) {
    			hex[i].setCoreOwningCountry(hex[i].getOwningCountry());
    		}
    	}
    }
    /* Core ports
     * For deployment of naval units
     */
    private void markCorePorts() {
    	for(int i=0; i<country.length; i++) {
    		for(int j=0; j<hex.length; j++) {
    			// Ownership is tested on the land hex, not on the port. Cost is countries times
    			// hexes.
    			if(hex[j].getAttachedPort()!=null && i==hex[j].getOwningCountry())
    				country[i].addDeployPort(hex[j].getAttachedPort());
    		}
    	}
    }


	/*
	 * =============================================== Game Setup
	 * ===============================================
	 */

	private void attachPorts() {
		for (int i = 0; i < hex.length; i++) {
			Hex h = hex[i];
			// Every neighbour with a resource gets this port attached. The last one in N, NE, SE,
			// S, SW, NW order decides the port's owner.
			if (h.getPResource() instanceof SeaPort) {
				Hex tmp = hex[getNorthHex(i)];
				if (tmp.getPResource() != null) {
					tmp.setAttachedPort(h);
					h.setOwningCountry(tmp.getOwningCountry());
				}
				tmp = hex[getNorthEastHex(i)];
				if (tmp.getPResource() != null) {
					tmp.setAttachedPort(h);
					h.setOwningCountry(tmp.getOwningCountry());
				}
				tmp = hex[getSouthEastHex(i)];
				if (tmp.getPResource() != null) {
					tmp.setAttachedPort(h);
					h.setOwningCountry(tmp.getOwningCountry());
				}
				tmp = hex[getSouthHex(i)];
				if (tmp.getPResource() != null) {
					tmp.setAttachedPort(h);
					h.setOwningCountry(tmp.getOwningCountry());
				}
				tmp = hex[getSouthWestHex(i)];
				if (tmp.getPResource() != null) {
					tmp.setAttachedPort(h);
					h.setOwningCountry(tmp.getOwningCountry());
				}
				tmp = hex[getNorthWestHex(i)];
				if (tmp.getPResource() != null) {
					tmp.setAttachedPort(h);
					h.setOwningCountry(tmp.getOwningCountry());
				}
			}
		}
	}

	public void markLoopHexes() {
		Vector<Integer> africaLoop = new Vector<Integer>(2, 5);
		Vector<Integer> suezLoop = new Vector<Integer>(2, 5); // Suez Loop
		// Scans from the top index, so the highest LoopHex becomes the exit and the next one the
		// entry. Each loop needs at least two hexes, or get(1) throws.
		for (int i = hex.length - 1; i > 0; i--) {
			if (hex[i] instanceof LoopHex) {
				africaLoop.add(new Integer(i));
			} else if (hex[i] instanceof LoopHex2) {
				suezLoop.add(new Integer(i));
			}
		}
		gameState.getAfricaLoop().setExitHex(africaLoop.get(0).intValue());
		gameState.getAfricaLoop().setEntryHex(africaLoop.get(1).intValue());
		gameState.getSuezLoop().setExitHex(suezLoop.get(0).intValue());
		gameState.getSuezLoop().setEntryHex(suezLoop.get(1).intValue());
	}

	/*
	 * =============================================== Surrender Handling
	 * ===============================================
	 */

	public void surrenderCheck() {
		// A country surrenders once its primary capital is lost and it has no secondary capital
		// (-1) or has lost that too. The holder of the last capital checked is credited. A primary
		// capital of -1 never triggers surrender.
		for (int i = 0; i < country.length; i++) {
			if (country[i].getAtWar() && country[i].getPrimaryCapital() != -1
					&& hex[country[i].getPrimaryCapital()].getOwningCountry() != i) {
				if (country[i].getSecondaryCapital() == -1) {
					surrenderCountry(i, hex[country[i].getPrimaryCapital()].getOwningCountry());
				} else if (hex[country[i].getSecondaryCapital()].getOwningCountry() != i) {
					surrenderCountry(i, hex[country[i].getSecondaryCapital()].getOwningCountry());
				}
			}
		}
	}

	/* this is the actual surrender function */
	public void surrenderCountry(int surrenderingCountry, int countryMoving) {
		int landGrabber = countryMoving;
		// A major country's land goes to the conqueror's faction leader when one exists, otherwise
		// to the conqueror itself.
		if (country[surrenderingCountry].isMajorCountry()) {
			Country occupyerFactionLeader = factionLeader(country[countryMoving].getFaction());
			if (occupyerFactionLeader != null) {
				landGrabber = occupyerFactionLeader.getCountryIndex();
			}
		}
		int faction = country[surrenderingCountry].getFaction();
		country[surrenderingCountry].surrender();
		Country surrenderFactionLeader = factionLeader(faction);

		// core hexes of the surrendering country go to the land grabber,
		// unless a unit allied to the hex owner stands on them
		for (int i = 0; i < hex.length; i++) {
			Country hexCountry = country[hex[i].getOwningCountry()];
			if (hex[i].getCoreOwningCountry() == surrenderingCountry) {
				Unit u = hex[i].getUnit();
				// Inside this branch the core test always holds. The hex changes hands when it is
				// still owned by the surrendering country or held by the other side, and no allied
				// unit of another country stands on it.
				if (
				((hex[i].getCoreOwningCountry() != surrenderingCountry || hex[i].getOwningCountry() == surrenderingCountry || getCountry(hex[i]
						.getOwningCountry()).getSide() != country[surrenderingCountry].getSide())
						&& (u == null || (u.getCountry() == hexCountry) || (u.getCountry().getSide() != hexCountry
								.getSide())))) {
					hex[i].setOwningCountry(landGrabber);
				}
				// Fortresses on core hexes are razed even when the hex keeps its owner.
				if (hex[i].getPResource() instanceof Fortress) {
					hex[i].razeFortress();
				}
			}
		}

		// Hexes still owned by the surrendering country go to an allied unit
		// standing on them, to the surrendering faction's leader if they lie
		// outside the surrendering country's core and are supplied, or else to
		// the land grabber.
		for (int i = 0; i < hex.length; i++) {
			Country hexCountry = country[hex[i].getOwningCountry()];
			if (hex[i].getOwningCountry() == surrenderingCountry) {
				Unit u = hex[i].getUnit();
				if (u != null && (u.getCountry() != hexCountry) && (u.getCountry().getSide() == hexCountry.getSide())) {
					hex[i].setOwningCountry(u.getCountryIndex());
				} else if (surrenderFactionLeader != null
						&& hex[i].getCoreOwningCountry() != surrenderingCountry
						&& hex[i].getSupply() > 0)
				{
					hex[i].setOwningCountry(surrenderFactionLeader.getCountryIndex());
				} else {
					hex[i].setOwningCountry(landGrabber);
				}
				if (hex[i].getPResource() instanceof Fortress) {
					hex[i].razeFortress();
				}
			}
		}
		warWindow.showInfoDialog(Global.createLanguageMessage(117, new String[]{
				country[surrenderingCountry].getName(), country[landGrabber].getName()}));
		// The surrender of country 3 triggers a fixed sequence. Country 24 is recreated, country
		// 32 is filled with country 2's forces, and the unit in country 24's lowest-column city is
		// removed.
		if (surrenderingCountry == 3) {
			warWindow.showInfoDialog(Global.getMessage(133));
			createNation(24, 300, 100);
			warWindow.showInfoDialog(Global.getMessage(132));
			fillWithCorps(32, 2);
			deployNavalUnit(new Battleship(country[2]), 32);
			deployLandUnit(new Fighter(country[2]), 32);
			int hex = furthestCity(24, 3);
			if (hex != -1 && this.hex[hex].getUnit() != null) {
				this.hex[hex].getUnit().removeFromMap();
			}
		}
		// Borders are redrawn only after every ownership change above.
		createOwningBorders();
	} // end of surrenderCountry

	public void fillWithGarrison(int countryIndex, int unitCountry) {
		for (int i = 0; i < hex.length; i++) {
			if (hex[i].getUnit() == null && hex[i].getCoreOwningCountry() == countryIndex
					&& hex[i].getPResource() != null && hex[i].getPResource().isSupplySource()) {
				createAndPlaceUnit(new Garrison(country[unitCountry]), unitCountry, getColumn(i), getRow(i));
			}
		}
	}

	public void fillWithCorps(int countryIndex, int unitCountry) {
		for (int i = 0; i < hex.length; i++) {
			if (hex[i].getUnit() == null && hex[i].getCoreOwningCountry() == countryIndex
					&& hex[i].getPResource() != null && hex[i].getPResource().isSupplySource()) {
				createAndPlaceUnit(new Corps(country[unitCountry]), unitCountry, getColumn(i), getRow(i));
			}
		}
	}

	public void deployLandUnit(Unit u, int countryIndex) {
		if (u.isLandUnit()) {
			for (int i = 0; i < hex.length; i++) {
				if (hex[i].getCoreOwningCountry() == countryIndex && hex[i].getPResource() != null
						&& hex[i].getPResource().isSupplySource()) {
					Hex[] adjacentHexes = adjacentHexes(hex[i]);
					for (int j = 0; j < adjacentHexes.length; j++) {
						// Takes the first empty neighbour of each supply-source hex and moves on
						// to the next source.
						if (adjacentHexes[j].getUnit() == null) {
							createAndPlaceUnit(u, u.getCountryIndex(), getColumn(getHexIndex(adjacentHexes[j])),
									getRow(getHexIndex(adjacentHexes[j])));
							break;
						}
					}
				}
			}
		}
	}

	public Hex[] adjacentHexes(Hex h) {
		// Neighbours come in NE, SE, S, SW, NW, N order, and off-map ones are left out, so the
		// result holds 0 to 6 hexes.
		Vector<Integer> hexes = new Vector<Integer>(6, 6);
		int hexIndex = getHexIndex(h);
		int tmpIndex = getNorthEastHex(hexIndex);
		if (insideMap(tmpIndex)) {
			hexes.add(new Integer(tmpIndex));
		}
		tmpIndex = getSouthEastHex(hexIndex);
		if (insideMap(tmpIndex)) {
			hexes.add(new Integer(tmpIndex));
		}
		tmpIndex = getSouthHex(hexIndex);
		if (insideMap(tmpIndex)) {
			hexes.add(new Integer(tmpIndex));
		}
		tmpIndex = getSouthWestHex(hexIndex);
		if (insideMap(tmpIndex)) {
			hexes.add(new Integer(tmpIndex));
		}
		tmpIndex = getNorthWestHex(hexIndex);
		if (insideMap(tmpIndex)) {
			hexes.add(new Integer(tmpIndex));
		}
		tmpIndex = getNorthHex(hexIndex);
		if (insideMap(tmpIndex)) {
			hexes.add(new Integer(tmpIndex));
		}
		Hex[] ret = new Hex[hexes.size()];
		for (int i = 0; i < hexes.size(); i++) {
			ret[i] = hex[hexes.get(i).intValue()];
		}
		return ret;
	}

	public void deployNavalUnit(NavalUnit u, int countryIndex) {
		for (int i = 0; i < hex.length; i++) {
			// Only the first qualifying core hex in index order gets the unit.
			if (hex[i].getCoreOwningCountry() == countryIndex && hex[i].getAttachedPort() != null
					&& hex[i].getAttachedPort().getUnit() == null && hex[i].getPResource().isSupplySource()) {
				createAndPlaceUnit(u, u.getCountryIndex(), getColumn(getHexIndex(hex[i].getAttachedPort())),
						getRow(getHexIndex(hex[i].getAttachedPort())));
				break;
			}
		}
	}

	public int monthsPassed(Calendar c) {
		int monthsPassed = 0;
		monthsPassed += 12 * (c.get(Calendar.YEAR) - Global.BASE_YEAR);
		// Example: a date 2 years and 3 months after the base gives 27 months, which is 2 years
		// and 9 quarters. Dates before the base go negative, and division truncates toward zero,
		// so -1 month counts as 0 years.
		monthsPassed = monthsPassed + c.get(Calendar.MONTH) - Global.BASE_MONTH;
		return monthsPassed;
	}

	public int yearsPassed(Calendar c) {
		return monthsPassed(c) / 12;
	}

	public int quartersPassed(Calendar c) {
		return monthsPassed(c) / 3;
	}

	public int furthestCity(int country, int direction) {
		int ret = -1;
		for (int i = 0; i < hex.length; i++) {
			if (hex[i].getPResource() instanceof City && hex[i].getOwningCountry() == country) {
				if (ret == -1) {
					ret = i;
				} else {
					// Direction 0 picks the smallest row, 1 the largest column, 2 the largest row
					// and 3 the smallest column. Ties keep the lower index, and any other
					// direction keeps the first city found. Returns -1 when the country has no
					// city.
					switch (direction) {
						case 0:
							if (getRow(i) < getRow(ret)) {
								ret = i;
							}
							break;
						case 1:
							if (getColumn(i) > getColumn(ret)) {
								ret = i;
							}
							break;
						case 2:
							if (getRow(i) > getRow(ret)) {
								ret = i;
							}
							break;
						case 3:
							if (getColumn(i) < getColumn(ret)) {
								ret = i;
							}
							break;
					}
				}
			}
		}
		return ret;
	}

	public int middleMostCity(int country) {
		int columnSum = 0;
		int rowSum = 0;
		int cities = 0;
		for (int i = 0; i < hex.length; i++) {
			if (hex[i].getPResource() instanceof City && hex[i].getOwningCountry() == country) {
				columnSum += getColumn(i);
				rowSum += getRow(i);
				cities++;
			}
		}
		// Avoids dividing by zero when there are no cities; bestCity then stays -1. Averages
		// truncate, so columns 2 and 5 give 3.
		cities = Math.max(cities, 1);
		columnSum /= cities;
		rowSum /= cities;
		int midPoint = getHex(columnSum, rowSum);
		int dist = 999999;
		int bestCity = -1;
		for (int i = 0; i < hex.length; i++) {
			if (hex[i].getPResource() instanceof City && hex[i].getOwningCountry() == country) {
				int tmp = shortestPath(i, midPoint);
				if (tmp < dist) {
					dist = tmp;
					bestCity = i;
				}
			}
		}
		return bestCity;
	}

	private void createNation(int countryIndex, int side, int freePassageSide) {
		// Replaces the Country object outright, with fixed colours and a new
		// GregorianCalendar(9999, 9, 9), which is in October since months count from 0.
		country[countryIndex] = new Country(this, country[countryIndex].getDataName(), country[countryIndex].getName(),
				country[countryIndex].getOwningName(), new Color(85, 185, 255), new Color(115, 215, 255),
				countryIndex, side, 0, 50, 1, 0, false, false, new GregorianCalendar(9999, 9, 9), "");
		country[countryIndex].setConquered(false);
		for (int i = 0; i < hex.length; i++) {
			int coreOwner = hex[i].getCoreOwningCountry();
			if (coreOwner == countryIndex) {
				hex[i].setOwningCountry(countryIndex);
				Country hexCountry = country[hex[i].getOwningCountry()];
				Unit u = hex[i].getUnit();
				if (u != null) {
					u.removeFromMap();
					// hexCountry is the new country, because the owner was set just above. Only
					// units of freePassageSide are queued to come back; others are just removed.
					if (u.getSide() == freePassageSide) {
						hexCountry.unitsUnderConstruction.add(u);
					}
				}
			}
		}
		// Runs after the removals, so every supply source in the core gets a garrison.
		fillWithGarrison(countryIndex, countryIndex);
		delay(500L);
		warWindow.showInfoDialog(Global.createLanguageMessage(118, new String[]{country[countryIndex].getName()}));
	}

	/*
	 * =============================================== Victory Handling
	 * ===============================================
	 */

	private void endSequence() {
		gameState.setgameOver(true);
		// Fog of war is lifted so the whole map shows on the victory panel.
		gameState.setFOW(false);
		victoryPanel.updateAll(true, 0);
		theScreen.showPanel(victoryPanel);
	}

	public void victoryCheck() {
		if (!country[0].getAtWar() && !country[1].getAtWar()) {
			endSequence();
		} else if (!country[2].getAtWar() && !country[3].getAtWar() && !country[4].getAtWar()
				&& !country[5].getAtWar()) {
			endSequence();
		} else if (gameState.getEnd1945() && calendar.after(endDate)) {
			endSequence();
		}
	}

	public void ssstalemateVictory() {
		gameState.setgameOver(true);
		warWindow.showStatisticsPanel(true, 4);
	}

	/*
	 * =============================================== Game Mechanics
	 * ===============================================
	 */

	private void resetHasDeployed() {
		for (int i = 0; i < hex.length; i++) {
			PResource pr = hex[i].getPResource();
			if (pr != null) {
				pr.setHasDeployed(false);
			}
		}
	}

	// nearest major capital held by the unit's side, or -1
	public int nearestHeldMajorCapital(Unit u) {
		if (u.getOnHex() == null) {
			return -1;
		}
		int dist = 999999;
		int ret = -1;
		int onHex = getHexIndex(u.getOnHex());
		for (int i = 0; i < country.length; i++) {
			int capital;
			// The own side's countries count with their active capital, all others with their
			// primary capital. A capital counts only while the unit's side holds it.
			if (u.getSide() == country[i].getSide()) {
				capital = country[i].activeCapital();
			} else {
				capital = country[i].getPrimaryCapital();
			}
			if (country[i].isMajorCountry() && capital != -1
					&& getCountry(hex[capital].getOwningCountry()).getSide() == u.getSide()
					&& shortestPath(onHex, capital) < dist) {
				dist = shortestPath(onHex, capital);
				ret = capital;
			}
		}
		return ret;
	}

	private void repairDamagedResources() {
		for (int i = 0; i < hex.length; i++) {
			// Only hexes owned by the side not moving are repaired.
			if (whosTurn() != country[hex[i].getOwningCountry()].getSide()) {
				hex[i].repairResource();
			}
		}
	}

	/**
	 * The order of the passes matters. Capitals flood full supply first, and the later passes only
	 * fill hexes still below their level. Ports copy their land hex after the rings. Units read
	 * the final values, while naval units keep their own supply.
	 */
	private void updateSupplyLevels(boolean navyIncluded) {
		for (int i = 0; i < hex.length; i++) {
			hex[i].setSupply(0);
		}

		// major capitals
		floodFill(0, country[0].getPrimaryCapital());
		floodFill(1, country[1].getPrimaryCapital());
		floodFill(2, country[2].getPrimaryCapital());
		floodFill(2, country[2].getSecondaryCapital());
		floodFill(3, country[3].getPrimaryCapital());
		floodFill(4, country[4].getPrimaryCapital());
		floodFill(5, country[5].getPrimaryCapital());
		floodFill(5, country[5].getSecondaryCapital());

		// add the cities supply ring
		for (int i = 0; i < hex.length; i++) {
			PResource pr = hex[i].getPResource();
			if (hex[i].getSupply() == 0 && (pr instanceof City || pr instanceof Capital)) {
				setSupplyAroundHex(hex[i].getOwningCountry(), i, Global.HALF_SUPPLY, true);
			}
		}
		for (int i = 0; i < hex.length; i++) {
			if (hex[i].getPResource() instanceof Fortress && hex[i].getSupply() < Global.HALF_SUPPLY) {
				// A fortress with no port and no production supplies only its own hex.
				if (hex[i].getAttachedPort() == null && hex[i].getPResource().getMaxProduction() <= 0) {
					hex[i].setSupply(Global.HALF_SUPPLY);
				} else {
					setSupplyAroundHex(hex[i].getOwningCountry(), i, Global.HALF_SUPPLY, true);
				}
			}
		}
		// we need to make sure the ports have the info
		for (int i = 0; i < hex.length; i++) {
			if (hex[i].getAttachedPort() != null) {
				hex[i].getAttachedPort().setSupply(hex[i].getSupply());
			}
		}

		// set supply from naval units that can supply
		for (int i = 0; i < hex.length; i++) {
			if (hex[i].getUnit() != null && hex[i].getUnit() instanceof NavalUnit
					&& ((NavalUnit) hex[i].getUnit()).canSupply()) {
				setSupplyAroundHex(hex[i].getUnit().getCountryIndex(), i, Global.LOW_SUPPLY, false);
			}
		}

		// set supply of units
		for (int i = 0; i < hex.length; i++) {
			Unit u = hex[i].getUnit();
			if (u != null && !(u instanceof NavalUnit)) {
				u.setSupply(hex[i].getSupply());
				if (u.getSupply() == Global.MAX_SUPPLY) {
					// A unit one hex from the nearest friendly major capital keeps MAX_SUPPLY.
					// Each further SUPPLY_PENALTY_DISTANCE hexes cost one point, never going below
					// HALF_SUPPLY. With no friendly major capital at war, the distance is 999999,
					// so the unit drops straight to HALF_SUPPLY.
					u.setSupply(Math.max(Global.HALF_SUPPLY, Global.MAX_SUPPLY
							- (shortestPathToFriendlyFullSupply(u) - 1) / Global.SUPPLY_PENALTY_DISTANCE));
				}
			}
		}
	}

	/**
	 * Used by floodFill. It compares the war side of the owner of the hex and
	 * the country passed in.
	 * 
	 * @param hexIndex
	 *            The hex whose owner is checked.
	 * @param countryIndex
	 *            The country to compare with.
	 * @return True if the hex owner is on the same war side as the country,
	 *         false otherwise.
	 */

	private boolean sameSide(int hexIndex, int countryIndex) {
		int hexOwnerIndex = hex[hexIndex].getOwningCountry();
		// War side, not side, is compared here, while floodFill passes getSide to friendlyPort.
		int index = country[hexOwnerIndex].getWarSide();
		Integer hexSide = new Integer(index);
		Integer countrySide = new Integer(country[countryIndex].getWarSide());
		if (hexSide.equals(countrySide)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Breadth-first spread of MAX_SUPPLY from a capital. It passes only through hexes owned by the
	 * same war side, and crosses water only at a port friendly to the country's side.
	 */
	private void floodFill(int countryIndex, int startHex) {
		int countrySide = country[countryIndex].getSide();
		Vector<Integer> supplyQueue = new Vector<Integer>(7, 6);
		// A supply of 0 marks a hex as not yet reached. A later fill never overwrites an earlier
		// one, and each hex is queued at most once.
		if (sameSide(startHex, countryIndex) && (new Integer(hex[startHex].getSupply())).equals(new Integer(0))) {
			hex[startHex].setSupply(Global.MAX_SUPPLY);
			supplyQueue.add(new Integer(startHex));
		}
		while (!supplyQueue.isEmpty()) {
			Integer currHex = supplyQueue.remove(0);
			int north = getNorthHex(currHex);
			int northEast = getNorthEastHex(currHex);
			int southEast = getSouthEastHex(currHex);
			int south = getSouthHex(currHex);
			int southWest = getSouthWestHex(currHex);
			int northWest = getNorthWestHex(currHex);
			if (insideMap(north) && (new Integer(hex[north].getSupply())).equals(new Integer(0))
					&& sameSide(north, countryIndex)
					&& (!(hex[north] instanceof WaterHex) || friendlyPort(north, countrySide))) {
				hex[north].setSupply(Global.MAX_SUPPLY);
				supplyQueue.add(new Integer(north));
			}

			if (insideMap(northEast) && (new Integer(hex[northEast].getSupply())).equals(new Integer(0))
					&& sameSide(northEast, countryIndex)
					&& (!(hex[northEast] instanceof WaterHex) || friendlyPort(northEast, countrySide))) {
				hex[northEast].setSupply(Global.MAX_SUPPLY);
				supplyQueue.add(new Integer(northEast));
			}

			if (insideMap(southEast) && (new Integer(hex[southEast].getSupply())).equals(new Integer(0))
					&& sameSide(southEast, countryIndex)
					&& (!(hex[southEast] instanceof WaterHex) || friendlyPort(southEast, countrySide))) {
				hex[southEast].setSupply(Global.MAX_SUPPLY);
				supplyQueue.add(new Integer(southEast));
			}
			if (insideMap(south) && (new Integer(hex[south].getSupply())).equals(new Integer(0))
					&& sameSide(south, countryIndex)
					&& (!(hex[south] instanceof WaterHex) || friendlyPort(south, countrySide))) {
				hex[south].setSupply(Global.MAX_SUPPLY);
				supplyQueue.add(new Integer(south));
			}
			if (insideMap(southWest) && (new Integer(hex[southWest].getSupply())).equals(new Integer(0))
					&& sameSide(southWest, countryIndex)
					&& (!(hex[southWest] instanceof WaterHex) || friendlyPort(southWest, countrySide))) {
				hex[southWest].setSupply(Global.MAX_SUPPLY);
				supplyQueue.add(new Integer(southWest));
			}
			if (insideMap(northWest) && (new Integer(hex[northWest].getSupply())).equals(new Integer(0))
					&& sameSide(northWest, countryIndex)
					&& (!(hex[northWest] instanceof WaterHex) || friendlyPort(northWest, countrySide))) {
				hex[northWest].setSupply(Global.MAX_SUPPLY);
				supplyQueue.add(new Integer(northWest));
			}
		}
	}

	// updates the units at war that are not on the side whose turn it is
	private void updateEffectiveness(int whosTurn) {
		for (int i = 0; i < hex.length; i++) {
			Unit u = hex[i].getUnit();
			if (u != null && whosTurn != u.getSide() && u.getCountry().getAtWar()) {
				u.updateEffectiveness();
			}
		}
	}

	private int shortestPathToFriendlyFullSupply(Unit u) {
		int shortest = 999999;
		int side = u.getSide();
		for (int i = 0; i < country.length; i++) {
			if (country[i].majorAliveFriendlyAtWar(side)) {
				shortest = Math.min(shortest, shortestPath(getHexIndex(u.getOnHex()), country[i].activeCapital()));
			}
		}
		return shortest;
	}

	private void updateRangedCommanders() {
		for (int i = 0; i < country.length; i++) {
			Vector<Unit> v = country[i].getUnits();
			Unit units[] = new Unit[v.size()];
			for (int j = 0; j < v.size(); j++) {
				units[j] = (v.get(j));
			}
			// For each unit, the nearest commander within COMMANDER_RANGE among its own country's
			// units wins, its own commander included at distance 0. On ties the earlier unit keeps
			// it, and units off the map get none.
			int shortestDist = 1000;
			for (int k = 0; k < units.length; k++) {
				units[k].setRangedCommander(null);
				Commander best = null;
				shortestDist = 10000;
				Hex unitHex = units[k].getOnHex();
				if (unitHex != null) {
					int unitHex2 = getHexIndex(unitHex);
					for (int m = 0; m < units.length; m++) {
						Hex unitHex3 = units[m].getOnHex();
						if (unitHex3 != null) {
							int unitHex4 = getHexIndex(unitHex3);
							Commander c = units[m].getCommander();
							int dist = shortestPath(unitHex2, unitHex4);
							if (c != null && (dist < shortestDist)
									&& dist <= Global.COMMANDER_RANGE) {
								best = c;
								shortestDist = dist;
							}
						}
					}
				}
				if (best != null) {
					units[k].setRangedCommander(best);
				}
			}
		}
	}


    /**
     * The six neighbours are tried in turn and the first friendly supplying ship ends the search.
     * Every branch does the same thing, so the order has no effect on the result. If no neighbour
     * qualifies, neither the hex's nor the unit's supply is changed.
     */
    public void boatSupply(Unit u) {
        int hex = getHexIndex(u.getOnHex());
        if (boatSupply2(u, getNorthEastHex(hex))) {
            u.getOnHex().setSupply(Global.HALF_SUPPLY);
            u.setSupply(Global.LOW_SUPPLY);
        } else if (boatSupply2(u, getSouthEastHex(hex))) {
            u.getOnHex().setSupply(Global.HALF_SUPPLY);
            u.setSupply(Global.LOW_SUPPLY);
        } else if (boatSupply2(u, getSouthHex(hex))) {
            u.getOnHex().setSupply(Global.HALF_SUPPLY);
            u.setSupply(Global.LOW_SUPPLY);
        } else if (boatSupply2(u, getSouthWestHex(hex))) {
            u.getOnHex().setSupply(Global.HALF_SUPPLY);
            u.setSupply(Global.LOW_SUPPLY);
        } else if (boatSupply2(u, getNorthWestHex(hex))) {
            u.getOnHex().setSupply(Global.HALF_SUPPLY);
            u.setSupply(Global.LOW_SUPPLY);
        } else if (boatSupply2(u, getNorthHex(hex))) {
            u.getOnHex().setSupply(Global.HALF_SUPPLY);
            u.setSupply(Global.LOW_SUPPLY);
        }
    }

    // check if a friendly supplying boat at hexIndex can supply unit u
    private boolean boatSupply2(Unit u, int hexIndex) {

        // A neighbour getter returning -1 means there is no hex in that direction, and that gives
        // false here. Side is compared rather than country, so any ship of an allied country can
        // supply.
        boolean getsSupply = false;
        if (hexIndex != -1) {
            int side = u.getCountry().getSide();
            Unit boat = hex[hexIndex].getUnit();
            if (insideMap(hexIndex) && boat != null) {
                if (boat.getCountry().getSide() == side) {
                    if (hex[hexIndex].getUnit() instanceof NavalUnit) {
                        if (((NavalUnit) boat).canSupply()) {
                            getsSupply = true;
                        }
                    }
                }
            }
        }
        return getsSupply;

    }

    /**
     * Returns -1 unless the unit on startHex is a naval unit that can supply. Otherwise it returns
     * either a hex the ship can reach that is within one hex of a target, or a coastal land target
     * itself. The second case needs the target within range of startHex and the ship's continent
     * index to equal the target's nearest ocean index.
     */
    public int shippedSupplyHex(int startHex, Vector<Integer> hexToSupply, int range) {

        int ret = -1;
        Unit u = hex[startHex].getUnit();
        if ((u instanceof NavalUnit) && ((NavalUnit) u).canSupply()) {
            // highlight the hexes the supplying ship can reach
            highlightAroundUnit(startHex, u.getRealMovement(), false);
            for (int i = 0; i < hex.length; i++) {
                // The ship's own hex counts as reachable even though highlighting does not mark
                // it.
                if (hex[i].getHighlighted() || i == startHex) {
                    int unit;
                    for (int ii = 0; ii < hexToSupply.size(); ii++) {
                        unit = hexToSupply.get(ii);
                        if (shortestPath(i, unit) <= 1) return i;
                        if (shortestPath(startHex, unit) <= range) {
                            if (hex[startHex].getContinent() == nearestOceanIndex(unit)) {
                                if (coastalLandHex(unit)) return unit;
                            }
                        }

                    }
                }
            }
            deHighlightdeTargetAll();
        }
        return ret;

    }

    // recursive method to set supply in hexes
    private void setSupplyAroundHex(int countryIndex, int index, int val, boolean land) {

        if (insideMap(index)) {
            int moverSide = country[countryIndex].getSide();
            Hex h = hex[index];
            // getOwningCountry is used as a country index for water hexes too.
            int side = country[hex[index].getOwningCountry()].getSide();
            int hexCountry = hex[index].getOwningCountry();

            if (h.getSupply() == 0) {
                // With land false the starting hex may be water. Every recursive call passes true,
                // so spreading continues only through land hexes or friendly ports.
                if ((!land || (h instanceof LandHex) || friendlyPort(index, moverSide))) {
                    if ((h instanceof WaterHex) || country[countryIndex].getSide() == side) {
                        // A hex owned by another country on the same side is entered only when
                        // both that country and the mover are at war.
                        if ((h instanceof WaterHex) || countryIndex == hexCountry || (country[hexCountry].getAtWar() && country[countryIndex].getAtWar())) {
                            getHex(index).setSupply(val);
                            setSupplyAroundHex(countryIndex, getNorthHex(index), val, true);
                            setSupplyAroundHex(countryIndex, getNorthEastHex(index), val, true);
                            setSupplyAroundHex(countryIndex, getSouthEastHex(index), val, true);
                            setSupplyAroundHex(countryIndex, getSouthHex(index), val, true);
                            setSupplyAroundHex(countryIndex, getSouthWestHex(index), val, true);
                            setSupplyAroundHex(countryIndex, getNorthWestHex(index), val, true);
                        }
                    }
                }
            }
        }

    }

    private void createAndPlaceStrangeTechedUnits() {

        // Each of the six countries gets a band of eight rows, starting at row 1 + i * 8, with
        // columns 23 to 33 holding one unit type each. In each column the tech level shown equals
        // the row offset minus one. For example, Armour fills offsets 1 to 6 with levels 0 to 5,
        // so it stays inside its band.
        for (int i = 0; i < 6; i++) {
            createAndPlaceStrangeTechedUnit(new Garrison(country[i]), i, 23, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new Corps(country[i]), i, 24, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new MotorisedCorps(country[i]), i, 25, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new Armour(country[i]), i, 26, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new Armour(country[i]), i, 26, 2 + i * 8, 1);
            createAndPlaceStrangeTechedUnit(new Armour(country[i]), i, 26, 3 + i * 8, 2);
            createAndPlaceStrangeTechedUnit(new Armour(country[i]), i, 26, 4 + i * 8, 3);
            createAndPlaceStrangeTechedUnit(new Armour(country[i]), i, 26, 5 + i * 8, 4);
            createAndPlaceStrangeTechedUnit(new Armour(country[i]), i, 26, 6 + i * 8, 5);
            createAndPlaceStrangeTechedUnit(new Fighter(country[i]), i, 27, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new Fighter(country[i]), i, 27, 2 + i * 8, 1);
            createAndPlaceStrangeTechedUnit(new Fighter(country[i]), i, 27, 3 + i * 8, 2);
            createAndPlaceStrangeTechedUnit(new Fighter(country[i]), i, 27, 4 + i * 8, 3);
            createAndPlaceStrangeTechedUnit(new Fighter(country[i]), i, 27, 5 + i * 8, 4);
            createAndPlaceStrangeTechedUnit(new TacticalBomber(country[i]), i, 28, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new TacticalBomber(country[i]), i, 28, 2 + i * 8, 1);
            createAndPlaceStrangeTechedUnit(new TacticalBomber(country[i]), i, 28, 3 + i * 8, 2);
            createAndPlaceStrangeTechedUnit(new StrategicBomber(country[i]), i, 29, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new StrategicBomber(country[i]), i, 29, 2 + i * 8, 1);
            createAndPlaceStrangeTechedUnit(new StrategicBomber(country[i]), i, 29, 3 + i * 8, 2);
            createAndPlaceStrangeTechedUnit( new Sub(country[i]), i, 30, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit( new Destroyer(country[i]), i, 31, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit( new Battleship(country[i]), i, 32, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit( new Carrier(country[i]), i, 33, 1 + i * 8, 0);
        }

    }

    private void createAndPlaceStrangeTechedUnit(Unit u, int countryIndex, int x, int y, int techLvl) {

        int index = getHex(x, y);
        // An occupied target hex ends the whole process rather than stacking two units.
        if (hex[index].getUnit() != null)
            System.exit(123435);
        country[countryIndex].addUnit(u);
        // This relies on addUnit appending, so that lastElement is the unit just added.
        country[countryIndex].units.lastElement().enterHex(hex, x, y, false);
        u.testImageLevel = techLvl;

    }

    private void createAndPlaceUnit(Unit u, int countryIndex, int x, int y) {

        int index = getHex(x, y);
        if (hex[index].getUnit() != null)
            System.exit(123435);
        country[countryIndex].addUnit(u);
        country[countryIndex].units.lastElement().enterHex(hex, x, y, false);

    }


    /**
     * The unit is registered and its start hex recorded, but it is not entered onto the map.
     */
    private void createAndStoreUnit(Unit u, int countryIndex, int x, int y) {

        int index = getHex(x, y);
        if (hex[index].getUnit() != null)
            System.exit(123435);
        country[countryIndex].addUnit(u);
        country[countryIndex].addUnitStartPosition(hex[getHex(x, y)]);

    }

    /**
     * The unit belongs to the country but goes to the force pool without a hex.
     */
    private void createToForcePool(Unit u, int countryIndex) {
        country[countryIndex].addUnit(u);
        country[countryIndex].getForcePool().add(u);
    }

    /**
     * Only the six land neighbours are affected, never the hex itself, and always without force.
     */
    public void ownershipChanges(Hex h, Unit u) {

        int index;
        int hexIndex = getHexIndex(h);
        index = getNorthHex(hexIndex);
        if (insideMap(index)) {
            if (hex[index] instanceof LandHex)
                ownershipChange(hex[index], u, false);
        }
        index = getNorthEastHex(hexIndex);
        if (insideMap(index)) {
            if (hex[index] instanceof LandHex)
                ownershipChange(hex[index], u, false);
        }
        index = getSouthEastHex(hexIndex);
        if (insideMap(index)) {
            if (hex[index] instanceof LandHex)
                ownershipChange(hex[index], u, false);
        }
        index = getSouthHex(hexIndex);
        if (insideMap(index)) {
            if (hex[index] instanceof LandHex)
                ownershipChange(hex[index], u, false);
        }
        index = getSouthWestHex(hexIndex);
        if (insideMap(index)) {
            if (hex[index] instanceof LandHex)
                ownershipChange(hex[index], u, false);
        }
        index = getNorthWestHex(hexIndex);
        if (insideMap(index)) {
            if (hex[index] instanceof LandHex)
                ownershipChange(hex[index], u, false);
        }

    }

    public void ownershipChange(Hex h, Unit u, boolean byForce) {

        boolean enemyUnit = false;
        if (h.getUnit() != null)
            if (!u.sameSide(h.getUnit())) enemyUnit = true;

        if (h instanceof LandHex) {
            if (getCountry(h.getOwningCountry()).getSide() != u.getCountry().getSide()) {
                if (getCountry(h.getOwningCountry()).getAtWar()) {
                    // Without force, a hex changes hands only if it has no production resource, no
                    // enemies are adjacent and no enemy unit stands on it.
                    if (byForce || (h.getPResource() == null && enemiesAdjacent(getHexIndex(h), u) <= 0 && !enemyUnit)) {

                        // A fortress does not survive a change of owner.
                        if (h.getPResource() instanceof Fortress)
                            h.razeFortress();
                        h.setOwningCountry(u.getCountry().getCountryIndex());

                        // when a conquest is made, check if the country was originally from a side,
                        // then revert the territorial ownership to the original country of that side
                        int owningCountry = h.getOwningCountry();
                        int coreOwningCountry = h.getCoreOwningCountry();
                        // If the hex was core territory of an at-war ally of the conqueror, it
                        // goes back to that ally. For example, core hex of A, held by enemy B, is
                        // taken by C on A's side and ends up owned by A.
                        if (getCountry(owningCountry).getSide() == getCountry(coreOwningCountry).getSide()) {
                            if (owningCountry != coreOwningCountry) {
                                if (getCountry(coreOwningCountry).getAtWar()) {
                                    h.setOwningCountry(coreOwningCountry);
                                }
                            }
                        }
                    }
                }
            }
            // Borders are redrawn for every land hex passed in, even when ownership did not
            // change.
            createOwningBorders();
        }

    }

    public void optionButtonProcedure() {

        warWindow.getButtonPanel2().optionButtonProcedure();

    }

    public String dateString(GregorianCalendar gcal) {

        String yearS = "";
        String monthS = "";
        String dayS = "";
        int year = gcal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based. Month and day are padded to two digits, so month 3 and day
        // 7 give "-03-07".
        int month = gcal.get(Calendar.MONTH) + 1;
        int day = gcal.get(Calendar.DATE);
        yearS += year;
        if (month < 10) monthS = "0";
        if (day < 10) dayS = "0";
        monthS += month;
        dayS += day;
        return yearS + "-" + monthS + "-" + dayS;

    }

    public String dateString2(GregorianCalendar gc) {

        String cal = getMonthName(gc.get(Calendar.MONTH)) + " " + gc.get(Calendar.DATE) + " " + gc.get(Calendar.YEAR);
        return cal;

    }

    public String dateString3(GregorianCalendar gc) {

        String cal = gc.get(Calendar.DATE) + "-" + getMonthName(gc.get(Calendar.MONTH)) + "-" + gc.get(Calendar.YEAR);
        return cal;

    }

    public void createScenarios() {

        File f2;

        File f = new File(Global.getScenarioPath());
        File[] list = f.listFiles();
        // For each .scn file, a readable .data file that loads successfully is kept. Otherwise it
        // is rebuilt from the .scn file.
        for (int i = 0; i < list.length; i++) {
            f2 = list[i];
            String s = f2.getName();
            if (s != null) {
                if (s.endsWith(".scn")) {
                    // This strips the four characters of ".scn".
                    s = new String(s.substring(0, s.length() - 4));
                    String destPath = Global.getScenarioPath() + s + ".data";
                    System.out.println("Checking " + destPath);
                    File tmp = new File(destPath);
                    if (tmp.canRead()) {
                        System.out.println("  ...found. loadable?");
                        if (loadGame(98, false, true, Global.getScenarioPath(), s + ".data")) {
                            System.out.println("  ...checks out. skipping.");
                            continue;
                        }
                    }
                    createScenario(s);
                }
            }
        }
        // The 1939 scenario is rebuilt on every call, whether or not its .data file loaded.
        createScenario("1939");
    }

    public void randomizeWarEntries() {

        int rnd;
        for (int i = 0; i < country.length; i++) {
            // With oil consumption off, countries get an oil amount large enough not to run out.
            if (!gameState.getOilConsumption()) country[i].changeOil(999999.0);
            rnd = (XRandAndCalc.randZero(Global.RANDOM_WAR_ENTRY * 2)) - Global.RANDOM_WAR_ENTRY;
            // The entry date shifts by a whole number of turns, rnd times DAYS_PER_TURN days,
            // either earlier or later.
            country[i].getEntryDate().add(Calendar.DATE, rnd * Global.DAYS_PER_TURN);
        }
    }

    public void setUpGame() {

        GregorianCalendar gcal;

        if (getGameMode() != Global.TCPIP_GAME) {
            randomizeWarEntries();
        }
        if (getGameMode() == Global.HOTSEAT_GAME || getGameMode() == Global.PBEM_GAME)
            setPlayerSide(whosTurn());
        updateSupplyLevels(false);
        resetMovedRaided();
        fowProcedure();
        createOwningBorders();
        setHandicapLevels();
        for (int i = 0; i < country.length; i++) {
            country[i].startUpgradeAllUnits();
        }
        if (country[23].getAtWar()) {
            country[0].allGroundUnitsOnTarget(country[23].activeCapital());
        }
        for (int i = 0; i < 30; i++) {
            updateEffectiveness(100);
            updateEffectiveness(200);
        }
        resetRailroad();
        gcal = new GregorianCalendar();
        gameState.setGameName(dateString(gcal));
        if (getGameMode() == Global.NEW_GAME && Global.SETTINGS_DATA.getVal("DEBUG_AI_VS_AI") == 1) {
            gameState.setAIvsAI(true);
        }
        if (gameState.getAIvsAI()) gameState.setPlayerSide(oppositeSide(whosTurn()));
        // Counts winters by whole years with an offset of 8 months. For example, 3 months passed
        // gives 11 / 12 = 0, and 4 months gives 1.
        gameState.setWintersDone((8 + monthsPassed(calendar)) / 12);
        if (getGameMode() == Global.PBEM_GAME) {
            // In mode 4000 the date-based name set above is replaced by the text the player
            // enters.
            warWindow.getChatDialog().showDialog(Global.getMessage(804));
            gameState.setGameName(warWindow.getChatDialog().getText());
        }

    }

    public void startGame(boolean newGame) {

        gameState.setScenario(false);
        String pw;
        boolean pwSuccess = true;
        if (getGameMode() == Global.PBEM_GAME) {
            boolean createdPass = false;
            pw = "";
            pwSuccess = false;
            // Side 100 uses the axis password and any other side uses the allies password.
            if (whosTurn() == Global.AXIS)
                pw = gameState.getAxisPassword();
            else
                pw = gameState.getAlliesPassword();
            // An empty stored password means none has been set yet. The player creates it here,
            // and the dialog below then asks for it again.
            if (pw.compareTo("") == 0) {
                ChatDialog pbe = warWindow.getChatDialog();
                pbe.setName("PbEPass");
                pbe.showDialog(Global.createLanguageMessage(800, new String[]{getSideName(whosTurn(), false)}));
                if (whosTurn() == Global.AXIS)
                    gameState.setAxisPassword(warWindow.getChatDialog().getText());
                else
                    gameState.setAlliesPassword(warWindow.getChatDialog().getText());
                if (whosTurn() == Global.AXIS)
                    pw = gameState.getAxisPassword();
                else
                    pw = gameState.getAlliesPassword();
                createdPass = true;
            }
            if (createdPass) {
                warWindow.getChatDialog().showDialog(Global.createLanguageMessage(803, new String[]{getSideName(whosTurn(), false)}));
            } else {
                warWindow.getChatDialog().showDialog(Global.createLanguageMessage(801, new String[]{getSideName(whosTurn(), false)}));
            }
            // The entered text must match exactly. On a mismatch the game goes back to the main
            // menu before any game state is reset.
            if (warWindow.getChatDialog().getText().compareTo(pw) == 0) {
                pwSuccess = true;
            }
        }
        if (pwSuccess) {
            Global.mt.beforeGame();
            warWindow.reset();
        } else {
            warWindow.quitToMainMenu();
            return;
        }
        if (playerSide() == whosTurn()) {
            adjustToolTipManager(getTooltips());
        } else {
            adjustToolTipManager(false);
        }
        if (getGameMode() != Global.TCPIP_GAME) clock.resetClock();

        warWindow.endTurn();
        warWindow.updateAll(true);
        warWindow.oneImmediateFrame();
        delay(2000);
        theScreen.showPanel(warWindow);
        if (getGameMode() == Global.NEW_GAME) {
            if (playerSide() != whosTurn() || gameState.getAIvsAI()) {
                getAI().setActive(true);
            }
        }
        if (playerSide() != whosTurn())
            warWindow.setCursor(10);
        else
            warWindow.setCursor(-1);
        setTutorialMessage(0);
        if (getGameMode() == Global.PBEM_GAME && !newGame) warWindow.showBeginTurnDialog();
        active = true;
    }

    // scenario mapping
    private void createScenario(String s) {

        // The order matters. The base map and everything derived from it come first, and the
        // scenario map is then loaded on top of them.
        loadGame(Global.NEW_GAME, true, false, "", "");
        try {
            loadBaseMap();
        } catch (Exception e) {
            // Distinct exit codes tell a base map failure (988) apart from a scenario map failure
            // (991).
            System.exit(988);
        }
        storeCapitals();
        markCoreHexes();
        attachPorts();
        markCorePorts();
        majorCapitalBonusProduction();
        markLoopHexes();
        createContinents();
        createOceans();
        try {
            loadScenarioMap(Global.getScenarioPath() + s + ".scn");
        } catch (Exception e) {
            System.exit(991);
        }
        // Ports are attached again because the scenario map may change the hexes they depend on.
        attachPorts();
        if (Global.SETTINGS_DATA.getVal("DEBUG_SHOW_ALL_TECH_LEVELS")==1)
          createAndPlaceStrangeTechedUnits();
        saveGame(false, true, Global.getScenarioPath(), s + ".data");

    }

    @Override
    public void run() {

        long lastFrame = 0;
        long beforeTime = 0;
        int maxScrollDelay = 110;
        int scrollDelay = maxScrollDelay;
        int minScrollDelay = 50;
        int horizontalChange = 0;
        int verticalChange = 0;
        busy = true;
        delay(400);
        busy = false;
        // Polling loop. The busy flag keeps later steps in the same pass from starting while an
        // earlier step holds the thread.
        while (true) {
            delay(200);

            if (startGame) {
                setUpGame();
                getWarWindow().updateAll(true);
                startGame(true);
                startGame = false;
                warWindow.getMapCanvas().prepareForRender();
            }

            if (active) {
                if (endTurnRequested) {
                    busy = true;
                    delay(200);
                    endTurn2();
                }
                if (!busy) {
                    if (infoDialogText != "") {
                        busy = true;
                        warWindow.showInfoDialog(infoDialogText);
                        infoDialogText = "";
                        busy = false;
                    }
                }
                if (!busy) {
                    if (getGameMode() != Global.NEW_GAME  || whosTurn()==playerSide())
                        optionButtonProcedure();
                }
                if (!busy) {
                    if (chatDialogRequested) {
                        busy = true;
                        warWindow.showChatDialog();
                    }
                }
                if (!busy) {
                    showTutorialMessageIfNeeded2();
                }
                if (!busy) {
                    if (mouseClick.size() > 0) {
                        MouseClick mc = mouseClick.remove(0);
                        mouseClickedPixel(mc.getX(), mc.getY(), null, mc.getLeftClick());
                    }
                }
                if (seeingMap() && !busy) {
                    if ((whosTurn() == playerSide() || getGameMode() == Global.TCPIP_GAME)) {
                        busy = true;
                        // Mouse-edge scrolling takes precedence over key scrolling.
                        int scroll = mouseScroll;
                        if (scroll != 0) {
                            if (scroll == 3)
                                horizontalChange = 20 * getZoom() + 10 * getZoom();
                            else if (scroll == 1)
                                horizontalChange = -20 * getZoom() - 10 * getZoom();
                            else if (scroll == 2)
                                verticalChange = -32 * getZoom();
                            else if (scroll == 4)
                                verticalChange = 32 * getZoom();
                        } else {
                            int right = scrollingRight;
                            int up = scrollingUp;
                            // A single key press counts once: its value is taken only when no
                            // continuous scroll is held, and it is then reset to 0. Only the sign
                            // of the value matters.
                            if (right == 0) right = (oneScrollRight * 5);
                            oneScrollRight = 0;
                            if (up == 0) up = (oneScrollUp * 5);
                            oneScrollUp = 0;
                            // Horizontal steps move 30 times the zoom and vertical steps 32 times
                            // the zoom. Horizontal movement wins when both are set.
                            if (right > 0)
                                horizontalChange = 20 * getZoom() + 10 * getZoom();
                            else if (right < 0)
                                horizontalChange = -20 * getZoom() - 10 * getZoom();
                            else if (up > 0)
                                verticalChange = -32 * getZoom();
                            else if (up < 0)
                                verticalChange = 32 * getZoom();
                        }
                        if (horizontalChange != 0 || verticalChange != 0) {
                            // A fresh scroll waits 60 ms first. The step delay then speeds up by
                            // 10 ms per step, from 110 down to a floor of 50, which it reaches
                            // after six steps.
                            if (!scrolling) {
                                delay(60);
                                scrolling = true;
                                scrollDelay = maxScrollDelay;
                            }
                            warWindow.getMapCanvas().adjustViewPosition(horizontalChange, verticalChange);
                            delay(scrollDelay);
                            scrollDelay -= 10;
                            scrollDelay = Math.max(scrollDelay, minScrollDelay);
                            horizontalChange = 0;
                            verticalChange = 0;
                        } else {
                            scrolling = false;
                            beforeTime = System.currentTimeMillis();
                            // While idle, a frame is redrawn at most every 100 ms, and only once
                            // the tooltip start time has passed.
                            if (beforeTime >= warWindow.getMapCanvas().getToolTipStartTime())
                                if (beforeTime - lastFrame > 100) {
                                    warWindow.oneSlowFrame();
                                    lastFrame = beforeTime;
                                }
                        }
                        busy = false;
                    }
                }

            }

        }

    }

}
