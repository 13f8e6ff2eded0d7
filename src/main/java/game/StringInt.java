/*
 * Pairs a setting name with its integer value; SettingsData writes the value field directly.
 */
package game;

public class StringInt {
	String string;
	int integer;

	public StringInt(String n, int i)
	{
		string = n;
		integer = i;
	}

	public String getString()
	{
		return string;
	}

	public int getInteger()
	{
		return integer;
	}
}
