package game.unit;

import game.Country;
import game.Global;

/**
 * Subs start fogged and invisible to enemy units.
 * They can never carry supply.
 * @see Unit
 */
public class Sub extends NavalUnit {
	/**
	 * Naval unit that starts hidden and never raids or carries supply.
	 */
	private static final long serialVersionUID = 123L;

	public Sub(Country countryP) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
		className = "Sub";
		typeName = Global.getMessage(468);
		setAttributes ("Sub");
		// Starts both fogged and invisible to enemy units.
		FOWed = true;
		invisible = true;
	}

	@Override
	public boolean canSupply() {
		return false;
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
	public boolean canRaid() {
		return false;
	}

	/**
	 * Raids nothing, matching canRaid returning false.
	 */
	@Override
	public int raidAmount() {
		return 0;
	}

}
