/*
 * Keeps the game clock on its own thread. Every 50 ms it adds 50 to the lap time, and when that
 * estimate passes the next whole second it calls game.newSecond and recomputes the lap time from
 * the wall clock against syncTime, so sleep drift does not add up. lapTime and minutesAndSeconds
 * format millisecond counts, while resetClock and setSyncTime let the network code align both
 * sides to one start time.
 */
package game;

public class Clock extends XThread
{
	Game game;
	int count = 0;
	long syncTime;
	long timeMillis;
	private boolean newSecond = true;

	public Clock(Game game)
	{
		this.game = game;
	}

	/**
	 * Formats minutes, a colon, two-digit seconds, a dot and three-digit milliseconds. For
	 * example, 75043 ms gives "1:15.043" and 5007 ms gives "0:05.007".
	 */
	public String lapTime()
	{
		long tempSum = timeMillis;

		String stringTime = ""+(tempSum/60000);
		stringTime += ":";
		tempSum %= 60000;
		if (tempSum/1000<10)
			stringTime += "0";
		stringTime += tempSum/1000;
		stringTime += ".";
		tempSum %= 1000;
		if (tempSum<100)
			stringTime += "0";
		if (tempSum<10)
			stringTime += "0";
		stringTime += tempSum;
		if (stringTime.length()==6)
			stringTime += "00";
		else if (stringTime.length()==7)
			stringTime += "0";

		return stringTime;
	}

	/**
	 * Same as lapTime without the fraction; for example, 125000 ms gives "2:05".
	 */
	public String minutesAndSeconds(long milliseconds)
	{
		long tempSum = milliseconds;
		String stringTime = ""+(tempSum/60000);
		stringTime += ":";
		tempSum %= 60000;
		if (tempSum/1000<10)
			stringTime += "0";
		stringTime += tempSum/1000;

		return stringTime;
	}

	public boolean getNewSecond()
	{
		return newSecond;
	}

	public void setNewSecond(boolean newSecondTT)
	{
		newSecond = newSecondTT;
	}

	public long getLapTimeMillis()
	{
		return timeMillis;
	}

	public void setSyncTime(long time)
	{
		syncTime = time;
	}

	public long getSyncTime()
	{
		return syncTime;
	}

	public void resetClock()
	{
		count = 0;
		syncTime = System.currentTimeMillis();
	}

	public void run()
	{
		syncTime = System.currentTimeMillis();
		while (true)
		{
			delay(50);
			timeMillis += 50;
			// count holds the seconds already reported, so game.newSecond fires once per second
			// boundary.
			if ((timeMillis/1000)>count)
			{
				game.newSecond(System.currentTimeMillis());
				count++;
				timeMillis=System.currentTimeMillis()-syncTime;
			}
		}
	}
}
