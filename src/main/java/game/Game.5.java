package game;

import game.hex.Hex;
import game.p_resource.Capital;
import game.p_resource.City;
import game.p_resource.Fortress;
import game.p_resource.PResource;
import game.terrain.Clear;
import game.terrain.Terrain;
import game.unit.Carrier;
import game.unit.Fighter;
import game.unit.Unit;
import gui.WarWindow;
import java.io.FileInputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.Vector;

public class Game extends XThread implements Serializable {
	AI ai;
	WarWindow warWindow;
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
	boolean busy = false;
	public boolean scrolling = false;
	boolean endTurnRequested = false;
	boolean chatDialogRequested = false;
	int nextreadyUnit = 0;
	int nowShowing = 0;
	int selectedCountry = -1;
	Hex selectedHex = null;
	Hex actionHex = null;
	Hex enemyHex = null;
	Unit tmpUnit = null;
	boolean exploitMove = false;
	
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
		
        try {
        	String path = "";
        	if (!defaultSave){
	        	if (gameMode == 1000){
	        		path = Global.getSavePath();
	        	}
	        
	            else if (gameMode == 2000){
	            	path = Global.getHotSeatPath();
	            	path += "Hotseat ";
	            }
	            
	            else if (gameMode == 4000){
	            	path = Global.getpbemPath();
	            	path += "PBEM ";
	            }
	            else if (gameMode == 3000){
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
           
        	 FileInputStream f_in = new FileInputStream(path);
        	
            // Read object using ObjectInputStream.
            ObjectInputStream obj_in = new ObjectInputStream(f_in);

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
            	obj_in.close(); 
            	
            	for (int i = 0; i < country.length; i++){
            		country[i].setGame(this);
            	}
            	
            	if (tmp.getGameMode() == 4000) switchPlayerSide();
            	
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
			case 1000: ret = Global.getSavePath(); break;
			case 2000: ret = Global.getHotSeatPath(); break;
			case 3000: ret = Global.gettcpipPath(); break;
			case 4000: ret = Global.getpbemPath(); break;
			
		 	}
		 	
		 	return ret;
		
	}
	
	/**Do all stuff to end a turn*/
	private void endTurn2(){
		busy = true;
		boolean hereFirst = true;
		
		if (getGameMode() == 3000 && whosTurn() != playerSide()) hereFirst = false;
		
		warWindow.disableButtons();
		if (getGameMode() != 4000 && hereFirst) saveGame(false, false, modePath(getGameMode()), "autosave");
		
		if (getGameMode() != 3000 || hereFirst) techAdvances();
		
		if (getZoom() == 1) changeZoom(true, false, true);
		if (getZoom() == 4) changeZoom(false, false, true);
		
		resetMapDependancy();
		
		
		warWindow.showWarMap();
		resetScrolling();
		
		if ((getGameMode() != 3000 || hereFirst) && whosTurn() == 100) convoysProcedure();
		busy = true;
		if (getGameMode() != 3000) partisansProcedure();
		
		
		updateTransportationLoopsOwnership();
		nowShowing = 0;
		
		resetMapDependancy();
    	
		if (timeSystem.getNoTimeLimit() == false){
			if (whosTurn() == 100) timeSystem.addTime(true);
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
		
		if (getGameMode() == 2000 || gameState.getAIvsAI()) switchPlayerSide();
		if (whosTurn() == 200) advanceCalendar();
    	gameState.incTurn();
    	
    	warWindow.endTurn();
    	
    	warWindow.getMiniMap().repaint();
    	
    	resetScrolling();
    	
    	if (getGameMode() == 3000 && hereFirst) sendDataToOpponent("e");
    	
    	victoryCheck();
    	
    	if (playerSide() == whosTurn()) adjustToolTipManager(getTooltips());
    	else adjustToolTipManager(false);
    	
    	if (getGameMode() == 1000){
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
    		
    		if (getGameMode() != 4000 && !gameState.getAIvsAI() && whosTurn() == playerSide()) warWindow.showBeginTurnDialog();
    		    		
    		warWindow.updateAll(true);
    		gameState.setHasStartedMoving(false);
    		
    		if (getGameMode() == 4000){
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
    
}
