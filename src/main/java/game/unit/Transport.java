package game.unit;

import game.Country;
import game.Global;
import game.hex.Hex;

/**
 * Tranports carry a unit on them. If the transport is killed the carried
 * unit is killed as well.
 * @see Unit
 */
public class Transport extends NavalUnit {
	private static final long serialVersionUID = 125L;
	Unit carryingUnit;

	public Transport(Country countryP, Unit u) {
		// Constructor stats: cost 100, 15 turns to build, attack range 1, land spotting 1.
		super(countryP, 100, 0,0,15,0,1,1,0,0,0,0,0,0, 0,0,0,0,0);
		carryingUnit = u;
		className = "Transport";
		// The carried unit's type is shown in the name, so u must not be null here.
		typeName = Global.getMessage(472) + " (" + carryingUnit.getTypeName()
				+ ")";
		setAttributes ("Transport");	
		hasMoved = false;    
	}	

	@Override
	public boolean hasGroundUnit() {return true;}

	@Override
	public boolean canSupply() {
		return false;
	}
	
	@Override
	public void setDestinationHex(Hex h) {
		super.setDestinationHex(h);
		// The carried unit gets the same destination so it stays with the transport.
		carryingUnit.setDestinationHex(h);
	}	

	@Override
	public double getLandInfluence() {
		// Four times the land influence of a new Corps of the same country, built afresh on each
		// call.
		Corps c = new Corps(getCountry());
		return 4 * c.getLandInfluence();
	}

	@Override
	public double getWaterInfluence() {
		return 0;
	}
	
	@Override
	public int maxStrength() {
		return 10;
	}

	public int getCost() {
		// 50 per strength point, 500 at the maximum of 10.
		return 50 * maxStrength();
	}

	/**
	 * If the transport loses strength then any carried units will lose strength as well.
	 */
	@Override
	public void casualties(int cas, boolean resourceDamage, int []rolls) {
		// The carried unit loses the same strength before the transport takes its own casualties.
		if (carryingUnit != null)
			carryingUnit.changeStrength(-cas);
		super.casualties(cas, resourceDamage, rolls);
	}

	@Override
	public boolean canReinforce() {
		return false;
	}

	public boolean killedProcedure() {
		if (strength <= 0) {
			// The hex is cleared before the carried unit is killed.
			onHex.setUnit(null);
			onHex = null;
			// 99 casualties exceed the 10-point maximum of any carried unit type here.
			carryingUnit.casualties(99, false, null);
			carryingUnit.killedProcedure(Global.COMMANDER_MAX_INJURY - 1, false); // wound any carried commander
			return true;
		}
		return false;
	}

	@Override
	public boolean canUnload() {
		return getGame().hasLandingSpotsAdjacent(this);
	}

	public Unit getCarryingUnit() {
		return carryingUnit;
	}
	
	/**
	 * the carried unit's supply is set to 1
	 * when Transport gets resupply.
	 */
	@Override
	public void setSupply(int sup) {
		// A negative value changes nothing, not even the carried unit's supply.
		if (sup >= 0) {
			supply = sup;
			// Raised to the naval minimum of 1.
			if (supply <  minimumSupply())
				supply = minimumSupply();
			// The carried unit gets 1 whatever supply the transport receives.
			carryingUnit.setSupply(1);
		}
	}

	@Override
	public boolean canIntercept() {
		return false;
	}
	
  @Override
  public void incExperience (int val) {
  }
  

}
