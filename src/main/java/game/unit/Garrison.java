/*
 * Garrison is foot infantry with a maximum strength of 10 that cannot intercept.
 */
package game.unit;

import game.Country;
import game.Global;

/**
 * The class of garrison units.
 * Garrison units cannot be transported.
 * 
 * @see Unit
 */
public class Garrison extends GroundUnit {
	private static final long serialVersionUID = 116L;

	public Garrison(Country countryP) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
		className = "Garrison";
    typeName = Global.getMessage(461);
		setAttributes ("Garrison");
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
	public boolean canTransport() {
		return false;
	}

}
