/*
 * Stores an AI country's target hexes and unit-mix shares, and uses the targets to choose
 * destinations for land units. Targets are hex indices of the target country's capital, with -1
 * meaning none. updateLandDestinations first clears a destination that no longer serves. Then,
 * when the unit's side is strong enough on its current hex, it may assign one of the three targets
 * at random.
 */
package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.p_resource.Capital;
import game.unit.Transport;
import game.unit.Unit;

import java.io.Serializable;

/**
Holds the AI's various strategy.
*/

public class Strategy implements Serializable {

	private static final long serialVersionUID = 78;

	/**
	 * Hex indices of capitals chosen by targetCountry; -1 when unset or when the country has no
	 * capital.
	 */
	private int primaryTarget = -1;
	private int secondaryTarget = -1;
	private int tertiaryTarget = -1;
	private int unitsPerLab = 20;
	private int landShare = 0;
	private int airShare = 0;
	private int motorisedShare = 0;
	private int armourShare = 0;
	private int bomberShare = 0;
	private int subShare = 0;
	
	public int getPrimaryTarget(){return primaryTarget;}
	public int getSecondaryTarget(){return secondaryTarget;}
	public int getTertiaryTarget(){return tertiaryTarget;}
	
	public int getLandShare(){return landShare;}
	public int getAirShare(){return airShare;}
	public void setLandShare(int val){landShare = val;}
	public void setAirShare(int val){airShare = val;}

	public void setUnitsPerLab(int val){unitsPerLab = val;}

	public void resetTargets()
	{
		primaryTarget = -1;
		secondaryTarget = -1;
		tertiaryTarget = -1;
	}

	public void setPrimaryTarget(Country c){primaryTarget = targetCountry(c);}
	public void setSecondaryTarget(Country c){secondaryTarget = targetCountry(c);}
	public void setTertiaryTarget(Country c){tertiaryTarget = targetCountry(c);}

	/**
	 * Prefers the active capital, then the primary capital, else -1.
	 */
	private int targetCountry(Country c)
	{
		if (c.activeCapital()!=-1) 
		{
			return c.activeCapital();		
		}
		
		if (c.getPrimaryCapital()!=-1) 
		{
			return c.getPrimaryCapital();		
		}
		
		return -1;
	}

	public int getUnitsPerLab(){return unitsPerLab;}

	public int getMotorisedShare(){return motorisedShare;}
	public int getArmourShare(){return armourShare;}
	public int getBomberShare(){return bomberShare;}
	public int getSubShare(){return subShare;}

	public void setMotorisedShare(int val){motorisedShare = val;}
	public void setArmourShare(int val){armourShare = val;}
	public void setBomberShare(int val){bomberShare = val;}
	public void setSubShare(int val){subShare = val;}

	/**
	@return - true if target destination is changed
	*/	
	
	private boolean resetObseleteDestination(Unit u)
	{
		Game g = u.getCountry().getGame();
		Hex h = u.getDestinationHex();
		int hexIndex = g.getHexIndex(h);		
		
		if (u.getDestinationHex() != null)
		{
			int dest = u.getCountry().getGame().getHexIndex(u.getDestinationHex());
			if (primaryTarget == dest) {return false;}
			if (secondaryTarget == dest) {return false;}
			if (tertiaryTarget == dest) {return false;}
			if (u.capitalDefenceDuty()) {return false;}
			if (u instanceof Transport) {return false;}
			if (u.getOnHex() == null) {return false;}
			// Example: an own capital with an advantage ratio of 1.5 is cleared; at 0.8 it is
			// kept.
			if (h.getOwningCountry() == u.getCountryIndex() && h instanceof LandHex)
			{
				if (!(h.getPResource() instanceof Capital))
				{
					return false;
				}
				if (!(g.militaryAdvantageRatioOverHex(u.getSide(), hexIndex) > 1.0))
				{
					return false;
				}
			}
		}
		u.setDestinationHex(null);
		u.setWayPoint(null);
		return true;
	}

	public void updateLandDestinations(Unit u)
	{
		Game g = u.getCountry().getGame();
		
		// Clearing first means the next call finds no destination, so it always resets and returns
		// true for garrison units.
		if (u.garrisonDuty())
		{
			u.setDestinationHex(null);
		}
		if (resetObseleteDestination(u))
		{
			Hex h = u.getOnHex();
			if(   	!u.onDefenceMission() 
				&&	h!=null 
				&&  !g.inAfrica(g.getHexIndex(h)))
			{
				double advantageRatio = g.militaryAdvantageRatioOverHex(u.getSide(), g.getHexIndex(u.getOnHex()));	
				// Three independent draws in turn. With land influence 5, the primary target is
				// chosen with 0.5 probability, otherwise the secondary with 0.10, otherwise the
				// tertiary with 0.05. An unset target falls through to the next draw; if none is
				// chosen the destination stays null.
				if (advantageRatio > 1.2)
				{			
					if (Math.random() < 0.4+0.02*(u.getLandInfluence()) && primaryTarget != -1)
					{
						u.setDestinationHex(g.getHex(primaryTarget));
					} else
					{
						if (Math.random() < 0.05+0.01*(u.getLandInfluence()) && secondaryTarget != -1)
						{
							u.setDestinationHex(g.getHex(secondaryTarget));
						} else
						{
							if (Math.random() < 0.05 && tertiaryTarget != -1)
							{
								u.setDestinationHex(g.getHex(tertiaryTarget));
							}
						}
					}
				}
			}
		}
	}

}
