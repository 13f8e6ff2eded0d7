/*
 * Loads the shared technology table from two text files, a language-specific one for names and a
 * plain one for numbers, and exposes it as flat arrays addressed by column and row. The
 * constructor reads the text file first and the data file second. Each pass fills only its own
 * arrays.
 */
package game;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

public class  TechnologyAttributes implements Serializable { 
   
   private static final long serialVersionUID = 82L;
   
   /**
    * getValue addresses attribute as column + row * 50, so each data row must hold exactly 50
    * numbers. The loader reads exactly 90 rows after two header lines.
    */
   int numColumns = 50;
   int numRows = 90;

   int[] attribute;
   String[] columnName;      // Unit class names
   String[] rowName;         // Four name fields per row, ID name first
   
   private BufferedReader inFile;
   private StringTokenizer stringTokenizer;
   
   public TechnologyAttributes() {
      readFromScripts(true);
      readFromScripts(false);
   }
   
   public void readFromScripts(boolean textOrDataTrueMeansText) {
      try {
         Vector<Integer> tmpAttribute = new Vector<>(10, 5);
         Vector<String> tmpRowName = new Vector<>(10, 5);
         Vector<String> tmpColumnName = new Vector<>(10, 5);
         String ss = Global.getDataPath()+"technology";
         if (textOrDataTrueMeansText) ss += "_"+Global.getLanguageString();
         ss += ".txt";
         FileInputStream fis = new FileInputStream(ss);
         InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
         inFile = new BufferedReader(isr);
         for (int i = 0; i < numRows + 2; i++) {
            stringTokenizer = new StringTokenizer(inFile.readLine());
            while (stringTokenizer.hasMoreTokens()) {
               String s = "";
               s = stringTokenizer.nextToken();
               if (i == 0) continue;  // First row is skipped
               else if (i == 1) tmpColumnName.add(s);
               else if (tmpRowName.size() / 4 < i - 1) tmpRowName.add(s);
               else tmpAttribute.add(Integer.valueOf(s));  
            }    
         }         
         inFile.close();
         for (int j = 0; j < 4; j++) {
            // Dropping the four heading names makes columnName index i line up with data column i.
            tmpColumnName.remove(0);  // Remove first elements because they are the row headings
         }
         if (!textOrDataTrueMeansText) {
            attribute = new int[tmpAttribute.size()];
            for (int i = 0; i < tmpAttribute.size(); i++) attribute[i] = tmpAttribute.get(i);
         }
         if (textOrDataTrueMeansText) {
            rowName = new String[tmpRowName.size()];
            for (int i = 0; i < tmpRowName.size(); i++) rowName[i] = tmpRowName.get(i);
         }
         if (textOrDataTrueMeansText) {
            columnName = new String[tmpColumnName.size()];
            for (int i = 0; i < tmpColumnName.size(); i++) columnName[i] = tmpColumnName.get(i);
         }
      }
      catch (Exception e) {
         // Any read or parse failure ends the program with exit status 5678.
         System.exit(5678);
      }
   }
   	
   public int numColumns() {     return numColumns;
   }
   public int numRows() {        return numRows;
   }
   public int getValue(int column, int row) { 
	   return attribute[column + row * numColumns];
   }
   public String getColumnName(int index) {  
      return columnName[index];
   }
   public String getRowName(int column, int row) { 
      return rowName[column + row * 4];
   }
   public String getTranslationName(int row) { 
      if(Global.SETTINGS_DATA.getVal("DEBUG_MESSAGES") == 1) return "x-x-x";
      else return getRowName(1,row);
   }
}
