/*
 * Holds the strength loss, morale loss and type for two hexes as one mutable record, refilled with
 * set and switched off with deactivate. isActive checks only hex1 against -1, so deactivate leaves
 * the other fields unchanged, and a record built with hex1 = -1 starts inactive.
 */
package game;

public class Damages
{
	int hex1, hex2;
	int strengthLoss1, strengthLoss2;
	int moraleLoss1, moraleLoss2;
	int type1, type2;

	public Damages(int hex1, int strengthLoss1, int moraleLoss1, int type1,
		int hex2, int strengthLoss2, int moraleLoss2, int type2)
	{
		this.hex1 = hex1;
		this.strengthLoss1 = strengthLoss1;
		this.moraleLoss1 = moraleLoss1;
		this.type1 = type1;
		this.hex2 = hex2;
		this.strengthLoss2 = strengthLoss2;
		this.moraleLoss2 = moraleLoss2;
		this.type2 = type2;
	}

	public void deactivate()
	{
		hex1 = -1;
	}

	public boolean isActive()
	{
		if (hex1 !=-1) return true;
		else return false;
	}

	public int getHex1() { return hex1; }
	public int getHex2() { return hex2; }
	public int getStrengthLoss1() { return strengthLoss1; }
	public int getStrengthLoss2() { return strengthLoss2; }
	public int getMoraleLoss1() { return moraleLoss1; }
	public int getMoraleLoss2() { return moraleLoss2; }
	public int getType1() { return type1; }
	public int getType2() { return type2; }

	/**
	 * Overwrites every field, including hex1, so a deactivated record becomes active again when
	 * given any hex other than -1.
	 */
	public void set(int hex1, int strengthLoss1, int moraleLoss1, int type1,
		int hex2, int strengthLoss2, int moraleLoss2, int type2)
	{
		this.hex1 = hex1;
		this.strengthLoss1 = strengthLoss1;
		this.moraleLoss1 = moraleLoss1;
		this.type1 = type1;
		this.hex2 = hex2;
		this.strengthLoss2 = strengthLoss2;
		this.moraleLoss2 = moraleLoss2;
		this.type2 = type2;
	}
}
