package game;

/**This class extends Thread and offers some methods*/
public class XThread extends Thread{

	/**This methods returns true or false depending on interrupts.
	 * @param millis Number of milliseconds to delay.
	 * @return False if thread should be interrupted.*/
	public static boolean boolDelay(long millis){
		// Thread.interrupted clears the flag, so a pending interrupt returns false without
		// sleeping and is not seen again.
		if (Thread.interrupted()){
			return false;
		}
		try{
			Thread.sleep(millis);
		} catch(InterruptedException e){
			// The flag is already cleared when this is thrown, so false is the caller's only
			// signal.
			return false;
		}
		return true;		
	}  

	/**This methods returns true or false depending on interrupts.
	 * @param millis Number of milliseconds to delay.
	 * @param nanos Number of nanoseconds to delay.
	 * @return False if thread should be interrupted.*/
	public static boolean boolDelay(long millis, int nanos){
		if (Thread.interrupted()){
			return false;
		}
		try{
			Thread.sleep(millis, nanos);
		} catch(InterruptedException e){
			return false;
		}
		return true;		
	}  

	/**This method slows down regardless of interrups.
	 * @param millis Number of milliseconds to delay.*/
	public static void delay(long millis){
		// An interrupt is swallowed here and the flag stays cleared, so the sleep just ends early.
		try{
			Thread.sleep(millis);
		} catch(InterruptedException e){
		}
	}

	/**This method slows down regardless of interrups.
	 * @param millis Number of milliseconds to delay.
	 * @param nanos Number of nanoseconds to delay.*/
	public static void delay(long millis, int nanos){
		try{
			Thread.sleep(millis, nanos);
		} catch(InterruptedException e){
		}
	}	
}
