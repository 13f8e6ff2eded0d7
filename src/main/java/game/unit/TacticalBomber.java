/*
 * Air unit whose numeric values are all zero at construction and then set through setAttributes
 * with its class name. It cannot intercept and its strength caps at 10.
 */
package game.unit;

import game.Country;
import game.Global;

/**
 * Air unit that cannot intercept; strength caps at 10.
 */
public class TacticalBomber extends AirUnit {
	private static final long serialVersionUID = 124L;

	public TacticalBomber(Country countryP) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
		className = "TacticalBomber";
		typeName = Global.getMessage(466);
		setAttributes ("TacticalBomber");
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
		return Global.TACTICAL_BOMBER_IMAGES;
	}

}
