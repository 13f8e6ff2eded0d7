/*
 * Battleship is a naval unit that can supply, has a maximum strength of 10 and cannot intercept;
 * setAttributes runs under the key "Battleship".
 */
package game.unit;

import game.Country;
import game.Global;

public class Battleship extends NavalUnit {
	private static final long serialVersionUID = 109L;

	public Battleship(Country countryP) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
		className = "Battleship";
		typeName = Global.getMessage(470);
		setAttributes ("Battleship");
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
