package game.unit;

import game.Country;
import game.Game;
import game.Global;

/**
* A GroundUnit is defined as any unit that fights on land.
* This is a very broad category and ranges from garrisons to motorised troops and tanks. 
* 
* @see Unit
*/
public abstract class GroundUnit extends Unit {
	private static final long serialVersionUID = 117L;
	
	GroundUnit(Country countryP, int costt, int manpow, int oilConsum,
			int turnsComp, int movementP, int attackRangeP,
			int landSpot, int seaSpot, int groundAtt, int groundDef,
			int shockAtt, int airComb, int navalComb, int subComb,
			int stratAtt, int qual, int surviv, int antiTank) {
		super(countryP, costt, manpow, oilConsum, turnsComp, movementP, attackRangeP,
				landSpot, seaSpot, groundAtt, groundDef, shockAtt,
				airComb, navalComb, subComb, stratAtt, qual, surviv, antiTank);
		// Same reinforcement factor as air units, below the naval 0.8.
		reinforceCostFactor = 0.6;
		// Ground units start at half supply.
		supply = Global.HALF_SUPPLY;
	}

	@Override
	public boolean afraidOfHex(int hex) {
	  Game game1 = country.getGame();
	  // At or below HALF_SUPPLY no hex is feared, so a newly built unit fears nothing.
	  if (getSupply() <= Global.HALF_SUPPLY) return false; //if undersupplied don't worry about the hex
	  // Only a unit on a hex and not on offensive duty fears a hex whose core owner is on the
	  // other side.
	  if (getOnHex() != null && !offensiveDuty()){
	  //the hex is a core hex of the other side and this unit is not on offensive duty.
	      if (game1.getCountry(game1.getHex(hex).getCoreOwningCountry()).getSide() != getSide())
	      return true;
	  }
		return false;
	}

	@Override
	public boolean hasGroundUnit() {return true;}
	
	@Override
	public boolean canTransport() {
		if (getGame().transportHex(this) != -1) return true;
		return false;
	}

	@Override
	public double getWaterInfluence() {
		return 0;
	}

	@Override
	public boolean canUnload() {
		return false;
	}

	@Override
	public int zocPenalty() {
		// Half the naval penalty of 4.
		return 2;
	}

	@Override
	public boolean canRaid() {
		return false;
	}
	
	@Override
	public boolean hasAirDuelCapacity() {return false;}

	@Override
	public int minimumSupply() {
		// Ground units may drop to zero supply.
		return 0;
	}

	public void resetCanIntercept() {
	}
}
