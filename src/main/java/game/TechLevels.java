/*
 * Holds fifteen integer tech levels in a serializable array, filled by position through one setter
 * and read back by index.
 */
package game;

import java.io.Serializable;

public class TechLevels implements Serializable { 
   
   private static final long serialVersionUID = 80L;
   
   public int[] level = new int[15];
   
   /**
    * Each argument goes to the array slot with the same index, so levelN lands in level[N].
    */
   public void setTechLevels(int level0, int level1, int level2, int level3, int level4, int level5,
                             int level6, int level7, int level8, int level9, int level10, int level11,
                             int level12, int level13, int level14) {
      level[0] = level0;
      level[1] = level1;
      level[2] = level2;
      level[3] = level3;
      level[4] = level4;
      level[5] = level5;
      level[6] = level6;
      level[7] = level7;
      level[8] = level8;
      level[9] = level9;
      level[10] = level10;
      level[11] = level11;
      level[12] = level12;
      level[13] = level13;
      level[14] = level14;
   }
   
   /**
    * There is no range check, so a tech index outside 0 to 14 throws
    * ArrayIndexOutOfBoundsException.
    */
   public int getTechLevel(int tech) {
      return level[tech];
   }
}
//-------------------------------------------
//	end of class
//-------------------------------------------
