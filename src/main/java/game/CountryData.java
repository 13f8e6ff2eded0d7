/*
 * Holds one country's serializable starting figures for production, manpower, oil, off-map
 * amounts, manpower capacity and industrial effort, plus its tech levels. The constructor sets
 * every value except the tech levels, which stay null until setTechLevels is called.
 */
package game;

import java.io.Serializable;

public class CountryData implements Serializable
{
	private static final long serialVersionUID = 68;

	String name;
	int countryIndex;
	int pp, manpower, oil;
	int offMapPP;
	int manpowerCapacity;
	int offMapOil;

	int industrialEffort1939;

	int[] techLevel;

	public CountryData(String name, int countryIndex, int startPP, int startManpower, int startOil,
		int offMapPP, int manpowerCapacity, int offMapOil,
		int industrialEffort)
	{
		this.name = name;
		this.countryIndex = countryIndex;
		pp = startPP;
		manpower = startManpower;
		oil = startOil;
		this.offMapPP = offMapPP;
		this.manpowerCapacity = manpowerCapacity;
		this.offMapOil = offMapOil;
		this.industrialEffort1939 = industrialEffort;
		}

	public String getName()
	{return name;}

	public int getCountryIndex()
	{return countryIndex;}

	public int getPP()
	{return pp;}

	public int getManpower() { return manpower; }

	public int getOil()
	{return oil;}

	public int getOffMapPP()
	{return offMapPP;}

	public int getManpowerCapacity()
	{return manpowerCapacity;}

	public int getOffMapOil()
	{return offMapOil;}

	public int getIndustrialEffort1939()
	{return industrialEffort1939;}

	/**
	 * Copies the array element by element, so later changes to the caller's array do not reach
	 * this object. A null argument throws NullPointerException.
	 */
	public void setTechLevels(int[] techLevels)
	{
		techLevel = new int[techLevels.length];
		for (int i=0; i<techLevel.length; i++)
			techLevel[i] = techLevels[i];
	}
}
