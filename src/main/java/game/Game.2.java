package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.hex.WaterHex;
import game.p_resource.Capital;
import game.p_resource.City;
import game.p_resource.Fortress;
import game.p_resource.Mine;
import game.p_resource.OilField;
import game.p_resource.PResource;
import game.unit.Armour;
import game.unit.Battleship;
import game.unit.Carrier;
import game.unit.Convoy;
import game.unit.Corps;
import game.unit.Destroyer;
import game.unit.Fighter;
import game.unit.Garrison;
import game.unit.GroundUnit;
import game.unit.HeavyTank;
import game.unit.MotorisedCorps;
import game.unit.StrategicBomber;
import game.unit.Sub;
import game.unit.TacticalBomber;
import game.unit.Unit;
import gui.MainMenu;
import gui.WarWindow;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Port;

public class Game extends XThread implements Serializable{
	ClientServer clientServer;
	Chat chat;
	SoundPlayer clickSoundPlayer;
	SoundPlayer moveSoundPlayer;
	SoundPlayer moveSoundPlayer2;
	SoundPlayer attackSoundPlayer;
	SoundPlayer planeSoundPlayer;
	OggPlayer musicSoundPlayer;
	OrderThread orderThread;
	ChatMessages chatMessages;
	AI ai;
	WarWindow warWindow;
	MainMenu mainMenu;
	Mover mover;
	GameState gameState = new GameState();
	Country[] country;
	Hex[] hex;
	TimeSystem timeSystem;
	GregorianCalendar calendar;
	Vector<MouseClick> mouseClick = new Vector<MouseClick>(10, 5);
	boolean busy = false;
	public boolean scrolling = false;
	int nextreadyUnit = 0;
	int nowShowing = 0;
	int selectedCountry = -1;
	Hex selectedHex = null;
	Hex actionHex = null;
	Hex enemyHex = null;
	public void spotAroundUnit(Unit u){
		resettmpMovesleft();
		Hex baseCaseHex = u.getOnHex();
		if (baseCaseHex != null){
			boolean axisUnit = false;
			if (u.getCountry().getSide() == 100){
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
			if (c.getSide() == 100){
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
			if (side == 100){
				return true;
			}else if(side == 200){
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
		return new Rectangle(col1, row1, col2 - col1 + 1, row2 - row1);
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
		if (!scrolling && seingMap() && !busy && whosTurn() == playerSide() && !warWindow.getMapCanvas().getAutomaticMoving() && !getWarWindow().isShowingDialog()){
			return true;
		}
		return false;
	}
	public boolean seingMap(){
		// Views 0, 2, 5, 6, 7 and 8 show the map. Any other value is a panel over it.
		if (nowShowing != 0 && nowShowing != 2 && nowShowing != 5 && nowShowing != 6 && nowShowing != 7 && nowShowing != 8){
			return false;
		}else{
			return true;
		}
	}
	public void nextReadyUnit(boolean increase){
		if (whosTurn() != gameState.playerSide() || !seingMap() || warWindow.getMapCanvas().getAutomaticMoving() || busy) return;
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
			if (hex[i].getOwningCountry() == country && pr != null && pr instanceof Port){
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
		if (whosTurn() == 100){
			timeSystem.newSecond(true);
		}else{
			timeSystem.newSecond(false);
		}
		// In mode 3000 only the local player's clock can end the turn. Otherwise the clock of the
		// side to move decides.
		if (getGameMode() == 3000){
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
		if (getGameMode() == 3000){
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
		if (getGameMode() == 3000){
			try {
				chat.getooStream().flush();
				chat.getooStream().writeObject(data2);
				chat.getooStream().flush();
			}catch(Exception e){
			}
		}
	}
	public void sendSaveGameToOpponent(){
		if (getGameMode() == 3000){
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
		if (playerSide() == 100){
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
		if (playerSide() == 100){
			setPlayerSide(200);
		}else{
			setPlayerSide(100);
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
}
