/*
 * Records one country's tech advance, with the new level, its area and its technology, and turns
 * it into a translated announcement.
 */
package game;

import java.io.Serializable;

/**
Keeps track of a country's most recent tech adavance.
*/

public class TechAdvance implements Serializable {

	private static final long serialVersionUID = 79;
	
	Country country;
	int level;
	ResearchArea researchArea;
	Technology technology;

	public TechAdvance(Country c, int l, ResearchArea r, Technology t)
	{
		country = c;
		level = l;
		researchArea = r;
		technology = t;
	}

	public Country getCountry()
	{
		return country;
	}

	public int getLevel()
	{
		return level;
	}

	public ResearchArea getResearchArea()
	{
		return researchArea;
	}

	public Technology getTechnology()
	{
		return technology;
	}

	/**
	 * A level of -1 selects message 139 with the country and tech names. Any other level selects
	 * message 140 and adds the level as text.
	 */
	public String advanceString()
	{	
		String ret;
		ret = getCountry().getName();
		if (level != -1)
		{
			ret = Global.createLanguageMessage(140, new String[] {ret,
				getTechnology().getTranslationName(), getLevel()+""});
		} else {
			ret = Global.createLanguageMessage(139, new String[] {ret,
				getTechnology().getTranslationName()});
		}
			return ret;
	}

}
