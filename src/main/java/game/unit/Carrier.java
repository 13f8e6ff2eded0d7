/*
 * Carrier can supply, tops out at strength 10 and cannot intercept, and unlike the other naval
 * classes it reports air-duel capacity, which NavalUnit otherwise denies.
 */
package game.unit;

import game.Country;
import game.Global;

public class Carrier extends NavalUnit {
	private static final long serialVersionUID = 110L;

	public Carrier(Country countryP) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
		className = "Carrier";
		typeName = Global.getMessage(471);
		setAttributes ("Carrier");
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
	
	@Override
	public boolean hasAirDuelCapacity() {return true;}
}
