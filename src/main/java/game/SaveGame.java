/*
 * Bundles the game state, countries, hexes, calendar and time system into one Serializable object.
 * The constructor stores the references passed in, and each getter returns its field as stored.
 */
package game;

import game.hex.Hex;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
This is the part of the game that is saved off and down on disk
*/

public class SaveGame implements Serializable {

	private static final long serialVersionUID = 76;
	
	GameState gameState;
	Country[] country;
	Hex[] hex;
	GregorianCalendar calendar;
	TimeSystem timeSystem;

	public SaveGame(GameState s, Country[] c, 
		Hex[] h, GregorianCalendar gr, TimeSystem t)
	{
		gameState = s;
		country = c;
		hex = h;
		calendar = gr;
		timeSystem = t;
	}

	public GameState getGameState()
	{
		return gameState;
	}

	public Country[] getCountry()
	{
		return country;
	}

	public Hex[] getHex()
	{
		return hex;
	}

	public GregorianCalendar getGregorianCalendar()
	{
		return calendar;
	}

	public TimeSystem getTimeSystem()
	{
		return timeSystem;
	}

}
