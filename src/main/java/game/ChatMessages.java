/*
 * Keeps the last five chat lines for a war window and expires them over time. insertMessage drops
 * the oldest line when five are held and records the insert time. The thread checks once a second,
 * and after 30 seconds without an insert or expiry it removes the oldest line and asks the window
 * to redraw, so idle lines disappear one per 30 seconds.
 */
package game;

import gui.WarWindow;

import java.util.Vector;

public class ChatMessages extends XThread
{
	long latestInsertTime = 0;
	WarWindow warWindow;
	Vector<ColorString> messages = new Vector<ColorString>(1,1);

	public ChatMessages(WarWindow warWindow)
	{
		this.warWindow = warWindow;
	}

	public Vector<ColorString> getMessages()
	{return messages;}

	public boolean isFull()
	{
		if (messages.size()<5)
			return false;
		else
			return true;
	}

	public synchronized void insertMessage(ColorString colorString)
	{
		if (isFull())
		{
			removeFirst();
			messages.add(colorString);
		}
		else
			messages.add(colorString);

		latestInsertTime = System.currentTimeMillis();
	}

	/**
	 * Shifts every element down one place and drops the last slot, which equals removing index 0.
	 * It returns false on an empty list so run can skip the redraw.
	 */
	private synchronized boolean removeFirst()
	{
		if (!isEmpty())
		{
			for (int i=0; i<messages.size()-1; i++)
			{
				messages.set(i, messages.get(i+1));
			}
			messages.remove(messages.size()-1);
			return true;
		}
		return false;
	}


	public boolean isEmpty()
	{
		if (messages.size() == 0)
			return true;
		else 
			return false;
	}

	public void run()
	{
		while (true)
		{
			delay(1000);
			if (System.currentTimeMillis()-latestInsertTime > 30000)
			{
				// Resetting the time here spaces further expiries 30 seconds apart. On the first
				// pass latestInsertTime is 0, so this fires at once and removes nothing from the
				// empty list.
				latestInsertTime = System.currentTimeMillis();
				if (removeFirst())
					warWindow.oneSlowFrame();
			}
		}
	}
}
