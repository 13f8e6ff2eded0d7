/*
 * Tracks the clock balance left for each side. Each newSecond call removes 1000 from the side to
 * move, and each addTime call adds the fixed per-turn amount. timeIsUp reports a side only once
 * its balance falls below zero, and noTimeLimit disables both ticking and expiry.
 */
package game;

import java.io.Serializable;

public class TimeSystem implements Serializable {

   private static final long serialVersionUID = 84L;

   private long axisTimeLeft;
   private long alliesTimeLeft;
   private final long timePerTurn;
   boolean noTimeLimit = false;

   public TimeSystem(boolean noTimeLimit, long axisTime, long alliesTime, long timePerTurn) {
      this.noTimeLimit = noTimeLimit;
      axisTimeLeft = axisTime;
      alliesTimeLeft = alliesTime;
      this.timePerTurn = timePerTurn;
   }
   //-------------------------------
   public boolean getNoTimeLimit()    {     return noTimeLimit; }
   //-------------------------------
   public void setNoTimeLimit(boolean noLimit) { noTimeLimit = noLimit; }
   //-------------------------------
//end function setNoTimeLimit()
//-------------------------------
   public long getAxisTimeLeft() {
      return axisTimeLeft;
   }
   //-------------------------------
   public long getAlliesTimeLeft() {
      return alliesTimeLeft;
   }
   //-------------------------------
   public long getTimePerTurn() {
      return timePerTurn;
   }
   //-------------------------------
   public void newSecond(boolean axisTurn) {
      if (!noTimeLimit) {
         if (axisTurn) {
            // Balances change only while a limit is active, so switching the limit off freezes
            // them.
            axisTimeLeft -= 1000;
         } else {
            alliesTimeLeft -= 1000;
         }
      }
   }
   //-------------------------------
   public boolean timeIsUp(int side) {
      // No time limit
      if (noTimeLimit) {
         return false;
      }
      // The test is strictly below zero, so a balance of exactly 0 still counts as time left. A
      // side other than AXIS or ALLIES gives false.
      if (side == Global.AXIS && axisTimeLeft < 0) {
         return true;
      } else if (side == Global.ALLIES && alliesTimeLeft < 0) {
         return true;
      }
      return false;
   }
   //-------------------------------
   public void addTime(boolean axis) {
      if (axis) {
         axisTimeLeft += timePerTurn;
      } else {
         alliesTimeLeft += timePerTurn;
      }
   }
   //-------------------------------
}
//-------------------------------
//End class TimeSystem
//	---------------------------------
