/*
 * Pairs a text line with the colour it is drawn in; both are set in the constructor and only read
 * afterwards.
 */
package game;

import java.awt.Color;

public class ColorString
{
	String string;
	Color color;

	public ColorString(Color color, String string)
	{
		this.color = color;
		this.string = string;
	}

	public Color getColor()
	{
		return color;
	}

	public String getString()
	{
		return string;
	}
}
