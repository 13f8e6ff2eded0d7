/*
 * Keeps serializable casualty totals per arm, scaling each reported count by a fixed factor. For
 * example, incInfantryCas(2) adds 2*5036 = 10072 and incNavalCas(3) adds 15. The getters return
 * the running totals.
 */
package game;

import java.io.Serializable;

public class Casualties implements Serializable
{
	private static final long serialVersionUID = 66;

	int infantryCas, armourCas, airCas, navalCas;

	public void incInfantryCas(int cas) { infantryCas +=(5036*cas); }
	public void incArmourCas(int cas) { armourCas +=(52*cas); }
	public void incAirCas(int cas) { airCas +=(26*cas); }
	public void incNavalCas(int cas) { navalCas +=(5*cas); }

	public int getInfantryCas() { return infantryCas; }
	public int getArmourCas() { return armourCas; }
	public int getAirCas() { return airCas; }
	public int getNavalCas() { return navalCas; }
}
