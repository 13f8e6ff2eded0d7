/*
 * StrategicBomber is an air unit with a maximum strength of 10 and three image levels that cannot
 * intercept; setAttributes runs under "StrategicBomber".
 */
package game.unit;

import game.Country;
import game.Global;

public class StrategicBomber extends AirUnit {
	private static final long serialVersionUID = 122L;

	public StrategicBomber(Country countryP) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
		className = "StrategicBomber";
		typeName = Global.getMessage(467);
		setAttributes ("StrategicBomber");
	}

	@Override
	public int maxStrength() {
		return 10;
	}

	@Override
	public boolean canIntercept() {
		return false;
	}

	@Override
	public int numImageLevels() {
		return 3;
	}

}
