/*
 * HeavyTank is an armoured ground unit with a maximum strength of 10 that never takes garrison
 * duty or intercepts.
 */
package game.unit;

import game.Country;

public class HeavyTank extends GroundUnit {
	private static final long serialVersionUID = 118L;

	public HeavyTank(Country countryP) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0);
		className = "HeavyTank";
		// The type name is a fixed English string, not a message lookup.
		typeName = "Heavy Tank";
		setAttributes ("HeavyTank");
	}

	@Override
	public boolean garrisonDuty() {
		return false;
	}

	@Override
	public int maxStrength() {
		return 10;
	}

	@Override
	public boolean isArmour() {
		return true;
	}
	
	@Override
	public boolean canIntercept() {
		return false;
	}

	@Override
	public int getMaxMovement() {
		return maxMovement;
	}

}
