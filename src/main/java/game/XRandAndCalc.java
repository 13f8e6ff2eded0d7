package game;

/**The purpose of this class is to offer some extra randomizers and calculation methods.*/
public abstract class XRandAndCalc{
	
	/**This method converts minutes and seconds into milliseconds and returns the
	 * amount of milliseconds randomized.
     * @param minutes The minutes part of the time.
     * @param seconds The seconds part of the time.
     * @param milliseconds The milliseconds part of the time.
	 * @return The amount of milliseconds randomized.*/
	public static int randMillis(int minutes, int seconds, int milliseconds){
		return rand(millis(minutes, seconds, milliseconds));
	}
	
	/**This method returns random value from 1 up to and including max.
	 * @return Random integer value.*/
	public static int rand(int max){
		// The result is 1..max. A max of 1 always gives 1, and a max of 0 divides by zero.
		return (randZero(max -1) + 1);
	}
	
	/**This method returns random value from zero up to and including max.
	 * @return Random integer value.*/
	public static int randZero(int max){
		// The 0..999999 draw is folded with modulo, so results are evenly spread only when max + 1
		// divides 1,000,000.
		return (int)(1000000 * Math.random()) % (max + 1);
	}
	
	/**This method returns the total milliseconds for the minutes, seconds and milliseconds.
	 * @param minutes Minutes argument.
	 * @param seconds Seconds argument.
	 * @param milliseconds Milliseconds argument.
	 * @return Total time in milliseconds.*/
	public static int millis(int minutes, int seconds, int milliseconds){
		// 1 min, 30 s and 500 ms give 60000 + 30000 + 500 = 90500. Beyond about 35791 minutes the
		// int overflows.
		return (minutes * 60000) + (seconds * 1000) + milliseconds;
	}
	
	/**Method Returns a double rounded to one decimal.
	 * @param val Double value.
	 * @return Double rounded to one decimal.*/
	public static double doubleOneDecimal(double val){
		// 2.345 becomes round(23.45) = 23, giving 2.3. Halves round up, so 0.25 gives 0.3.
		return Math.round(val * 10) / (double)10;
	}
	
	/**This method reverses a number counted from max.
	 * @param max The maximum value from which to count.
	 * @param number The number to reverse.
	 * @return Reversed number, or -1 if number exceeds max.*/
	public static int reverse(int max, int number){
		// reverse(10, 3) is 7. A negative number gives a result above max.
		if (number > max) return -1;
		return max - number;
	}
}
