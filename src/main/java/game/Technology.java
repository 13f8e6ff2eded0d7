/*
 * Models one technology researched by a country as a running point total in which each level costs
 * cost points, so the level is progress divided by cost. The level cap and every bonus come from
 * rows of the shared Global.TECHNOLOGY_ATTRIBUTES table whose ID name starts with this
 * technology's name and whose data column 1 is 1. progress() advances the total from a roll and an
 * effort, stops at each level boundary and queues TechAdvance notices on the war window. The bonus
 * methods sum table columns over rows up to a level that flag a given unit or resource class.
 */
package game;

import game.p_resource.PResource;
import game.unit.Unit;

import java.io.Serializable;

public class Technology implements Serializable {

   private static final long serialVersionUID = 81L;

   Country country;

   private final String name;
   private final String translationName;
   int cost;
   double progress;
   int maxLevel;


   public Technology(Country country, String techName, String techTranslationName, int techCost, int startLevel) {

      this.country = country;
      name = techName;
      translationName = techTranslationName.replaceAll("_", " ");     // Replace underscores with spaces for translations without spaces
      cost = techCost;
      // determineMaxLevel must run before setLevel, because setLevel clamps to maxLevel, which is
      // still 0 until then and would turn any start level into 0.
      determineMaxLevel();
      setLevel(startLevel);
   }
//-------------------------------------------
public String getTranslationName() { return translationName; }
//-------------------------------------------
//	end of getTranslationName()
//-------------------------------------------
public int getCost() { return cost; }
//-------------------------------------------
//	end of getCost()
//-------------------------------------------
   public void setLevel(int level) {
      // The clamp applies only from above. For example, cost 100, level 5 and maxLevel 3 give
      // progress 300.
      int realLevel = Math.min(level, maxLevel);
      progress = cost * realLevel;
   }
   //-------------------------------------------
   public Country getCountry() {
      return country;
   }
   //-------------------------------------------
   public int getLevel() {
      // The cast applies to progress alone, so the fraction is dropped before the integer
      // division. For example, progress 250.7 with cost 100 gives 250 / 100 = 2.
      return (int)progress / cost;
   }
   //--------------------------------------------
   public int getLevelProgress() {
      // Returns the whole accumulated total across all levels, not the progress within the current
      // level, with the fraction truncated.
      return (int)progress;
   }
   //--------------------------------------------
   public int getMaxLevel() {
      return maxLevel;
   }
   //-------------------------------------------
//	end of getMaxLevel()
//-------------------------------------------
   private void determineMaxLevel() {
      // Counts rows whose first row name starts with this technology's name, as a prefix match,
      // and that carry the level flag. The count becomes the cap that setLevel and progress
      // respect.
      int numLev = 0;
      TechnologyAttributes ta = Global.TECHNOLOGY_ATTRIBUTES;
      for (int i = 0; i < ta.numRows; i++) {
         String rowName = ta.getRowName(0, i);
         if (rowName.startsWith(name)
              && ta.getValue(1, i) == 1) {  // Only add a level if it has isLevel==1
            numLev++;
         }
      }
      maxLevel = numLev;
   }
//-------------------------------------------
//	end of determineMaxLevel()
//-------------------------------------------
public void progress(Game g, int roll, double effort) {
   double preProgress = progress;         // Remember progress before update
   int preLevel = getLevel();             // Remember level before update
   
   if (preLevel < getMaxLevel()) {        // If below max level
      // The increment depends on the game's random-research setting, the roll and the effort; see
      // progressIncrease.
      progress += progressIncrease(roll, effort);
      
      if (getLevel() > preLevel) {        // Level achieved
         // Snaps to exactly the start of the next level, so any overflow is discarded and at most
         // one level is gained per call. For example, cost 100 and progress 90 plus 40 gives 130,
         // which is reset to 100. Because preLevel is below maxLevel, the result never exceeds the
         // cap.
         progress = (preLevel + 1) * cost;
         
         // Notices are queued only when it is not the player's side's turn, or in hotseat or PBEM
         // games.
         if(g.whosTurn() != g.playerSide() || g.getGameMode() == Global.HOTSEAT_GAME
                 || g.getGameMode() == Global.PBEM_GAME) {
            // A level gain passes the new level to TechAdvance.
            g.getWarWindow().getTechAdvancesVector().add(
                             new TechAdvance(country,getLevel(),country.getResearch().getResearchArea(this),this));
         }
      }	
      
      else if(progress - preProgress > getCost() / 5) {          // Large enough progress update to show
         // Reached only when the step exceeds a fifth of cost, using integer division. With cost
         // 100 more than 20 points are needed, and with cost 7 more than 1.
         if(g.whosTurn() != g.playerSide() || g.getGameMode() == Global.HOTSEAT_GAME
                 || g.getGameMode() == Global.PBEM_GAME) {
            // A partial advance is reported with level -1 instead of a level number.
            g.getWarWindow().getTechAdvancesVector().add(
                             new TechAdvance(country,-1,country.getResearch().getResearchArea(this),this));
         }
      }
   }
}  // end of progress()
//----------------------------------------------
private double progressIncrease(int roll, double effort) {
   double val = 0.0;
   
   // With random research off the roll is ignored, so progress is twice the effort on every call.
   if (!country.getGame().getGameState().getRandomResearch()) { // Optimistic way
      val = 2.0 * effort;
   }
   
   else {                                // Custom way
      // Rolls up to 26 give 1x effort, 27 to 29 give 8x, and anything higher gives 15x. For
      // example, effort 3 with roll 28 adds 24.
      if (roll <= 26)            val = effort;
      else if (roll <= 29)       val = 8.0 * effort;
      else                    val = 15.0 * effort;
   }
   
   return val;
}
//----------------------------------------------
   public int getMaxUpgrades(Unit u) {
      TechnologyAttributes ta = Global.TECHNOLOGY_ATTRIBUTES;
      int upgrades = 0;
      int unitIndex = -1; 
      // Finds the data column whose name equals the unit's class name. If none matches, unitIndex
      // stays -1 and the method returns 0.
      for(int i=0;i<ta.numColumns();i++){
         if(ta.getColumnName(i).compareTo(u.getClassName()) == 0) {
            unitIndex = i;
            break;
         }
      }
      if(unitIndex != -1){
         for(int i=0;i<ta.numRows(); i++){
            // Counts this technology's level rows flagged for the unit's class at every level,
            // regardless of the level currently reached.
            if(ta.getValue(1,i) == 1
                 && ta.getValue(unitIndex, i) == 1
                 && ta.getRowName(0, i).startsWith(name)) {
               upgrades++;
            }
         }
         return upgrades;
      } else {
         return upgrades;
      }
   }
   //-------------------------------------------
   public int getUpgradesHeld(Unit u, int level) {
      TechnologyAttributes ta = Global.TECHNOLOGY_ATTRIBUTES;
      int numUpgrades = 0;
      int unitIndex = -1; 
      for(int i=0;i<ta.numColumns();i++) {
         if(ta.getColumnName(i).compareTo(u.getClassName()) == 0) {
            unitIndex = i;
            break;
         }
      }
      if(unitIndex != -1) {
         for(int i=0;i<ta.numRows(); i++){
            // This is the same count as getMaxUpgrades, limited to rows whose level number in data
            // column 0 is at most the given level.
            if(ta.getValue(0,i) <= level
                 && ta.getValue(1,i) == 1
                 && ta.getValue(unitIndex, i) == 1
                 && ta.getRowName(0, i).startsWith(name)) {
               numUpgrades++;
            }
         }
         return numUpgrades;
      }
      else return numUpgrades;
   }
   //-------------------------------------------
   public int getNumLevels() {
      // Counts the same rows as determineMaxLevel, but rereads the table on each call instead of
      // using the cached maxLevel.
      TechnologyAttributes ta = Global.TECHNOLOGY_ATTRIBUTES;
      int levels = 0;
      for(int i=0;i<ta.numRows(); i++){
         if(ta.getValue(1, i) == 1
              && ta.getRowName(0, i).startsWith(name)) {
            levels++;
         }
      }
      return levels;
   }
   //-------------------------------------------
   public int getUnitTechBonus(Unit u, int column, int level) {
      TechnologyAttributes ta = Global.TECHNOLOGY_ATTRIBUTES;
      int bonus = 0;
      int unitIndex = -1; 
      for(int i=0;i<ta.numColumns();i++) {
         if(ta.getColumnName(i).compareTo(u.getClassName()) == 0) {
            unitIndex = i;
            break;
         }
      }
      if(unitIndex != -1) {
         for(int i=0;i<ta.numRows(); i++){
            // Every qualifying row up to the level adds to the total, so bonuses from earlier
            // levels accumulate. For example, rows for levels 1 and 2 with values 5 and 3 give 8
            // at level 2 and 5 at level 1.
            if(ta.getValue(0,i) <= level
                 && ta.getValue(1,i) == 1
                 && ta.getValue(unitIndex, i) == 1
                 && ta.getRowName(0, i).startsWith(name)) {
               bonus += ta.getValue(column,i);
            }
         }
         return bonus;
      }
      else return bonus;
   }
   //-------------------------------------------
   public int getLevelBonus(int column, int level) {
      TechnologyAttributes ta = Global.TECHNOLOGY_ATTRIBUTES;
      int bonus = 0;
      for(int i=0;i<ta.numRows(); i++){
         // Unlike the summing methods, this takes the first row at exactly this level and ignores
         // unit columns. When no row matches, the result is 0.
         if(ta.getValue(0,i) == level
              && ta.getValue(1,i) == 1
              && ta.getRowName(0, i).startsWith(name)) {
            return ta.getValue(column,i);
         }
      }
      return 0;
   }
   //-------------------------------------------
   public boolean hasLevelBonus(String className, int level) {
      boolean ret = false;
      TechnologyAttributes ta = Global.TECHNOLOGY_ATTRIBUTES;
      int unitIndex = -1; 
      for(int i=0;i<ta.numColumns();i++) {
         if(ta.getColumnName(i).compareTo(className) == 0) {
            unitIndex = i;
            break;
         }
      }
      if(unitIndex != -1) {
         for(int i=0;i<ta.numRows(); i++){
            // The loop does not stop at the first match. The result is true if any row at exactly
            // this level flags the class.
            if(ta.getValue(0,i) == level
                 && ta.getValue(1,i) == 1
                 && ta.getValue(unitIndex, i) == 1
                 && ta.getRowName(0, i).startsWith(name)){
               ret = true;
            }
         }
         return ret;
      }
      else return ret;
   }
   //-------------------------------------------
   public int getPResourceTechBonus(PResource pr, int column) {
      TechnologyAttributes ta = Global.TECHNOLOGY_ATTRIBUTES;
      int bonus = 0;
      int unitIndex = -1; 
      for(int i=0;i<ta.numColumns();i++) {
         if(ta.getColumnName(i).compareTo(pr.getClassName()) == 0) {
            unitIndex = i;
            break;
         }
      }
      if(unitIndex != -1) {
         for(int i=0;i<ta.numRows(); i++){
            // Uses this technology's own current level rather than a level argument.
            if(ta.getValue(0,i) <= getLevel()
                 && ta.getValue(1,i) == 1
                 && ta.getValue(unitIndex, i) == 1
                 && ta.getRowName(0, i).startsWith(name)) {
               bonus += ta.getValue(column,i);
            }
         }
         return bonus;
      }
      else return bonus;
   }
   //-------------------------------------------
   public int getIndustryTechBonus() {
      TechnologyAttributes ta = Global.TECHNOLOGY_ATTRIBUTES;
      int bonus = 0;
      for(int i=0;i<ta.numRows() ; i++){
         if(ta.getValue(0,i) <= getLevel()
              && ta.getValue(1,i) == 1
              && ta.getRowName(0, i).startsWith(name)) {
            // Sums data column 17 of every level row reached so far, with no class filter.
            bonus += ta.getValue(17,i);
         }
      }
      return bonus;
   }
//-------------------------------------------
}
//-------------------------------------------
//	end of class Technology
//-------------------
