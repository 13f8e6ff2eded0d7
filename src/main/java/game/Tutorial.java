/*
 * Tracks which of up to 50 tutorial messages have been dismissed, along with an on/off flag and a
 * showing counter. Message text comes from the global message table.
 */
package game;

import java.io.Serializable;

public class Tutorial implements Serializable {   

   private static final long serialVersionUID = 86L;
   
   public int showing = 0;
   boolean isActive = false;
   /**
    * Indexed by message number. Numbers outside 0 to 49 throw ArrayIndexOutOfBoundsException in
    * alreadyShown and deactiveTutorialMessage.
    */
   boolean shownMessages[] = new boolean[50];
   //------------------------------------------
   public String getMessage(int i) {
      return Global.getMessage(i);
   }
   //------------------------------------------
   public void reset() {
      // Clears only the dismissals and leaves isActive and showing as they are.
      for(int i=0;i<shownMessages.length;i++) {
         shownMessages[i] = false;
      }
   }
   //------------------------------------------
   public void setActive(boolean b) {
      isActive = b;
   }
   //------------------------------------------
   public boolean isActive() {
      return isActive;
   }
   //------------------------------------------
   public boolean alreadyShown(int msg) {
      return shownMessages[msg];
   }
   //------------------------------------------
   public void deactiveTutorialMessage(int msg) {
      shownMessages[msg] = true;
   }
}
//--------------------------------------------------------
//end class Tutorial
//-------------------
