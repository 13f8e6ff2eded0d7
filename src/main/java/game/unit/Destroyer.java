/*
 * Destroyer is a naval unit that can supply, has a maximum strength of 10 and cannot intercept;
 * setAttributes runs under "Destroyer".
 */
package game.unit;

import game.Country;
import game.Global;

public class Destroyer extends NavalUnit {
	private static final long serialVersionUID = 114L;

	public Destroyer(Country countryP) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
		className = "Destroyer";
		typeName = Global.getMessage(469);
		setAttributes ("Destroyer");
	}

	@Override
	public boolean canSupply() {
		return true;
	}

	@Override
	public int maxStrength() {
		return 10;
	}

	@Override
	public boolean canIntercept() {
		return false;
	}

}
