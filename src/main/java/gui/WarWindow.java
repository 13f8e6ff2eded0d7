/*
 * Builds and runs the main in-game screen: a fixed 1024x768 panel with a top bar holding
 * production figures and a turn timer, a center holding the map canvas, and a south strip whose
 * three slots are swapped by showBelowPanels according to a mode number. It creates and owns the
 * sub-panels and dialogs, and the game gets a reference to this window during construction. The
 * show and close methods switch between the map and the purchase, research, report and force-pool
 * views, and set the game's now-showing value (0 for the map, 2 for the force pool). Small
 * listener classes at the end forward mouse, wheel, key, focus and resize events to handler
 * methods here, which turn them into game scroll, zoom and selection calls.
 */
package gui;

import game.ColorString;
import game.Country;
import game.Game;
import game.Global;
import game.TechAdvance;
import game.hex.Hex;
import game.unit.Unit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JPanel;

public class WarWindow extends MyJPanel
{
	private static final long serialVersionUID = 64L;
	
	//tracks which set of below panels is showing
	int mode = -1;
	
    TheScreen theScreen;
    Game game;
    MapCanvas mapCanvas;
    
    PurchasePanel2 purchasePanel2;
    ForcePoolDeploy forcePoolPanel;
    ResearchPanel2 researchPanel;
    StatisticsPanel statisticsPanel;
    
    ChatDialog chatDialog;
    OptionsDialog2 optionsDialog;
    YesNoDialog yesNoDialog;
    OkDialog okDialog;
    OkDialogLarge okDialogLarge;
    InfoDialog infoDialog;
    BeginTurnDialog beginTurnDialog;
    /**
     * Raised just before each dialog call and lowered after it returns, so isShowingDialog reports
     * true only while a dialog call is in progress; closeInfoDialog also lowers it directly.
     */
    boolean showingDialog = false;
    
    int msgInChatArea = 0;
    
    HexInfoPanel hexInfoPanel;
    UnitPanel2 leftUnitPanel;
    UnitPanel2 rightUnitPanel;
    ButtonPanel2 buttonPanel2;
    CombatPanel combatPanel;
    ProductionPanel productionPanel;
    ProductionPanel2 productionPanel2;
    PPPanel pPanel;
    TimeLeftPanel timeLeftPanel;
    
    
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel6 = new MyJPanel();
    JPanel jPanel8 = new MyJPanel();
    JPanel jPanel80 = new MyJPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JPanel southAndWestPanel = new MyJPanel();
    BorderLayout borderLayout14 = new BorderLayout();
    JPanel northPanel = new MyJPanel();
    JPanel southPanel = new MyJPanel();
    JPanel centerPanel = new MyJPanel();
    JPanel southAndEastPanel = new MyJPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout15 = new BorderLayout();
    JPanel mapPanel = new MyJPanel();
    JPanel jPanel3 = new MyJPanel();
    GridLayout gridLayout1 = new GridLayout();
    BorderLayout borderLayout17 = new BorderLayout();
    BorderLayout borderLayout18 = new BorderLayout();
    BorderLayout borderLayout19 = new BorderLayout();
    
    MiniMap minimapPanel;
    
    BorderLayout borderLayout11 = new BorderLayout();
    
    //cursors
    //"Custom Cursor API" version
    java.awt.Cursor deployCursor =
    	java.awt.Toolkit.getDefaultToolkit().createCustomCursor(
    			java.awt.Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cursor_deploy.png"),
    			new Point(0, 0),
    			"circle");

    /**
     * Each cursor is built when the object is created, from an image file under the image path,
     * with its hotspot at the top-left pixel; setCursor(int) chooses among them by index.
     */
    java.awt.Cursor repairCursor =
    	java.awt.Toolkit.getDefaultToolkit().createCustomCursor(
    			java.awt.Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cursor_repair.png"),
    			new Point(0, 0),
    			"circle");

    java.awt.Cursor upgradeCursor =
    	java.awt.Toolkit.getDefaultToolkit().createCustomCursor(
    			java.awt.Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cursor_upgrade.png"),
    			new Point(0, 0),
    			"circle");

    java.awt.Cursor busyCursor =
    	java.awt.Toolkit.getDefaultToolkit().createCustomCursor(
    			java.awt.Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cursor_busy.png"),
    			new Point(0, 0),
    			"circle");

    java.awt.Cursor regularCursor = Cursor.getDefaultCursor();

    
    
    JPanel southAndCenterPanel = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel1 = new JPanel();

    BackgroundPanel jPanel100;
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel222 = new JPanel();
    JPanel jPanel223 = new JPanel();
    JPanel jPanel224 = new JPanel();
    JPanel jPanel225 = new JPanel();
    

    //Construct the panel
    public WarWindow(TheScreen theScr, Game theGame)
    {
    	// Every child panel and dialog is created before jbInit runs, because jbInit adds several
    	// of them to the layout and its call to showBelowPanels(0, ...) places productionPanel,
    	// buttonPanel2 and minimapPanel into the south panel.
    	hexInfoPanel = new HexInfoPanel(theGame,Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_axis" + ".png"),false);
        
        leftUnitPanel = new UnitPanel2(theGame,Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_axis" + ".png"),false);
        rightUnitPanel = new UnitPanel2(theGame,Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_axis" + ".png"),true);
        
    	
    	this.setIgnoreRepaint(true);

    	theScreen = theScr;
        game = theGame;
        // From here on the game holds this window, before any of the panels and dialogs below are
        // built.
        game.setWarWindow(this);
                
        jPanel100 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "panel_top_axis" + ".png"));
        
	    buttonPanel2 = new ButtonPanel2(theGame,Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "button_panel_axis.png"));

	    pPanel = new PPPanel(theGame);
        timeLeftPanel = new TimeLeftPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "timer_bg" + ".png"));
        
        statisticsPanel = new StatisticsPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_background.png"),game);

        forcePoolPanel = new ForcePoolDeploy(
				theGame,
				Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "forcepool_axis" + ".png"));

        researchPanel = new ResearchPanel2(theGame);
        chatDialog = new ChatDialog(theScreen, this);
        optionsDialog = new OptionsDialog2(theScreen, game);
        yesNoDialog = new YesNoDialog(theScreen, game);
        okDialog = new OkDialog(theScreen, game);
        okDialogLarge = new OkDialogLarge(theScreen, game);
        infoDialog = new InfoDialog(theScreen, game);
        beginTurnDialog = new BeginTurnDialog(theScreen, game);
        
        // The minimap receives this window itself rather than the game.
        minimapPanel = new MiniMap(this);

        mapCanvas = new MapCanvas(game);
        purchasePanel2 = new PurchasePanel2(theGame);
        
        combatPanel = new CombatPanel(theGame,Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "combat_axis" + ".png"));
        
        productionPanel = new ProductionPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "production_axis" + ".png"));
        productionPanel2 = new ProductionPanel2(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "production2" + ".png"));


	    // If layout setup throws, the stack trace is printed and construction still finishes,
	    // leaving the panel with whatever layout was built up to that point.
	    try
	    {
	        jbInit();
	    }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        
    }

    //Component initialization
    private void jbInit() throws Exception
    {
        // The fixed 1024x768 size matters elsewhere: the edge-scroll thresholds in this_mouseMoved
        // (10, 1013, 757) and the minimap origin used by the mouse handlers (465, 621) are pixel
        // positions inside this size.
        this.setLayout(borderLayout1);
        this.setMaximumSize(new Dimension(1024, 768));
        this.setMinimumSize(new Dimension(1024, 768));
        this.setPreferredSize(new Dimension(1024, 768));
        // Each listener is a small forwarding class defined at the end of this file that calls the
        // matching package-private handler on this panel.
        this.addMouseWheelListener(new WarWindow_this_mouseWheelAdapter(this));
        this.addFocusListener(new WarWindow_this_focusAdapter(this));
        this.addComponentListener(new WarWindow_this_componentAdapter(this));
        this.addMouseMotionListener(new WarWindow_this_mouseMotionAdapter(this));
        this.addMouseListener(new WarWindow_this_mouseAdapter(this));
        this.addKeyListener(new WarWindow_this_keyAdapter(this));
        
        
        //******************************
        //PANELS
        //******************************
        
        jPanel6.setDebugGraphicsOptions(0);
        jPanel6.setMinimumSize(new Dimension(280, 105));
        jPanel6.setPreferredSize(new Dimension(280, 10));
        jPanel6.setLayout(gridBagLayout1);
        jPanel8.setMinimumSize(new Dimension(280, 77));
        jPanel8.setPreferredSize(new Dimension(280, 10));
        jPanel8.setLayout(gridBagLayout3);

        // The canvas asks for a minimum far larger than the window, 5175x2880 pixels.
        mapCanvas.setMinimumSize(new Dimension(5175, 2880));
        
        southAndWestPanel.setLayout(borderLayout14);
        southAndWestPanel.setPreferredSize(new Dimension(520, 120));

        northPanel.setOpaque(false);
        northPanel.setPreferredSize(new Dimension(10,36));
        northPanel.setLayout(borderLayout17);
        
        // A maximum height of Integer.MAX_VALUE leaves the height unbounded while the width is
        // capped at the window width.
        southPanel.setMaximumSize(new Dimension(1024, 2147483647));
        southPanel.setMinimumSize(new Dimension(342, 128));
        southPanel.setOpaque(false);
        southPanel.setPreferredSize(new Dimension(1024, 176));
        
        southPanel.setLayout(borderLayout18);

        southAndEastPanel.setLayout(borderLayout4);

        mapPanel.setBackground(Color.pink);
        mapPanel.setLayout(gridLayout1);
        jPanel3.setBackground(Color.black);

        jPanel3.setPreferredSize(new Dimension(861, 10));

        jPanel3.setRequestFocusEnabled(false);
        jPanel3.setLayout(borderLayout15);
        centerPanel.setLayout(borderLayout19);

        southAndEastPanel.setMinimumSize(new Dimension(370, 109));
        southAndEastPanel.setOpaque(false);
        southAndEastPanel.setPreferredSize(new Dimension(250, 22));

        minimapPanel.setMinimumSize(new Dimension(209, 10));
        minimapPanel.setPreferredSize(new Dimension(209, 10));

        centerPanel.setMaximumSize(new Dimension(1024, 2147483647));
        centerPanel.setOpaque(true);

        jPanel80.setLayout(borderLayout11);
        jPanel80.setOpaque(false);

        jPanel100.setLayout(borderLayout3);
        jPanel100.setOpaque(false);
        jPanel100.setPreferredSize(new Dimension(10, 36));
        jPanel5.setOpaque(false);
        jPanel5.setPreferredSize(new Dimension(12, 10));
        jPanel7.setOpaque(false);
        jPanel7.setPreferredSize(new Dimension(8, 10));
        jPanel1.setOpaque(false);

        //give these a reasonible size --- these extend beyond the border for the map
        jPanel222.setOpaque(false);
        // These four spacers frame overlays such as the purchase and research panels. Each time an
        // overlay is shown they are re-added around it: 18 pixels tall at north and south, 18
        // pixels wide at west and east.
        jPanel222.setPreferredSize(new Dimension(10, 18));
        jPanel223.setOpaque(false);
        jPanel223.setPreferredSize(new Dimension(10, 18));
        jPanel224.setOpaque(false);
        jPanel224.setPreferredSize(new Dimension(18, 10));
        jPanel225.setOpaque(false);
        jPanel225.setPreferredSize(new Dimension(18, 10));
        
        jPanel100.setMaximumSize(new Dimension(1024, 2147483647));

        //
        //ADD COMPONENTS
        //
        
        add(jPanel100, BorderLayout.NORTH);
        add(southPanel, BorderLayout.SOUTH);
        add(centerPanel, BorderLayout.CENTER);
        

        // The map canvas sits in jPanel3, which sits in centerPanel, so whatever mapCanvas
        // contains fills the middle of the window.
        centerPanel.add(jPanel3, BorderLayout.CENTER);

        jPanel3.add(mapCanvas, BorderLayout.CENTER);
        
        


        // This is the initial top bar; reset() rebuilds it the same way but leaves out the timer
        // when the game has no time limit.
        northPanel.add(productionPanel2,BorderLayout.WEST);
        northPanel.add(timeLeftPanel,BorderLayout.EAST);
        northPanel.add(jPanel1,BorderLayout.CENTER);
        
        jPanel100.add(jPanel5,BorderLayout.WEST);
        jPanel100.add(jPanel7,BorderLayout.EAST);
        jPanel100.add(northPanel,BorderLayout.CENTER);
        
 
	    // mode starts at -1, so this first call always passes the mode check and fills the south
	    // panel with the mode 0 components.
	    showBelowPanels(0,null,null,null,false);
	    
	    // 99 matches none of the special indices, so the regular cursor is set.
	    setCursor(99);

    }
    
    public void selectTab(int tab)
    {
    	buttonPanel2.selectTab(tab);
    }
    
    public UnitPanel2 getLeftUnitPanel()
    {
    	return leftUnitPanel;
    }
    
    public void selectButton(int button)
    {
    	buttonPanel2.selectButton(button);
    }
    
    /**
     * Indices 2, 7, 8 and 10 choose the deploy, repair, upgrade and busy cursors; every other
     * value, including -1 and 99 as used in this file, gives the default cursor.
     */
    public void setCursor(int index)
    {
    	if (index == 2)
    	{
    		this.setCursor(deployCursor);
    	}
    	else if (index == 7)
    	{
    		this.setCursor(repairCursor);
    	}
    	else if (index == 8)
    	{
    		this.setCursor(upgradeCursor);
    	}
    	else if (index == 10)
    	{
    		this.setCursor(busyCursor);
    	}
    	else
    	{
    		this.setCursor(regularCursor);
    	}
    }

    public void repaintDialogs()
    {
    	// Only optionsDialog is checked for null. It gets requestRepaint, while the remaining
    	// dialogs get a plain repaint.
    	if (optionsDialog == null)
    	{
    		return;
    	}
    	
    	optionsDialog.requestRepaint();
    	okDialogLarge.repaint();
    	beginTurnDialog.repaint();
    	yesNoDialog.repaint();
    	okDialog.repaint();
    	infoDialog.repaint();
    }
    
    public boolean isShowingDialog()
    {
    	return showingDialog;
    }

    
    
    public PurchasePanel2 getPurchasePanel()
    {
    	return purchasePanel2;
    }
    
    public ResearchPanel2 getResearchPanel()
    {
    	return researchPanel;
    }
    
    public HexInfoPanel getHexInfoPanel()
    {
    	return hexInfoPanel;
    }
    
    public StatisticsPanel getStatisticsPanel()
    {
    	return statisticsPanel;
    }

    /**
     * The flag is true only while the show call is running and is cleared as soon as it returns.
     */
    public void showYesNoDialog(String text)
    {
    	showingDialog = true;
    	yesNoDialog.show(text);
    	showingDialog = false;
	}

	public void showOkDialog(String text)
	{
		showingDialog = true;
		okDialog.showDialog(text);
		showingDialog = false;
	}
	
	public void showOkDialogLarge(String title,String text)
	{
		showingDialog = true;
		okDialogLarge.showDialog(title,text);
		showingDialog = false;
	}

    /**
     * After the dialog returns, its text is treated as this player's own message:
     * createChatMessage sends it to the opponent in TCP/IP games. The chat-request flag, which the
     * Enter key sets in this_keyPressed, is then cleared along with the game's busy flag.
     */
    public void showChatDialog()
    {
    	showingDialog = true;
    	chatDialog.showDialog(Global.getMessage(802));
    	showingDialog = false;
    	createChatMessage(chatDialog.getText(),true);
        game.setChatDialogRequested(false);
        game.setBusy(false);
    }

    public void showOptionsDialog()
    {
    	showingDialog = true;
    	optionsDialog.showDialog();
    	showingDialog = false;
    	
    }
    
    public void showInfoDialog(String text)
    {
    	//only show the dialog while this window is on screen
    	if (this.isShowing())
    	{
	    	showingDialog = true;
	    	infoDialog.showDialog(text);
	    	showingDialog = false;
    	}
    }
    
    /**
     * This closes the info dialog from outside its own show call and clears the dialog flag
     * directly.
     */
    public void closeInfoDialog()
    {
    	infoDialog.setVisible(false);
    	showingDialog = false;
    }
    
    public CombatPanel getCombatPanel()
    {
    	return combatPanel;
    }

    
    public Vector<TechAdvance> getTechAdvancesVector()
    {
    	return beginTurnDialog.getTechAdvancesVector();
    }

    /**
     * The order matters: the top bar is rebuilt first, then the buttons and statistics are reset,
     * then showWarMap clears any map overlay and game busy state, and the begin-turn dialog and
     * map canvas are reset last.
     */
    public void reset()
    {
        northPanel.removeAll();
        
        northPanel.add(productionPanel2,BorderLayout.WEST);
        // The timer is added only when the game has a time limit; otherwise the center filler
        // takes that space.
        if (!game.getTimeSystem().getNoTimeLimit())
        {
        	northPanel.add(timeLeftPanel,BorderLayout.EAST);
        }
        northPanel.add(jPanel1,BorderLayout.CENTER);

        buttonPanel2.reset();
        statisticsPanel.reset();
        
        showWarMap();
        
        beginTurnDialog.reset();
        
        mapCanvas.reset();
    }
        
    public void quitToMainMenu()
    {
        // Game state is reset before the main menu is shown.
        game.reset();
        theScreen.showPanel(theScreen.mainMenu);

    }
        
    
    /**
     * The click sound plays only in TCP/IP games. The game is marked busy before the dialog is
     * shown, and this method does not clear that flag; after the dialog call the thread waits 200
     * ms.
     */
    public void showBeginTurnDialog()
    {
    	if (getGame().getGameMode() == Global.TCPIP_GAME)
    	{
        	game.playSoundSimultaneously(Global.getSoundPath() + "click.wav",0,false);
    	}

    	beginTurnDialog.updateLabels(game.whosTurn());
        
    	game.setBusy(true);
        showingDialog = true;
    	beginTurnDialog.setVisible(true);
    	showingDialog = false;
    	Game.delay(200L);
    }
    
    public void closeEndTurnDialog()
    {
    	beginTurnDialog.setVisible(false);
    }
    
    public OptionsDialog2 getOptionsDialog()
    {
    	return optionsDialog;
    }
     
    /**
     * The updatebg argument goes only to the large production panel; the top-bar panel just
     * recomputes its values.
     */
    public void showPP(boolean updatebg)
    {
    	productionPanel.updateAll(game,updatebg);
        productionPanel2.updateValues();
    }
    
    public ProductionPanel2 getProductionPanel2()
    {
    	return productionPanel2;
    }

    /**
     * Country slots are grouped by index: 0 and 1 form the Axis group, 2 to 4 the Allies group,
     * and 5 stands alone. The index-5 check runs first, so it wins whatever that country's side
     * is. For example, an Allies country at index 3 makes the panel show countries 2, 3 and 4. A
     * country whose index is not 5 and whose side is neither constant leaves the panel unchanged.
     */
    public void updateProductionPanel2(Country c)
    {
    	Country[] countries = game.getCountries();
    	
    	if (c.getCountryIndex() == 5)
    	{
    		productionPanel2.updateFactions(countries[5],null,null);
    	}
    	else if (c.getSide() == Global.ALLIES)
    	{
    		productionPanel2.updateFactions(countries[2],countries[3],countries[4]);
    	}
    	else if (c.getSide() == Global.AXIS)
    	{
    		productionPanel2.updateFactions(countries[0],countries[1],null);
    	}
    }
    
    public void endTurn()
    {
    	// In PBEM games the production panels are not refreshed at the end of a turn.
    	if (game.getGameMode() != Global.PBEM_GAME)
    	{
    		showPP(false);
    	}
    	forcePoolPanel.updateAll(true);
    	researchPanel.updateAll(true);
    	purchasePanel2.updateAll(true);
        showWarMap();
        southAndWestPanel.removeAll();

        // With switchTab false this rebuilds the south panel only when mode is not already 0; the
        // unit and hex panels are untouched because all arguments are null.
        showBelowPanels(0,null,null,null,false);
        
        
        southAndWestPanel.updateUI();
        mapCanvas.updateUI();
        
    	disableButtons();
    	
    	Country left = null, center = null, right = null;
    	int side = game.whosTurn();
    	showWhosTurn(side);
    	showDate(game.getCalendar().get(Calendar.MONTH),
    			 game.getCalendar().get(Calendar.DAY_OF_MONTH),
    			 game.getCalendar().get(Calendar.YEAR));
    	// Axis turns show countries 0 and 1 with an empty right slot; any other side shows
    	// countries 2, 3 and 4.
    	if (game.whosTurn() == Global.AXIS)
    	{
    		left = game.getCountry(0);
    		center = game.getCountry(1);
    	}
    	else
    	{
    		left = game.getCountry(2);
    		center = game.getCountry(3);
    		right = game.getCountry(4);
    	}
    	productionPanel2.updateFactions(left,center,right);
    	
    	// The busy cursor (index 10) stays while the other side is moving; on the player's own
    	// turn -1 gives the default cursor.
    	if (game.playerSide() != game.whosTurn())
    	{
    		setCursor(10);
    	}
    	else
    	{
    		setCursor(-1);
    	}
    }
    
    /**
     * The timer is updated only while this panel has keyboard focus, and only the string for the
     * side whose turn it is gets shown.
     */
    public void showTimeLeft(String axisTimeLeft,String alliesTimeLeft)
    {
    	if (hasFocus())
    	{
	    	if (game.whosTurn() == Global.AXIS)
	    	{
	    		timeLeftPanel.showTime(axisTimeLeft);
	    	}
	    	else
	    	{
	    		timeLeftPanel.showTime(alliesTimeLeft);
	    	}
    	}
    }
    
    public void oneImmediateFrame()
    {
    	// Paints the whole canvas synchronously, whereas oneSlowFrame only schedules a repaint.
    	mapCanvas.paintImmediately(0,0,mapCanvas.getWidth(),mapCanvas.getHeight());
    }
    
    public void oneSlowFrame()
    {
    	mapCanvas.repaint();
    }
    
    //The state of the button panel is not altered at all.
    //switchTab forces the panels to be rebuilt even when the mode stays the same.
    
    public void showBelowPanels(int newMode,Unit left,Unit right,Hex hex,boolean switchTab)
    {
    	//UNIT AND HEX INFO
    	if (hex != null)
    	{
    		// The hex and unit panels are refreshed on every call when given a non-null argument,
    		// even when the layout below is not rebuilt.
    		hexInfoPanel.showHex(hex);
    	}
    	if (left != null)
    	{
    		leftUnitPanel.showUnit(left,true);
    	}
    	if (right != null)
    	{
    		rightUnitPanel.showUnit(right,false);
    	}
    	
    	// The south panel is emptied and refilled only when the mode changes or switchTab is set.
    	// For example, endTurn calls with mode 0 while mode is already 0, and nothing is rebuilt.
    	if ((newMode != mode) || (switchTab))
    	{
    		//only change panels if we have to
    		southPanel.removeAll();
        	
        	
    	
        	////////////////////////////////////////
        	//Defaults:
        	Component west = leftUnitPanel;
        	// These defaults remain for any mode other than 0 to 3: left unit panel west, buttons
        	// east, right unit panel center.
        	Component east = buttonPanel2;
        	Component center = rightUnitPanel;
        	
        	switch (newMode)
        	{
        		// Mode 0 also refreshes the production figures before showing them.
        		case 0:
        			west = productionPanel;
        			showPP(false);
        			
        			east = buttonPanel2;
        			center = minimapPanel;
        			break;
        		// Mode 1 shows hex information instead of the left unit when a hex was passed.
        		case 1:
        			//left panel depends on whether a hex is given
        			if (hex != null)
        			{
        				west = hexInfoPanel;
        			}
        			else
        			{
        				west = leftUnitPanel;
        			}
        			east = buttonPanel2;
        			center = minimapPanel;
        			break;
        		// Combat mode also puts tutorial message 15 on the game every time the panels are
        		// rebuilt into this mode.
        		case 2:
        			//combat
        			west = leftUnitPanel;
        			if (hex != null)
        			{
        				east = hexInfoPanel;
        			}
        			else
        			{
        				east = rightUnitPanel;
        			}
        			center = combatPanel;
        			game.setTutorialMessage(15);
        			break;
        		case 3:
        			west = forcePoolPanel;
        			east = buttonPanel2;
        			center = minimapPanel;
        			break;
        	}
        	
	        southPanel.add(west,BorderLayout.WEST);
	        southPanel.add(east,BorderLayout.EAST);
	        southPanel.add(center,BorderLayout.CENTER);
        	
	        // Every panel that can appear in the south strip or the map area gets updateUI,
	        // whether or not it was just placed.
	        leftUnitPanel.updateUI();
	        rightUnitPanel.updateUI();
	        hexInfoPanel.updateUI();
	        buttonPanel2.updateUI();
	        combatPanel.updateUI();
	        productionPanel.updateUI();
	        mapCanvas.updateUI();
	        minimapPanel.updateUI();
	        
	        
	        // The mode is stored only after a rebuild, so a call that skips the rebuild never
	        // changes it.
	        mode = newMode;
    	}
    }
    
    //////////////////////////////////////////
    //////////////////////////////////////////
    //////////////////////////////////////////

    //OBSOLETE --> use showBelowPanels()
    public void ssshowUnitToLeft(Unit u)
    {
        leftUnitPanel.showUnit(u,true);
        southAndWestPanel.removeAll();
        southAndWestPanel.add(leftUnitPanel,BorderLayout.WEST);
        southAndWestPanel.updateUI();
        mapCanvas.updateUI();
    }

    public Unit getLeftUnit()
    {
    	// This reads the panel's current unit field directly.
    	return leftUnitPanel.currentUnit;
    }

    public void clearLeft()
    {
        leftUnitPanel.reset();
    }
    
    public void clearRight()
    {
        rightUnitPanel.reset();
    }
    

    //for now this does nothing
    public void showWhosTurn(int side)
    {
    }
    
    /**
     * The button panel is reset and then updated with both flags false; the minimap gets the same
     * false flags.
     */
    public void disableButtons()
    {
    	buttonPanel2.reset();
    	buttonPanel2.updateAll(false,false);
    	minimapPanel.updateAll(false,false);
    }
    
    /**
     * playersTurn is true only when the side to move is the player's side and the game is not
     * over; it controls both the button panel and the minimap.
     */
    public void updateAll(boolean updatebg)
    {
    	boolean playersTurn = false;
    	if (game.whosTurn() == game.playerSide())
    	{
    		playersTurn = true;
    	}

    	if (game.getGameState().getGameOver())
    	{
    		playersTurn = false;
    	}
    	
    	// The top-bar background follows the side to move, using the Axis image for Axis turns and
    	// the Allies image otherwise.
    	if (game.whosTurn() == Global.AXIS)
    	{
    		jPanel100.setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "panel_top_axis" + ".png"));
    	}
    	else
    	{
    		jPanel100.setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "panel_top_allies" + ".png"));
    	}
    	jPanel100.updateUI();
        
        leftUnitPanel.updateAll(true,updatebg);
        rightUnitPanel.updateAll(false,updatebg);
        showPP(updatebg);
        	
        // The buttons are reset before being updated, as in disableButtons, so the update starts
        // from a cleared state.
        buttonPanel2.reset();
        buttonPanel2.updateAll(playersTurn,updatebg);
        minimapPanel.updateAll(playersTurn,updatebg);
        updateUI();    

    }
    
    //for now this does nothing
    public void showDate(int month,int day,int year)
    {
    }
    
    //OBSOLETE --> use showBelowPanels()
    public void ssshowUnitToRight(Unit u)
    {
        rightUnitPanel.showUnit(u,false);
        southAndWestPanel.removeAll();
        southAndWestPanel.add(leftUnitPanel,BorderLayout.WEST);
        southAndWestPanel.add(rightUnitPanel,BorderLayout.CENTER);
        southAndWestPanel.updateUI();
        mapCanvas.updateUI();
    }
    

    public void cccloseInfoPanel()
    {
        southAndWestPanel.removeAll();
        southAndWestPanel.add(leftUnitPanel,BorderLayout.WEST);
        southAndWestPanel.add(rightUnitPanel,BorderLayout.CENTER);
        southAndWestPanel.updateUI();
    }
    
    public MiniMap getMiniMap()
    {
    	return minimapPanel;
    }

    public ForcePoolDeploy getForcePoolPanel()
    {
    	return forcePoolPanel;
    }


    public MapCanvas getMapCanvas()
    {
    	return mapCanvas;
    }

    public Game getGame()
    {
    	return game;
    }
    
    /**
     * Only this player's own messages are sent, and only in TCP/IP games, with "c " prefixed to
     * the text.
     */
    public void createChatMessage(String text,boolean thisPlayerWroteMessage)
    {
        if ((thisPlayerWroteMessage) && (game.getGameMode() == Global.TCPIP_GAME))
        {
        	game.sendChatToOpponent("c " + text);
        }
        
        String s = "";
        Color c;
        
    	//axis
    	if ((thisPlayerWroteMessage) && (game.playerSide() == Global.AXIS))
    	{
    		s = s + "AXIS: ";
    		c = Color.white;
    	}
        else if ((!thisPlayerWroteMessage) && (game.playerSide() == Global.ALLIES))
        {
    		s = s + "AXIS: ";
    		c = Color.white;
        }
        else
        {
        	s = s + "ALLIES: ";
        	c = Color.red;
        }

        s = s + text;
    	// The message is stored in the game's chat list and the map is repainted so it shows.
    	game.getChatMessages().insertMessage(new ColorString(c,s));
    	oneSlowFrame();
            
		if (game.getSoundEffect() == true)
		{
			//play sound
        	game.playAudioFileAndWait(Global.getSoundPath()+"chat_message.wav");
		}
    }

    public YesNoDialog getYesNoDialog()
    {
    	return yesNoDialog;
    }
    
    //Component event handlers
    void jButton1_actionPerformed(ActionEvent e)
    {
    	
    }
    
    void jButton6_actionPerformed(ActionEvent e)
    {
    }

    public ChatDialog getChatDialog()
    {
    	return chatDialog;
    }

    /**
     * The x tests come first, so a corner point such as (5, 5) gives 1, not 2. The values are 1
     * near the left edge, 2 near the top, 3 near the right (x above 1013), 4 near the bottom (y
     * above 757), and 0 elsewhere.
     */
    void this_mouseMoved(MouseEvent e)
    {
        //figure out which side of the mapCanvas we are near
        if (e.getX() < 10)
        {
            game.setMouseScroll(1);
        }
        else if (e.getY() < 10)
        {
            game.setMouseScroll(2);
        }
        else if (e.getX() > 1013)
        {
            game.setMouseScroll(3);
        }
        else if (e.getY() > 757)
        {
            game.setMouseScroll(4);
        }
        else
        {
            game.setMouseScroll(0);
        }

    }
    
    void jToggleButton_actionPerformed(ActionEvent e)
    {
    }

    /**
     * Both switches run on every key press: the first matches the typed character for zoom and
     * sentry, the second matches the key code for chat, scrolling and unit cycling.
     */
    void this_keyPressed(KeyEvent e)
    {
        //this handle zooming
        char c = e.getKeyChar();

        switch (c)
        {
            case '+':
                game.changeZoom(true,false,false);
                break;
            case '-':
                game.changeZoom(false,false,false);
                break;
                
            case 's':
            	game.sentryUnit();
            	break;
        }//end switch


        //now, to handle scrolling
        int id = e.getKeyCode();
        switch (id)
        {
	        // Enter only requests chat in TCP/IP games; showChatDialog clears the request
	        // afterwards.
	        case KeyEvent.VK_ENTER:
            	if (game.getGameMode() == Global.TCPIP_GAME)
            	{
            		game.setChatDialogRequested(true);
            	}
	            break;
            // Each arrow press records that key as held, sets its own axis and zeroes the other,
            // so the most recently pressed arrow decides the scroll direction.
            case KeyEvent.VK_UP:
                game.setUpPressed(true);
                game.setScrollingUp(1);
                game.setScrollingRight(0);
                break;
                
            case KeyEvent.VK_DOWN:
                game.setDownPressed(true);
                game.setScrollingUp(-1);
                game.setScrollingRight(0);
                break;
                
            case KeyEvent.VK_LEFT:
                game.setLeftPressed(true);
                game.setScrollingRight(-1);
                game.setScrollingUp(0);
                break;
            case KeyEvent.VK_RIGHT:
                game.setRightPressed(true);
                game.setScrollingRight(1);
                game.setScrollingUp(0);
                break;
                
            // Page Up and Page Down select the next ready unit, passing true and false
            // respectively.
            case KeyEvent.VK_PAGE_UP:
            	game.nextReadyUnit(true);
                break;

            case KeyEvent.VK_PAGE_DOWN:
            	game.nextReadyUnit(false);
                break;
                
        }
    }
    
    void jScrollPane_mouseReleased(MouseEvent e)
    {
        mapCanvas.setPaintFullCanvas(true);
        mapCanvas.repaint();
    }

        /**
         * On release, if the opposite key on the same axis is still held, scrolling reverses to
         * it; otherwise that axis stops and the other axis resumes from any held key. For example,
         * press Up then Right and the scroll values are up 0, right 1. Releasing Right finds Left
         * not held, sets right to 0, sees Up held, and sets up to 1.
         */
        void this_keyReleased(KeyEvent e)
    {
        int id = e.getKeyCode();
        switch (id)
        {
            //first case is if more than one was pressed
            case KeyEvent.VK_UP:
                game.setUpPressed(false);

                if (game.getDownPressed() == true)
                {
                    game.setScrollingUp(-1);
                }
                else //down is not pressed so reset
                {
                    game.setScrollingUp(0);

                    if (game.getRightPressed() == true)
                    {
                        game.setScrollingRight(1);
                    }
                    else if (game.getLeftPressed() == true)
                    {
                        game.setScrollingRight(-1);
                    }
                }
                break;

            case KeyEvent.VK_DOWN:
                game.setDownPressed(false);
                if (game.getUpPressed() == true)
                {
                    game.setScrollingUp(1);
                }
                else //is not pressed so reset
                {
                    game.setScrollingUp(0);
                    if (game.getRightPressed() == true)
                    {
                        game.setScrollingRight(1);
                    }
                    else if (game.getLeftPressed() == true)
                    {
                        game.setScrollingRight(-1);
                    }
                }
                break;

            case KeyEvent.VK_LEFT:
                game.setLeftPressed(false);
                if (game.getRightPressed() == true)
                {
                    game.setScrollingRight(1);
                }
                else //--> right is NOT pressed
                {
                    game.setScrollingRight(0);

                    if (game.getUpPressed() == true)
                    {
                        game.setScrollingUp(1);
                    }
                    else  //up is not pressed.
                    {
                        if (game.getDownPressed() == true)
                        {
                            game.setScrollingUp(-1);
                        }
                    }
                }
                break;

            case KeyEvent.VK_RIGHT:
                game.setRightPressed(false);
                if (game.getLeftPressed() == true)
                {
                    game.setScrollingRight(-1);
                }
                else //--> left is NOT pressed
                {
                    game.setScrollingRight(0);
                    if (game.getUpPressed() == true)
                    {
                        game.setScrollingUp(1);
                    }
                    else  //up is not pressed.
                    {
                        if (game.getDownPressed() == true)
                        {
                            game.setScrollingUp(-1);
                        }
                    }

                }
                break;
        }

    }

    /**
     * True only when the game is showing view 0 and neither the chat nor the options dialog is
     * active.
     */
    public boolean showingWarMap()
	{
		boolean ret = true;
		if (game.getNowShowing() != 0)
		{
			ret = false;
		}
		else if (chatDialog.isActive() == true)
		{
			ret = false;
		}
		else if (optionsDialog.isActive() == true)
		{
			ret = false;	
		}
		return ret;
	}
    
    /**
     * This switches the south panel to mode 3 and marks view 2 as showing. Deploy hexes are
     * highlighted only when the pool has units, but the map is centered on the deploy unit's
     * capital in every case.
     */
    public void showForcePoolPanel()
    {
    	game.resetMapDependancy();
    	showBelowPanels(3,null,null,null,false);
    	forcePoolPanel.updateAll(true);
    	game.setNowShowing(2);
    	if (forcePoolPanel.forcePoolEmpty() == false)
    	{
	    	game.highlightDeployHexes(forcePoolPanel.getSelectedCountry(),forcePoolPanel.getDeployUnit());
    	}
		game.centerOnCapital(forcePoolPanel.getDeployUnit().getCountry());
    }
    
    public void showUnitPanels()
    {
    	clearLeft();
    	clearRight();
    	southAndWestPanel.removeAll();
        southAndWestPanel.add(leftUnitPanel,BorderLayout.WEST);
        southAndWestPanel.add(rightUnitPanel,BorderLayout.CENTER);
        southAndWestPanel.updateUI();
        mapCanvas.updateUI();
    }
    
    public void showPurchasePanel()
    {
    	// The selected country index is copied from the research panel, so both panels stay on the
    	// same country.
    	purchasePanel2.setSelectedCountryIndex(researchPanel.getSelectedCountryIndex());
    	showBelowPanels(0,null,null,null,false);
    	mapCanvas.removeAll();
    
    	//ADD BORDERS BACK
    	mapCanvas.add(jPanel222,BorderLayout.NORTH);
        mapCanvas.add(jPanel223,BorderLayout.SOUTH);
        mapCanvas.add(jPanel224,BorderLayout.WEST);
        mapCanvas.add(jPanel225,BorderLayout.EAST);

        
        // The purchase panel fills the canvas center inside the four spacer borders, covering the
        // map.
        mapCanvas.add(purchasePanel2,BorderLayout.CENTER);
        
        purchasePanel2.updateAll(false);
    	
    	southAndWestPanel.removeAll();
    	southAndWestPanel.updateUI();
    	mapCanvas.updateUI();
    }

    public void showResearchPanel()
    {
    	// This mirrors showPurchasePanel but passes switchTab true, so the south panel is rebuilt
    	// even when mode is already 0, and the research panel is opened on tab 0.
    	researchPanel.setSelectedCountryIndex(purchasePanel2.getSelectedCountryIndex());
    	showBelowPanels(0,null,null,null,true);
    	researchPanel.selectTab(0);
    	researchPanel.updateAll(false);
    	mapCanvas.removeAll();
    	
    	mapCanvas.add(jPanel222,BorderLayout.NORTH);
        mapCanvas.add(jPanel223,BorderLayout.SOUTH);
        mapCanvas.add(jPanel224,BorderLayout.WEST);
        mapCanvas.add(jPanel225,BorderLayout.EAST);

    	mapCanvas.add(researchPanel,BorderLayout.CENTER);

    	southAndWestPanel.removeAll();
    	southAndWestPanel.updateUI();
    	mapCanvas.updateUI();
    }
    
    public void showStatisticsPanel(boolean endGame,int tab)
    {
    	statisticsPanel.updateAll(endGame,tab);
    	// The statistics panel replaces this whole window on the screen rather than sitting inside
    	// the map area.
    	theScreen.showPanel(statisticsPanel);
    }

    public void showReportPanel2()
    {
    	// Only the four spacer borders are put back into the canvas; no center overlay is added.
    	showBelowPanels(0,null,null,null,false);
    	mapCanvas.removeAll();
    	
        mapCanvas.add(jPanel222,BorderLayout.NORTH);
        mapCanvas.add(jPanel223,BorderLayout.SOUTH);
        mapCanvas.add(jPanel224,BorderLayout.WEST);
        mapCanvas.add(jPanel225,BorderLayout.EAST);

    	southAndWestPanel.removeAll();
    	southAndWestPanel.updateUI();
    	mapCanvas.updateUI();
    }
    
    public int getZoom()
    {
    	return game.getZoom();
    }

    /**
     * Returns to mode 0 and view 0; button 99 and cursor 99 match no special entry, which leaves
     * no tool selected and the default cursor.
     */
    public void closeForcePool()
    {
	    game.resetMapDependancy();
		showBelowPanels(0,null,null,null,false);
    	game.setNowShowing(0);
		buttonPanel2.selectButton(99);
		setCursor(99);

        oneSlowFrame();
    	
    }
    
    public ButtonPanel2 getButtonPanel2()
    {
    	return buttonPanel2;
    }
    
    /**
     * Closing purchase, research or report follows the same steps: mode 0, view 0, then showWarMap
     * removes the overlay from the canvas.
     */
    public void closePurchasePanel()
    {
    	showBelowPanels(0,null,null,null,false);
    	game.setNowShowing(0);
        showWarMap();
    }
    
    public void closeResearchPanel()
    {
    	showBelowPanels(0,null,null,null,false);
    	game.setNowShowing(0);
        showWarMap();
    }


    public void closeReportPanel()
    {
    	showBelowPanels(0,null,null,null,false);
    	game.setNowShowing(0);
        showWarMap();
    }

    //Setup war panel
    public void showWarMap()
    {
    	// Removing everything from the canvas drops any overlay and its borders. Focus is
    	// requested so this panel's key listener receives arrow and zoom keys again, and the
    	// game's busy flag is cleared.
    	mapCanvas.removeAll();
    	requestFocus();
    	game.resetMapDependancy();
    	game.setBusy(false);
    }

        void this_mousePressed(MouseEvent e)
        {
    		if (game.allowInput())
    		{
    			
	        	// The minimap's top-left corner is taken to be at (465, 621) in window
	        	// coordinates, and clicks outside its width and height are ignored.
	        	int miniMapX = e.getX()-465;
	        	int miniMapY = e.getY()-621;
	        	
	        	// 62 / getZoom() and 34 / getZoom() are integer divisions. For example, at zoom 2
	        	// a click at (565, 671) gives miniMapX 100 and miniMapY 50. The view then moves to
	        	// MINI_MAP_FACTOR*2*(100-31) by MINI_MAP_FACTOR*2*(50-17), truncated to int.
	        	if ((miniMapX >= 0) && (miniMapY >= 0) && (miniMapX < minimapPanel.getWidth()) && (miniMapY < minimapPanel.getHeight()))
	        	{
	        		//bit of a hack, but it works...
	        		int xpos = (int)((Global.MINI_MAP_FACTOR*getZoom())*(miniMapX - (62 / getZoom())));
	        		int ypos = (int)(((Global.MINI_MAP_FACTOR*getZoom())*(miniMapY - (34 / getZoom()))));
	        		mapCanvas.setMapViewPosition(xpos,ypos,false);
	        	}
    		}
        	
        }

        void this_mouseDragged(MouseEvent e)
        {

    		if (game.allowInput())
    		{
	        	// Dragging uses the same mapping as a press, so the view follows the pointer
	        	// across the minimap.
	        	int miniMapX = e.getX()-465;
	        	int miniMapY = e.getY()-621;
	        	
	        	if ((miniMapX >= 0) && (miniMapY >= 0) && (miniMapX < minimapPanel.getWidth()) && (miniMapY < minimapPanel.getHeight()))
	        	{
	        		//bit of a hack, but it works...
	        		int xpos = (int)((Global.MINI_MAP_FACTOR*getZoom())*(miniMapX - (62 / getZoom())));
	        		int ypos = (int)(((Global.MINI_MAP_FACTOR*getZoom())*(miniMapY - (34 / getZoom()))));
	        		mapCanvas.setMapViewPosition(xpos,ypos,false);
	        	}
    		}
        }


        void this_focusLost(FocusEvent e)
        {
        }


        void this_focusGained(FocusEvent e)
        {
        }

    /**
     * A positive rotation (wheel turned toward the user) zooms like the '-' key; zero or negative
     * zooms like '+'.
     */
    void this_mouseWheelMoved(MouseWheelEvent e)
    {
    	if (e.getWheelRotation() > 0)
    	{
    		game.changeZoom(false,false,false);
    	}
    	else
    	{
    		game.changeZoom(true,false,false);
    	}
    	
    }
    
    void this_mouseExited(MouseEvent e)
    {
    	// Clears any edge scrolling started by this_mouseMoved once the pointer leaves the panel.
    	game.resetScrolling();
    }

    void this_componentResized(ComponentEvent e)
    {
    }
    
}

/**
 * Forwards mouse presses and exits to the window's handlers; other mouse events keep the adapter's
 * empty defaults.
 */
class WarWindow_this_mouseAdapter extends java.awt.event.MouseAdapter 
{
    WarWindow adaptee;

    WarWindow_this_mouseAdapter(WarWindow _adaptee)
    {
        adaptee = _adaptee;
    }
    public void mousePressed(MouseEvent e)
    {
        adaptee.this_mousePressed(e);
    };
    public void mouseExited(MouseEvent e)
    {
        adaptee.this_mouseExited(e);
    };
}

/**
 * Forwards moves, used for edge scrolling, and drags, used for minimap navigation.
 */
class WarWindow_this_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter
{
    WarWindow adaptee;

    WarWindow_this_mouseMotionAdapter(WarWindow _adaptee)
    {
        adaptee = _adaptee;
    }
    public void mouseMoved(MouseEvent e)
    {
        adaptee.this_mouseMoved(e);
    }
    public void mouseDragged(MouseEvent e)
    {
        adaptee.this_mouseDragged(e);
    }
}

/**
 * Forwards focus events to the window's handlers, which are empty.
 */
class WarWindow_this_focusAdapter extends java.awt.event.FocusAdapter
{
    WarWindow adaptee;

    WarWindow_this_focusAdapter(WarWindow _adaptee)
    {
        adaptee = _adaptee;
    }
    public void focusLost(FocusEvent e)
    {
        adaptee.this_focusLost(e);
    }
    public void focusGained(FocusEvent e)
    {
        adaptee.this_focusGained(e);
    }
}


/**
 * Forwards presses and releases; typed-key events are not used, since this_keyPressed reads the
 * character from the press event.
 */
class WarWindow_this_keyAdapter extends java.awt.event.KeyAdapter
{
    WarWindow adaptee;

    WarWindow_this_keyAdapter(WarWindow _adaptee)
    {
        adaptee = _adaptee;
    }
    public void keyPressed(KeyEvent e)
    {
        adaptee.this_keyPressed(e);
    }
    public void keyReleased(KeyEvent e)
    {
        adaptee.this_keyReleased(e);
    }
}

/**
 * This class implements the listener interface directly instead of extending an adapter, so its
 * single method must be provided.
 */
class WarWindow_this_mouseWheelAdapter implements MouseWheelListener
{
    WarWindow adaptee;

    WarWindow_this_mouseWheelAdapter(WarWindow _adaptee)
    {
        adaptee = _adaptee;
    }

	@Override
	public void mouseWheelMoved(MouseWheelEvent e)
    {
        adaptee.this_mouseWheelMoved(e);
    }

}



/**
 * Forwards resize events to the window's handler, which is empty.
 */
class WarWindow_this_componentAdapter extends java.awt.event.ComponentAdapter
{
    WarWindow adaptee;

    WarWindow_this_componentAdapter(WarWindow _adaptee)
    {
        adaptee = _adaptee;
    }
    
    public void componentResized(ComponentEvent e)
    {
        adaptee.this_componentResized(e);
    }
}
