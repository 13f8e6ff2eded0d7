package game;

import game.unit.Unit;

import java.io.Serializable;
import java.util.Vector;

/**
 * Carries units off the map between entryHex and exitHex for a set number of turns, for the
 * controlling side only.
 */
public class TransportationLoop implements Serializable { 

   private static final long serialVersionUID = 85L;

   int controllingSide;    // Axis or Allies
   int entryHex;           // Entry hex
   int exitHex;            // exit Hex
   int loopIndex;
   Vector<Unit> entryQueue;
   Vector<Unit> exitQueue;

   public TransportationLoop(int index) {
      controllingSide = 200;    // Each loop starts controlled by the Allies
      loopIndex = index;
      entryQueue = new Vector<>(10, 5);
      exitQueue = new Vector<>(10, 5);
   }
   /**
    * Units of a non-controlling side are ignored. Entry-queue units come out beside exitHex, and
    * exit-queue units beside entryHex.
    */
   public void enterLoop(Unit u, boolean entryHex) {
      // If side is the controlling side, enter the loop for a determined number of turns.
      if (u.getCountry().getSide() == controllingSide) {
         if (entryHex) {
            entryQueue.add(u);
         }
         else {
            exitQueue.add(u);
         }
         int turns = -1;
         // Loop 0 uses the Africa turn count and every other index uses the Suez count.
         if (loopIndex == 0) {
            turns = Global.AFRICA_LOOP_TURNS;
         }
         else {
            turns = Global.SUEZ_LOOP_TURNS;
         }
         u.setTurnsBeforeComplete(turns);
         Game g = u.getCountry().getGame();
         if(g.playerSide() == u.getCountry().getSide()) {  // Player sees info about the units entering loop
            g.requestShowInfoDialog(Global.createLanguageMessage(
                                    114, 
                                    new String[] {
                                    u.getTypeName(), 
                                    u.getCountry().getName(), 
                                    String.valueOf(turns)}));       
         }
         // Queued first, then removed from the map.
         u.removeFromMap();
      }
   }
   // Update loop manages the entry of new units into the loop, as well as removal of units upon finishing it.
   public void updateLoop(int side) {
      // Remove units from now conquered country from loop
      for(int i=0; i < entryQueue.size(); i++) {
         // The i-- after remove keeps the next unit from being skipped. Units of conquered
         // countries are dropped without placement.
         Unit u = entryQueue.get(i);
         if(u.getCountry().isConquered()) {
            entryQueue.remove(i);
            i--;
         }
         else if (u.getSide() == side) u.updateTurnsBeforeComplete();
      }
      for(int i=0; i < exitQueue.size(); i++) {
         Unit u = exitQueue.get(i);
         if(u.getCountry().isConquered()) {
            exitQueue.remove(i);
            i--;
         }
         else if (u.getSide() == side) u.updateTurnsBeforeComplete();
      }
      // Placement runs after the countdown, so a unit reaching 0 this call can leave at once.
      // Without a free water hex it stays queued and retries next update.
      for (int i = 0; i < entryQueue.size(); i++) {
         Unit u = entryQueue.get(i);
		 Game game = u.getCountry().getGame();
         if (u.getTurnsBeforeComplete() < 1) {
			   int tmp = game.getEmptyAdjacentWaterHex(exitHex, true);     // Check if there is room to place unit on other side
			   if (tmp != -1) {	                        // Yep, there is room
               u.getCountry().transportationLoopPlaceUnit(u, tmp);            
               entryQueue.remove(i);
               i--;
			   }
		   }
      }
      for(int i = 0; i < exitQueue.size(); i++) {
         Unit u = exitQueue.get(i);
         if (u.getTurnsBeforeComplete() < 1) {
		     int tmp = u.getCountry().getGame().getEmptyAdjacentWaterHex(entryHex, true);     // Check if there is room to place unit on other side
			   if (tmp != -1) {	                        // Yep, there is room
               u.getCountry().transportationLoopPlaceUnit(u, tmp);            
               exitQueue.remove(i);
               i--;
		     }
		   }	
      }
   }  // end of updateLoop()
   public void setEntryHex(int hex) {		// --------------------------- Loop navigation and controlling functions ---------------
	   entryHex = hex;
   }
   public void setExitHex(int hex) {		
	   exitHex = hex;
   }
   public int getEntryHex() {		
	   return entryHex;
   }
   public int getExitHex() {
	   return exitHex;
   }
   public int getOpposingHex(int first) {
	   if (first == entryHex) return exitHex;
	   else if (first == exitHex) return entryHex;
	   else {
		  // -1 means the hex is neither end of this loop.
		  return -1;
	   }
   }
   public int getControllingSide() {
	   return controllingSide;
   }
   public void setControllingSide(int side) {           // Controllling side may change...
	   controllingSide = side;
   }
}
// ---------------------------
// end class Transportation Loop
//------------------------------------
