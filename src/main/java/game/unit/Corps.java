/*
 * Corps is a foot-infantry ground unit with a maximum strength of 10 that cannot intercept; every
 * stat passed to GroundUnit is zero before setAttributes runs with "Corps".
 */
package game.unit;

import game.Country;
import game.Global;

public class Corps extends GroundUnit {
	private static final long serialVersionUID = 113L;

	public Corps(Country countryP) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
		className = "Corps";
		typeName = Global.getMessage(462);
		setAttributes ("Corps");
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

}
