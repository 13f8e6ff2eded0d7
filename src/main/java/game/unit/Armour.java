/*
 * Armour is a vehicle ground unit, marked as armour, with a maximum strength of 10 and six image
 * levels; it never takes garrison duty or intercepts.
 */
package game.unit;

import game.Country;
import game.Global;

public class Armour extends GroundUnit {
	private static final long serialVersionUID = 108L;

	public Armour(Country countryP) {
		// Every stat passed up is zero; setAttributes then runs with the same key as className.
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
		className = "Armour";
		typeName = Global.getMessage(464);
		setAttributes ("Armour");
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
	public boolean isVehicle() {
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

	@Override
	public int numImageLevels() {
		return 6;
	}
}
