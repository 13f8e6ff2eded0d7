package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.hex.WaterHex;
import game.p_resource.Capital;
import game.p_resource.Fortress;
import game.unit.Unit;
import gui.WarWindow;
import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Holds the map as a flat hex array indexed by getHex. Adjacency helpers probe the six neighbours
 * in the fixed order N, NE, SE, S, SW, NW. Methods returning the first match return the first in
 * this order.
 */
public class Game extends XThread implements Serializable
{
	WarWindow warWindow;
	GameState gameState = new GameState();
	
	Country[] country;
	Hex[] hex;
	GregorianCalendar calendar;
	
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
		else if(whosTurn() == 100 && gameState.getWintersDone() <= yearsPassed(calendar) && 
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
						if(u.getSide() == 100)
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

}
