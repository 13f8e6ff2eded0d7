/*
 * Loads the terrain table from a language-specific file for names and a plain file for numbers,
 * scanning lines until an empty or missing one. Besides filling its arrays, each pass sets four
 * static efficiency factors from the rows named River and Entrenchment, scaling the stored
 * percentages by 0.01. The data pass runs last, so its factors are the ones kept.
 */
package game;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

public class TerrainPenalties implements Serializable { 
   
   private static final long serialVersionUID = 83L;
   
   /**
    * getValue indexes with column + row * 4, so each terrain row must carry exactly four numbers.
    */
   int numColumns = 4;
   int numRows;
   int[] attribute2;
   String[] terrainName2;
   String[] terrainTranslation2;
   
   static double RIVER_ATTACK_EFFICIENCY;
   static double RIVER_ARMOUR_EFFICIENCY;
   static double ENTRENCHMENT_ATTACK_EFFICIENCY;
   static double ENTRENCHMENT_ARMOUR_EFFICIENCY;
   
   private BufferedReader inFile;
   private StringTokenizer stringTokenizer;
   
   public TerrainPenalties() {
      readFromScript(true);
      readFromScript(false);
   }
   
   // Do not change names in column 0, program specific names for terrain names. Translated names go in column 1
   private void readFromScript(boolean textOrDataTrueMeansText) {
      try {
         Vector<Integer> attribute = new Vector<>(30, 10);
         Vector<String> terrainName = new Vector<>(10, 5);
         Vector<String> terrainTranslation = new Vector<>(10, 5);
         String ss = Global.getDataPath()+"terrain";
         if (textOrDataTrueMeansText) ss +=  "_"+Global.getLanguageString();
         ss +=  ".txt";
         FileInputStream fis = new FileInputStream(ss);
         InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
         inFile = new BufferedReader(isr);
         boolean rowNameStored = false, translationNameStored = false, numbersBegin = false;
         int riverRow = 0, entrenchmentRow = 0;
         int row = 0;
         while (true) {
            // The per-line flags reset here, so on every line the first token becomes a name and
            // the second a translation.
            rowNameStored = false;  translationNameStored = false;  numbersBegin = false;
            try { stringTokenizer = new StringTokenizer(inFile.readLine()); }
            catch (Exception e) { 
               numRows = row - 1;
               break;
            }
            if (!stringTokenizer.hasMoreTokens()) {
               numRows = row - 1;
               break;    // An empty line ends the table
            }
            while (stringTokenizer.hasMoreTokens()) {
               String s = "";
               s = stringTokenizer.nextToken();
               if (row > 0 && !rowNameStored) {   // First Column has terrain type description 
                  terrainName.add(new String(s));    										 
                  // Terrain rows are zero-based, hence row - 1. If either name is absent, its row
                  // stays 0 and the first terrain row supplies the factors.
                  if (s.compareTo("River") == 0) riverRow = row - 1;
                  else if (s.compareTo("Entrenchment") == 0) entrenchmentRow = row - 1;
                  rowNameStored = true;
               }	
               else if (row > 0 && !translationNameStored) {
                  terrainTranslation.add(new String(s));
                  translationNameStored = true;
               }
               // numbersBegin stays set for the rest of the line, so every later token must parse
               // as an integer or the load exits. A negative value starting with a minus sign is
               // parsed only if an earlier token on the line began with a digit.
               if (Character.isDigit(s.charAt(0))) numbersBegin = true;        // Terrain characteristics start here
               if (numbersBegin) attribute.add(Integer.parseInt(s));           // Add each token to the attribute list
            }   
            row++;
         }				
         inFile.close();
         // Values are stored as percentages. For example, a River attack value of 75 gives 0.75.
         RIVER_ATTACK_EFFICIENCY = .01 * attribute.get(0 + riverRow * numColumns);
         RIVER_ARMOUR_EFFICIENCY = .01 * attribute.get(1 + riverRow * numColumns);
         ENTRENCHMENT_ATTACK_EFFICIENCY = .01 * attribute.get(0 + entrenchmentRow * numColumns);
         ENTRENCHMENT_ARMOUR_EFFICIENCY = .01 * attribute.get(1 + entrenchmentRow * numColumns);
         
         if (!textOrDataTrueMeansText) {
            attribute2 = new int[attribute.size()];
            for (int i = 0; i < attribute.size(); i++) attribute2[i] = attribute.get(i);            
         }
         if (textOrDataTrueMeansText) {
            terrainName2 = new String[terrainName.size()];
            for (int i = 0; i < terrainName.size(); i++) terrainName2[i] = terrainName.get(i);
         }
         if (textOrDataTrueMeansText) {
            terrainTranslation2 = new String[terrainTranslation.size()];
            for (int i = 0; i < terrainTranslation.size(); i++) terrainTranslation2[i] = terrainTranslation.get(i);
         }
      }
      catch (Exception e) {
         // Any read or parse failure ends the program with exit status 7655.
         System.exit(7655);
      }
   }
   	
   public int numColumns() {     return numColumns;
   }
   public int numRows() {        return numRows;
   }
   public int getValue(int column, int row) {
	   return attribute2[column + row * numColumns];
   }												
   public String getTerrainName(int index) {  
      return terrainName2[index];
   }
   public String getTerrainTranslation(int index) {
      // With DEBUG_MESSAGES set to 1, every translation reads as a fixed marker string instead of
      // the table entry.
      if(Global.SETTINGS_DATA.getVal("DEBUG_MESSAGES") == 1) return "x-x-x";
      else return terrainTranslation2[index];
   }
   public static double getRiverAttackEfficiency() {
	   return RIVER_ATTACK_EFFICIENCY;
   }
   public static double getRiverArmourEfficiency() {
	   return RIVER_ARMOUR_EFFICIENCY;
   }
   public static double getEntrenchmentAttackEfficiency() {
	   return ENTRENCHMENT_ATTACK_EFFICIENCY;
   }
   public static double getEntrenchmentArmourEfficiency() {
	   return ENTRENCHMENT_ARMOUR_EFFICIENCY;
   }
}
//----------------------------------------------------
//end of class
//-----------
