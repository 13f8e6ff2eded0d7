package game.unit;

import game.Country;
import game.Global;

/**
 * A Convoy is a naval unit carrying goods.
 * <p>
 *  Each convoy has a maximum of 9999 strength points
 * @see Unit
 */
public class Convoy extends NavalUnit {
	private static final long serialVersionUID = 112L;

	public Convoy(Country countryP,int goods) {
		super(countryP, 0, 0,0,0,0,0,0,0,0,0,0,0,0, 0,0,0,0,0);
//for this class strength stores the amount of goods the convoy carries.
		strength = goods;
		image = "convoy" + country.getCountryIndex() + ".gif";
		className = "Convoy";
		typeName = Global.getMessage(473);
		setAttributes ("Convoy");
		// Clamped to at least 1, so zero or negative goods still give a convoy of strength 1.
		strength = Math.max(1,goods);
		// Starts as moved, and the empty resetHasMoved below never clears this flag.
		hasMoved = true;
	}

	@Override
	public boolean canSupply() {
		return false;
	}

	@Override
	public double getLandInfluence() {
		return 0;
	}

	@Override
	public double getWaterInfluence() {
		return 0;
	}

	@Override
	public int getMorale() {
		return 100;
	}

	@Override
	public int maxStrength() {
		return 9999;
	}

	/**
	 * Left empty so the hasMoved flag set at construction stays set.
	 */
	@Override
	public void resetHasMoved() {
		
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
  public void incExperience (int val) {
  }

}
