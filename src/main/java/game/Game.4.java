package game;

import game.hex.Hex;
import game.p_resource.Fortress;
import game.unit.AirUnit;
import game.unit.Armour;
import game.unit.Battleship;
import game.unit.Corps;
import game.unit.Destroyer;
import game.unit.Fighter;
import game.unit.Garrison;
import game.unit.GroundUnit;
import game.unit.TacticalBomber;
import game.unit.Transport;
import game.unit.Unit;
import gui.OkDialogLarge;
import gui.TheScreen;
import gui.WarWindow;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.Vector;

public class Game extends XThread implements Serializable {
	
	// ====> Field
	
	TheScreen theScreen;
	WarWindow warWindow;
	
	// Main Game State system Elements
	GameState gameState = new GameState();
	Country []country;
	Hex []hex;
	TimeSystem timeSystem;
	GregorianCalendar calendar; 
	
	// Game state
	boolean busy = false;
	
	Hex selectedHex = null;
	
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
	        ret = (hex[((Integer) candidates.get( index )).intValue()]);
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
	        ret = (hex[((Integer) candidates.get( index )).intValue()]);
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
	        ret = (hex[((Integer) candidates.get( index )).intValue()]);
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
	        ret = (hex[((Integer) candidates.get( index )).intValue()]);
	    }
	    deHighlightdeTargetAll();
	    return ret;
	}
	
	public void sentryUnit() {
	    // Ignored unless it is the player's turn, the map is shown, no automatic movement runs and
	    // the game is not busy.
	    if(whosTurn() != gameState.playerSide() || !seingMap() || warWindow.getMapCanvas().getAutomaticMoving() || busy) return;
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
	    if(getGameMode() == 1000) {
	        if(playerSide() == 100) {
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
	        }else if(playerSide() == 200) {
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
			if(c.getSide() != 300 && !c.getAtWar() && !c.isConquered() && c.getSide() == whosTurn()) {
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
						if(getGameMode() == 1000)
							filePath = Global.getSavePath();
						else if(getGameMode() == 2000) {
							filePath = Global.getHotSeatPath();
							filePath += "Hotseat ";
						} else if(getGameMode() == 4000) {
							filePath = Global.getpbemPath();
							filePath += "PBEM ";
						} else if(getGameMode() == 3000) {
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
							if(getGameMode() == 2000 && !fileName.startsWith("Hotseat"))
								fileName2 = "Hotseat ";
							else if(getGameMode() == 4000 && !fileName.startsWith("PBEM"))
								fileName2 = "PBEM ";
							else if(getGameMode() == 3000 && !fileName.startsWith("TCPIP"))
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
	
}
