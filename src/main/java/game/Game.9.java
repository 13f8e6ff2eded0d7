package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.p_resource.SeaPort;
import game.unit.AirUnit;
import game.unit.Armour;
import game.unit.Battleship;
import game.unit.Carrier;
import game.unit.Convoy;
import game.unit.Corps;
import game.unit.Destroyer;
import game.unit.Fighter;
import game.unit.Garrison;
import game.unit.GroundUnit;
import game.unit.MotorisedCorps;
import game.unit.NavalUnit;
import game.unit.StrategicBomber;
import game.unit.Sub;
import game.unit.TacticalBomber;
import game.unit.Transport;
import game.unit.Unit;
import gui.WarWindow;
import java.awt.Point;
import java.io.Serializable;
import java.util.Vector;

public class Game extends XThread implements Serializable {
	WarWindow warWindow;
	
	GameState gameState = new GameState();
	
	Country country[];
	Hex hex[];
	Mover mover;
	AI ai;
	
	boolean busy = false;
	
	int nowShowing = 0;
	Hex selectedHex = null;
	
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

			if (getGameMode() == 3000) {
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
		
		if (hereFirst == true && getGameMode() == 3000) {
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
}
