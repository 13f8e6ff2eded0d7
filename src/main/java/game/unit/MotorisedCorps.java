/*
 * MotorisedCorps counts as both infantry and vehicle, has a maximum strength of 10, and never
 * takes garrison duty or intercepts; setAttributes runs under "MotorisedCorps".
 */
package game.unit;

import game.Country;
import game.Global;

public class MotorisedCorps extends GroundUnit {
	private static final long serialVersionUID = 119L;

	public MotorisedCorps(Country countryP) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
		className = "MotorisedCorps";
		typeName = Global.getMessage(463);
		setAttributes ("MotorisedCorps");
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
	public boolean isInfantry() {
		return true;
	}
	
	@Override
	public boolean isVehicle() {
		return true;
	}

	@Override
	public boolean canIntercept() {
		return false;
	}

}
