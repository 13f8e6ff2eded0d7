/*
 * Holds a country's fifteen technologies, grouped three at a time into five research areas, and
 * drives their progress each turn. The constructor fills techs and then hands consecutive triples
 * of it to the areas, so the areas and techs share the same Technology objects. Players change
 * area focus and buy or sell labs through doAction, which also mirrors the action to the opponent
 * in a TCP/IP game. endTurn draws or receives fifteen rolls and feeds three to each area. It then
 * raises the levels of a country led by another country toward that leader's levels.
 */
package game;

import game.p_resource.PResource;
import game.unit.Unit;

import java.io.Serializable;

/**
A country's collection of research areas.
*/

public class Research implements Serializable {

	private static final long serialVersionUID = 74;
	
	/**
	 * Owning country; used for paying and receiving PP, for the game clock in the lab price and
	 * for network messages.
	 */
	Country country;

	/**
	 * Five areas, built by the constructor. Area k holds techs[3k] to techs[3k+2].
	 */
	ResearchArea[] researchArea = new ResearchArea[5];
	/**
	 * Fifteen technologies in a fixed order set by the constructor. Index i here is matched
	 * against index i of a unit's own tech levels and of the leading country's techs array, so the
	 * order must stay the same everywhere.
	 */
	Technology[] techs = new Technology[15];

	/**
	 * Base costs handed to each Technology at construction, one per tech in techs order.
	 */
	public static final int INFANTRY_ATTACK_COST = 30;
	public static final int INFANTRY_DEFENCE_COST = 35;
	public static final int ANTI_TANK_WEAPONS_COST = 35;
	public static final int BLITZ_COST = 30;
	public static final int ARMOR_COST = 30;
	public static final int TANK_COMBAT_COST = 25;
	public static final int DOG_FIGHT_COST = 25;
	public static final int GROUND_SUPPORT_COST = 20;
	public static final int BOMBING_COST = 20;
	public static final int SURFACE_COMBAT_COST = 25;
	public static final int ASW_COST = 20;
	public static final int SUBMARINE_COST = 15;
	public static final int INDUSTRY_COST = 35;
	public static final int ORGANISATION_COST = 55;
	public static final int RADAR_COST = 25;

	/**
	 * Focus changes still available; each focus action in doAction uses one, and no lower bound is
	 * enforced here.
	 */
	int focusChangesLeft = 2;

	public Research(Country owner, 
		int artilleryLevel, int fixedDefencesLevel, int antiTankGunsLevel,
		int blitzkriegLevel, int armourLevel, int tankDestroyersLevel,
		int dogFightLevel, int closeAirSupportLevel, int strategicOperationsLevel,
		int surfaceShipsLevel, int aswLevel, int submarinesLevel,
		int industryLevel, int organisationLevel, int radarLevel
		)
	{	
		country = owner;
		// Tech i takes its translation name from attribute index 6*i (0, 6, ..., 84), so adding or
		// reordering techs shifts these indices too.
		techs[0] = new Technology(owner, "Artillery", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(0), INFANTRY_ATTACK_COST, artilleryLevel);
		techs[1] = new Technology(owner, "Fixed_Defences", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(6), INFANTRY_DEFENCE_COST, fixedDefencesLevel);
		techs[2] = new Technology(owner, "Anti_Tank_Guns", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(12), ANTI_TANK_WEAPONS_COST, antiTankGunsLevel);
		techs[3] = new Technology(owner, "Blitzkrieg", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(18), BLITZ_COST, blitzkriegLevel);
		techs[4] = new Technology(owner, "Armour", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(24), ARMOR_COST, armourLevel);
		techs[5] = new Technology(owner, "Tank_Destroyers", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(30), TANK_COMBAT_COST, tankDestroyersLevel);
		techs[6] = new Technology(owner, "Dog_Fight", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(36), DOG_FIGHT_COST, dogFightLevel);
		techs[7] = new Technology(owner, "Close_Air_Support", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(42), GROUND_SUPPORT_COST, closeAirSupportLevel);
		techs[8] = new Technology(owner, "Strategic_Operations", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(48), BOMBING_COST, strategicOperationsLevel);
		techs[9] = new Technology(owner, "Surface_Ships", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(54), SURFACE_COMBAT_COST, surfaceShipsLevel);
		techs[10] = new Technology(owner, "ASW", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(60), ASW_COST, aswLevel);
		techs[11] = new Technology(owner, "Submarines", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(66), SUBMARINE_COST, submarinesLevel);
		techs[12] = new Technology(owner, "Industry", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(72), INDUSTRY_COST, industryLevel);
		techs[13] = new Technology(owner, "Organisation", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(78), ORGANISATION_COST, organisationLevel);
		techs[14] = new Technology(owner, "Radar", Global.TECHNOLOGY_ATTRIBUTES.getTranslationName(84), RADAR_COST, radarLevel);

		// The areas receive references, not copies, so a level set through techs is the level the
		// area progresses.
		Technology[] tempTechs = new Technology[3];
		tempTechs[0] = techs[0];
		tempTechs[1] = techs[1];
		tempTechs[2] = techs[2];
		researchArea[0] = new ResearchArea(this, tempTechs, Global.getMessage(390), "infantry");

		Technology[] tempTechs2 = new Technology[3];
		tempTechs2[0] = techs[3];
		tempTechs2[1] = techs[4];
		tempTechs2[2] = techs[5];
		researchArea[1] = new ResearchArea(this, tempTechs2, Global.getMessage(391), "armour");

		Technology[] tempTechs3 = new Technology[3];
		tempTechs3[0] = techs[6];
		tempTechs3[1] = techs[7];
		tempTechs3[2] = techs[8];
		researchArea[2] = new ResearchArea(this, tempTechs3, Global.getMessage(392), "air");

		Technology[] tempTechs4 = new Technology[3];
		tempTechs4[0] = techs[9];
		tempTechs4[1] = techs[10];
		tempTechs4[2] = techs[11];
		researchArea[3] = new ResearchArea(this, tempTechs4, Global.getMessage(393), "navy");

		Technology[] tempTechs5 = new Technology[3];
		tempTechs5[0] = techs[12];
		tempTechs5[1] = techs[13];
		tempTechs5[2] = techs[14];
		researchArea[4] = new ResearchArea(this, tempTechs5, Global.getMessage(394), "general");

	}

	/**
	 * Matches by identity, not by name. It returns null when t is not one of this country's
	 * Technology objects, for example the same-named tech of another country.
	 */
	public ResearchArea getResearchArea(Technology t)
	{
		for(int i = 0; i < researchArea.length; i++)
		{
			for(int j = 0; j < researchArea[i].tech.length; j++)
			{
				if(researchArea[i].tech[j] == t)
				{
					return researchArea[i];
				}
			}
		}
		return null;
	}

	/**
	 * No bounds check; i must be 0 to 4.
	 */
	public ResearchArea getResearchArea(int i)
	{
		return researchArea[i];
	}

	/**
	 * Returns the internal array, so changes to its slots affect this object.
	 */
	public ResearchArea[] getResearchAreas()
	{
		return researchArea;
	}

	/**
	 * Parameter order matches techs index order, three per area.
	 */
	public void setTechLevels(int artilleryLevel, int fixedDefencesLevel, int antiTankGunsLevel,
		int blitzkriegLevel, int armourLevel, int tankDestroyersLevel,
		int dogFightLevel, int closeAirSupportLevel, int strategicOperationsLevel,
		int surfaceShipsLevel, int aswLevel, int submarinesLevel, int industryLevel,
		int organisationLevel, int radarLevel)
	{
		techs[0].setLevel(artilleryLevel);
		techs[1].setLevel(fixedDefencesLevel);
		techs[2].setLevel(antiTankGunsLevel);

		techs[3].setLevel(blitzkriegLevel);
		techs[4].setLevel(armourLevel);
		techs[5].setLevel(tankDestroyersLevel);

		techs[6].setLevel(dogFightLevel);
		techs[7].setLevel(closeAirSupportLevel);
		techs[8].setLevel(strategicOperationsLevel);
		
		techs[9].setLevel(surfaceShipsLevel);
		techs[10].setLevel(aswLevel);
		techs[11].setLevel(submarinesLevel);
		
		techs[12].setLevel(industryLevel);
		techs[13].setLevel(organisationLevel);
		techs[14].setLevel(radarLevel);
	}

	public Technology[] getTechs()
	{
		return techs;
	}

	public int getfocusChangesLeft()
	{
		return focusChangesLeft;
	}

	public void incFocusChangesLeft()
	{
		focusChangesLeft++;
	}
	
	public void decFocusChangesLeft()
	{
		focusChangesLeft--;
	}

	/**
	 * Price is max(start, start + labs*increase - monthsPassed). It rises with each lab owned and
	 * falls with game time, never below the start price. Example with start 10 and increase 5:
	 * with 4 labs after 12 months, 10+20-12 = 18; after 30 months, 10+20-30 = 0, so the price is
	 * 10.
	 */
	public int currentLabPrice()
	{
		return Math.max(Global.LAB_BUY_START_PRICE, Global.LAB_BUY_START_PRICE+getNumLabs()*Global.LAB_BUY_PRICE_INCREASE-country.getGame().monthsPassed(country.getGame().getCalendar()));
	}

	/**
	 * Lab total across all five areas; feeds the lab price.
	 */
	public int getNumLabs()
	{
		int labs = 0;
		for(int i = 0; i < researchArea.length; i++)
		{	labs += researchArea[i].getLabs();
		}
		return labs;
	}

	/**
	Tech is zero-indexed
	*/
	
	public double getProgress(int tech)
	{
		return techs[tech].getLevelProgress();
	}

	public int getLevel(int tech)
	{
		return techs[tech].getLevel();
	}

	public int getMaxLevel(int tech)
	{
		return techs[tech].getMaxLevel();
	}

	/**
	 * Total over all fifteen techs of each one's bonus for this resource and column.
	 */
	public int getPResourceTechBonus(PResource pr, int column)
	{
		int bonus = 0;
		for(int i = 0; i < techs.length; i++)
		{
			bonus += techs[i].getPResourceTechBonus(pr, column);
		}
		return bonus;
	}

	public int getIndustryTechBonus()
	{	
		int bonus = 0;
		for(int i = 0; i < techs.length; i++)
		{
			bonus += techs[i].getIndustryTechBonus();
		}
		return bonus;
	}

	/**
	 * Finds ra by identity. If ra is not one of these areas, index stays 0 and the action applies
	 * to the first area.
	 */
	public void doAction(int action, ResearchArea ra, boolean forFree, boolean hereFirst)
	{	int index = 0;
		for(int i = 0; i < researchArea.length; i++)
		{	if (researchArea[i]==ra) {index = i;}
		}
		doAction(action, index, forFree, hereFirst);
	}

	/**
	 * Action codes: 0 to 3 set focus to action-1 (0 clears the focus, 1 to 3 pick tech 0 to 2) and
	 * use a focus change. 10 buys a lab and 20 sells one. Any other code changes nothing but still
	 * reaches the hereFirst block.
	 */
	public void doAction(int action, int researchAre, boolean forFree, boolean hereFirst)
	{
		ResearchArea ra = researchArea[researchAre];
		
		switch(action)
		{
		case 0:
			ra.setFocus(-1);
			decFocusChangesLeft();
			break;
		case 1:
			ra.setFocus(0);
			decFocusChangesLeft();
			break;
		case 2:
			ra.setFocus(1);
			decFocusChangesLeft();
			break;
		case 3:
			ra.setFocus(2);
			decFocusChangesLeft();
			break;
		case 10:
			// The price is read before the lab is added, so the buyer pays the price for the
			// current count.
			country.payPP(currentLabPrice());
			ra.changeLabs(1);
			break;
		case 20:
			// The refund is a percentage of the current price, with the lab still counted. Integer
			// division truncates, e.g. a price of 18 at factor 50 refunds 9.
			country.addPP(currentLabPrice()*Global.LAB_SELL_FACTOR/100);
			ra.changeLabs(-1);
			break;
		}
		// Only a call with hereFirst true refreshes the PP display and, in a TCP/IP game, sends "z
		// action country area forFree" with forFree as 0 or 1. A call with false does neither.
		if (hereFirst)
		{	
			Game game = country.getGame();
			game.getWarWindow().showPP(false);
			// 3000: multiplayer game mode
			if (game.getGameMode() == Global.TCPIP_GAME) {
				int forFre = 0;
				if (forFree) {forFre = 1;}
				game.sendDataToOpponent("z "+action+" "+country.getCountryIndex()+" "+researchAre+" "+forFre);
			}
		}
	}

	public Country getCountry()
	{
		return country;
	}

	/**
	 * Sum over all techs of the most upgrades each could give unit u.
	 */
	public int getMaxUpgrades(Unit u)
	{
		int upgrades = 0;
		for (int i = 0; i<techs.length; i++)
		{
			upgrades += techs[i].getMaxUpgrades(u);
		}
		return upgrades;
	}

	/**
	This is the number of upgrades the unit itself holds, from its own tech levels
	*/
	
	public int getUpgradesHeld(Unit u)
	{
		int upgrades = 0;
		for (int i = 0; i<techs.length; i++)
		{	
			// Uses the level stored on the unit itself for tech i, not the country's current
			// level.
			upgrades += techs[i].getUpgradesHeld(u, u.getTechLevels().getTechLevel(i));
		}
		return upgrades;
	}

	/**
	This is how many upgrades the unit's country's current tech levels give it.
	*/
	
	public int getCountryUpgradesHeld(Unit u)
	{
		int upgrades = 0;
		for (int i = 0; i<techs.length; i++)
		{	
			// Uses the current levels of the unit's own country's research, which need not be this
			// object.
			upgrades += techs[i].getUpgradesHeld(u, u.getCountry().getResearch().getTechs()[i].getLevel());
		}
		return upgrades;
	}

	/**
	Minor technologies automatically rise to two levels below their
	major allie.
	*/
	
	public void minorTechPiggyback()
	{	Country countryInCharge = country.getGame().countryInCharge(country);

		// Runs only when another country is in charge. Each tech is raised to the leader's level
		// minus 2 if it is lower, and never lowered. Example: leader at 5, own at 2, becomes 3;
		// own at 4 stays 4.
		if (country!=countryInCharge)
		{	Technology[] t = countryInCharge.getResearch().getTechs();		

			for (int i = 0; i<techs.length; i++)
			{	if (techs[i].getLevel() < t[i].getLevel()-2) {techs[i].setLevel(t[i].getLevel()-2);}
			}
		}
	}

	/**
	If the first roll parameter is -1, then random ones are generated, otherwise the rolls
	specified are taken.
	*/
	
	public void endTurn(Game g, int presetRoll1, int presetRoll2, int presetRoll3,
		int presetRoll4, int presetRoll5, int presetRoll6,
		int presetRoll7, int presetRoll8, int presetRoll9,
		int presetRoll10, int presetRoll11, int presetRoll12,
		int presetRoll13, int presetRoll14, int presetRoll15)
	{	
		// Upper bound passed to XRandAndCalc.rand for every roll.
		int maxRnd = 30;
	
		int roll1, roll2, roll3;
		int roll4, roll5, roll6;
		int roll7, roll8, roll9;
		int roll10, roll11, roll12;		
		int roll13, roll14, roll15;
		// Only the first preset is checked. Otherwise all fifteen rolls are drawn here, and in a
		// TCP/IP game they are sent as "h country r1 ... r15" so the other side can replay the
		// same rolls as presets.
		if (presetRoll1!=-1)
		{	roll1 = presetRoll1;
			roll2 = presetRoll2;
			roll3 = presetRoll3;
			roll4 = presetRoll4;
			roll5 = presetRoll5;
			roll6 = presetRoll6;
			roll7 = presetRoll7;
			roll8 = presetRoll8;
			roll9 = presetRoll9;
			roll10 = presetRoll10;
			roll11 = presetRoll11;
			roll12 = presetRoll12;
			roll13 = presetRoll13;
			roll14 = presetRoll14;
			roll15 = presetRoll15;
		} else
		{	

			roll1 = XRandAndCalc.rand(maxRnd);
			roll2 = XRandAndCalc.rand(maxRnd);
			roll3 = XRandAndCalc.rand(maxRnd);
			roll4 = XRandAndCalc.rand(maxRnd);
			roll5 = XRandAndCalc.rand(maxRnd);
			roll6 = XRandAndCalc.rand(maxRnd);
			roll7 = XRandAndCalc.rand(maxRnd);
			roll8 = XRandAndCalc.rand(maxRnd);
			roll9 = XRandAndCalc.rand(maxRnd);
			roll10 = XRandAndCalc.rand(maxRnd);
			roll11 = XRandAndCalc.rand(maxRnd);
			roll12 = XRandAndCalc.rand(maxRnd);
			roll13 = XRandAndCalc.rand(maxRnd);
			roll14 = XRandAndCalc.rand(maxRnd);
			roll15 = XRandAndCalc.rand(maxRnd);
			if (g.getGameMode() == Global.TCPIP_GAME)
			{	g.sendDataToOpponent("h "+country.getCountryIndex()+
													 " "+roll1+
													 " "+roll2+
													 " "+roll3+
													 " "+roll4+
													 " "+roll5+
													 " "+roll6+
													 " "+roll7+
													 " "+roll8+
													 " "+roll9+
													 " "+roll10+
													 " "+roll11+
													 " "+roll12+
													 " "+roll13+
													 " "+roll14+
													 " "+roll15+""
											);
			}
		}

		// Rolls go three per area in techs order, so roll n drives techs[n-1].
		researchArea[0].progress(g, roll1, roll2, roll3);
		researchArea[1].progress(g, roll4, roll5, roll6);
		researchArea[2].progress(g, roll7, roll8, roll9);
		researchArea[3].progress(g, roll10, roll11, roll12);
		researchArea[4].progress(g, roll13, roll14, roll15);
		
		// Applied after progress, so no level ends the turn below the leader's level minus 2.
		minorTechPiggyback();
	}

}
