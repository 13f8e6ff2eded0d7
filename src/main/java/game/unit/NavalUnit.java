/*
 * Base for naval units: ships start at full supply with a reinforcement cost of 0.8 and exert no
 * land influence. They may upgrade or reinforce only on a hex whose resource is a SeaPort. Both
 * checks first refuse when the country's PP is below the negative spending limit. Subclasses must
 * say whether they can supply.
 */
package game.unit;

import game.Country;
import game.Global;
import game.p_resource.SeaPort;

public abstract class NavalUnit extends Unit {
	private static final long serialVersionUID = 120L;
	
	NavalUnit(Country countryP, int costt, int manpow, int oilConsum,
			int turnsComp, int movementP, int attackRangeP,
			int landSpot, int seaSpot, int groundAtt, int groundDef,
			int shockAtt, int airComb, int navalComb, int subComb,
			int stratAtt, int qual, int surviv, int antiTank) {
		super(countryP, costt, manpow, oilConsum, turnsComp, movementP, attackRangeP,
				landSpot, seaSpot, groundAtt, groundDef,
				shockAtt, airComb, navalComb, subComb,
				stratAtt, qual, surviv, antiTank);
		reinforceCostFactor = 0.8;
		supply = Global.MAX_SUPPLY;
	}

	@Override
	public double getLandInfluence() {
		return 0;
	}

	@Override
	public boolean canUpgrade() {
		if (getCountry().getPP() < -Global.MAX_DEFICIT_BEFORE_SPENDING_STOP) return false;
		// An upgrade also needs fewer upgrades held than the country allows for this unit, and
		// supply above zero.
		if (getUpgradesHeld() < country.getUpgradesHeld(this) && supply > 0 && 
					getOnHex() != null && (getOnHex().getPResource() instanceof SeaPort)) 
			return true;
		return false;
	}
	
	public abstract boolean canSupply();

	@Override
	public boolean onDefenceMission() {
		return false;
	}

	@Override
	public boolean hasGroundUnit() {return false;}

	@Override
	public int zocPenalty() {
		return 4;
	}

	@Override
	public boolean canTransport() {
		return false;
	}

	@Override
	public boolean canUnload() {
		return false;
	}

	@Override
	public boolean canReinforce() {
		boolean ret = false;
		if (getCountry().getPP() < -Global.MAX_DEFICIT_BEFORE_SPENDING_STOP)
			ret = false;
		else if ((onHex != null) && (onHex.getPResource() instanceof SeaPort)
				&& ((maxStrength() - strength) > 0) && supply > 0) {
				ret = true;
		}
		return ret;
	}
	
	@Override
	public int minimumSupply() {
		return 1;
	}

	@Override
	public boolean canOperate() {
		return false;
	}

	@Override
	public boolean canRaid() {
		return false;
	}
	
	@Override
	public boolean hasAirDuelCapacity() {return false;}
	
	@Override
	public double maximumAmountThatCanBeReinforced() {
		// Reinforcement is capped at half the supply, rounded up: supply 3 gives 2, so a ship at 7
		// of 10 gains 2 rather than 3.
		int val = (int) Math.ceil(supply/2.0);
		double reinf = (double)(maxStrength() - strength);
		if (val < reinf)
			reinf  = (double)val;
		return reinf;
	}

}
