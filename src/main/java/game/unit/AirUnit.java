/*
 * Base for air units: after Unit's constructor takes every stat, entrenchment is fixed at zero and
 * reinforcement costs 0.6. Most overrides return constants; only the transport and hex-danger
 * checks ask the game.
 */
package game.unit;

import game.Country;
import game.Global;

public abstract class AirUnit extends Unit {
	private static final long serialVersionUID = 107L;
	
	AirUnit(Country countryP, int costt, int manpow, int oilConsum,
			int turnsComp, int movementP, int attackRangeP,
			int landSpot, int seaSpot, int groundAtt, int groundDef,
			int shockAtt, int airComb, int navalComb, int subComb,
			int stratAtt, int qual, int surviv, int antiTank) {
		super(countryP, costt, manpow, oilConsum, turnsComp, movementP, attackRangeP,
				landSpot, seaSpot, groundAtt, groundDef,
				shockAtt, airComb, navalComb, subComb,
				stratAtt, qual, surviv, antiTank);
		maxEntrenchment = 0;
		reinforceCostFactor = 0.6;
	}

	@Override
	public boolean afraidOfHex(int hex) {
		// A hex is feared only when the nearest enemy ground unit is strictly closer than
		// SAFE_AIR_DISTANCE.
		if (country.getGame().nearestEnemyGroundUnitDistance(hex, getSide(), false) < Global.SAFE_AIR_DISTANCE) {
			return true;
		}
		return false;
	}
	@Override
	public boolean hasGroundUnit() {return false;}
	
	@Override
	public boolean garrisonDuty() {
		return false;
	}
	
	@Override
	public void setSupply(int sup) {
		super.setSupply(sup);
	}

	@Override
	public boolean canTransport() {
		// transportHex returns -1 when there is no hex, so any other value allows transport.
		if (getGame().transportHex(this) != -1) return true;
		return false;
	}

	@Override
	public boolean canUnload() {
		return false;
	}

	@Override
	public boolean canRaid() {
		return false;
	}
	
	@Override
	public boolean hasAirDuelCapacity() {return true;}

	@Override
	public int minimumSupply() {
		// Air units report a minimum supply of 2, where GroundUnit reports 0.
		return 2;
	}

	
}
