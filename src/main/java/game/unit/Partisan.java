/*
 * Partisan is foot infantry with a maximum strength of 10 that cannot intercept, and its minimum
 * supply is 2, whereas GroundUnit returns 0.
 */
package game.unit;

import game.Country;
import game.Global;

public class Partisan extends GroundUnit {
	private static final long serialVersionUID = 121L;

	public Partisan(Country countryP) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
		className = "Partisan";
    typeName = Global.getMessage(461);
		setAttributes ("Partisan");
	}

	@Override
	public int maxStrength() {
		return 10;
	}

	@Override
	public boolean isInfantry() {
		return true;
	}
	
	public boolean isFootInfantry() {
		return true;
	}

	@Override
	public boolean canIntercept() {
		return false;
	}

	@Override
	public int minimumSupply() {
		return 2;
	}
	
}
