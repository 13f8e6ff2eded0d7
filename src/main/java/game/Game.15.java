package game;

import game.hex.Hex;
import game.hex.LoopHex;
import game.hex.LoopHex2;
import game.hex.WaterHex;
import game.p_resource.Capital;
import game.p_resource.City;
import game.p_resource.Fortress;
import game.p_resource.PResource;
import game.p_resource.SeaPort;
import game.unit.Battleship;
import game.unit.Commander;
import game.unit.Corps;
import game.unit.Fighter;
import game.unit.Garrison;
import game.unit.NavalUnit;
import game.unit.Unit;
import gui.TheScreen;
import gui.VictoryPanel;
import gui.WarWindow;

import java.awt.Color;
import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class Game extends XThread implements Serializable {

	/**
	 * Months count from 0, so this is 1 June 1945.
	 */
	GregorianCalendar endDate = new GregorianCalendar(1945, 5, 1);

	TheScreen theScreen;

	WarWindow warWindow;

	VictoryPanel victoryPanel;

	GameState gameState = new GameState();

	Country country[];

	Hex hex[];

	GregorianCalendar calendar;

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

}
