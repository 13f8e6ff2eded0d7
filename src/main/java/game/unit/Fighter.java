/*
 * Fighter is the air unit that can intercept; it has a maximum strength of 10 and five image
 * levels, and setAttributes runs under "Fighter".
 */
package game.unit;

import game.Country;
import game.Global;

public class Fighter extends AirUnit {
	private static final long serialVersionUID = 115L;

	public Fighter(Country countryP) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
		className = "Fighter";
		typeName = Global.getMessage(465);
		setAttributes ("Fighter");		
	}

	@Override
	public int maxStrength() {
		return 10;
	}

	@Override
	public int numImageLevels() {
		return 5;
	}

	@Override
	public boolean canIntercept() {
		return true;
	}	

}
