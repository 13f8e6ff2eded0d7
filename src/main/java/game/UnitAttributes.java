package game;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

/**The attributes of each unit type are read from the script from this class.*/
public class UnitAttributes implements Serializable{
	private static final long serialVersionUID = 87L;
	
	//Constants
	/**The number of columns of the table.*/
	int numColumns = 27;
	/**The number of rows of the table.*/
	int numRows = 18;
	//Variables
	/**The table with the integer attributes, loaded from script.
	 *Elements are stored in a one-dimensional array.*/
	int[] attribute2 = new int[numColumns * numRows];
	/**The table with the attribute names.*/
	String[] columnName2;
	//Other objects
	private transient BufferedReader inFile;
	private transient StringTokenizer stringTokenizer;
	
	/**This consructor reads from the script.*/
	public UnitAttributes(){
		//Read the translated part of text
		readFromScript(true);
		//Read also the data
		readFromScript(false);
	}
	
	/**This method reads from script.
	 * @param textOrDataTrueMeansText The method will read the text part if true.*/
	private void readFromScript(boolean textOrDataTrueMeansText){
		// Any failure in this block, including a missing file, too few lines or a non-numeric
		// token after a number, ends the program through System.exit(2234).
		try {
			int i;
			boolean boolNumberFound;
			boolean boolMoreToken;
			String beginString;
			Vector<Integer> attribute = new Vector<Integer>(30, 10);
			Vector<String> columnName = new Vector<String>(10, 5);
			
			//Load data
			beginString = Global.getDataPath() + "unit";
			// Text comes from unit_<language>.txt and data from unit.txt. Both files go through
			// the same parser.
			if (textOrDataTrueMeansText){
				beginString += "_" + Global.getLanguageString();
			}
			beginString += ".txt";
			//Open the data file for input
			FileInputStream fis = new FileInputStream(beginString);
	        InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
			inFile = new BufferedReader(isr);
			//Cycle to read from data file
			for (i=0; i < (numRows +3); i++){
				boolNumberFound = false;
				// readLine returns null at end of file, which makes this constructor throw, so
				// each file needs at least numRows + 3 lines.
				stringTokenizer = new StringTokenizer(inFile.readLine());
				boolMoreToken = true;
				while (stringTokenizer.hasMoreTokens()){
					String token = "";
					token = stringTokenizer.nextToken();
					if (i <= 2){
						columnName.add(token);
					}
					// From the first token starting with a digit, every later token on the same
					// line is parsed as an int. A leading '-' alone does not start the numbers.
					if ( Character.isDigit(token.charAt(0)) ){
						boolNumberFound = true;
					}
					if ( boolNumberFound ){
						attribute.add(new Integer(Integer.parseInt(token)));
					}
					if (boolMoreToken){
						boolMoreToken = false;
					}
				}
			}
			inFile.close();
			// Each pass fills both vectors but keeps only one: the text pass keeps the names, the
			// data pass keeps the numbers.
			if (textOrDataTrueMeansText){
				columnName2 = new String[columnName.size()];
				// Convert Vector elements to string array
				for (i=0; i < columnName.size(); i++){
					columnName2[i] = columnName.get(i); 
				}
			}
			if (!textOrDataTrueMeansText){
				//Transfer to the integer table
				attribute2 = new int[attribute.size()];
				//Convert Vector elements to int array
				for (i = 0; i < attribute.size(); i++){
					attribute2[i] = attribute.get(i).intValue();
				}
			}
		} catch(Exception e){
			System.exit(2234);
		}
	}
	
	/**Method returns number of columns
	 * @return Number of columns*/
	public int numColumns(){
		return numColumns;
	}
	/**Method returns an integer value from the attribute table.
	 * @param column The column of the value.
	 * @param row The row of the value.
	 * @return Integer value.*/
	public int getValue(int column, int row){
		// Rows are stored one after another with numColumns values each: column 2, row 1 gives
		// index 2 + 27 = 29. Each data row must hold exactly 27 numbers.
		return attribute2[column + row * numColumns];
	}
	
	/**Method returns an String value from the attribute table.
	 * @param column The column of the value.
	 * @param row The row of the value.
	 * @return String value.*/
	private String getColumnName(int column, int row){
		// Each header line is taken as 28 tokens with the first one skipped: column 0, row 1 gives
		// 0 + 28 + 1 = 29.
		return columnName2[column + row * (numColumns +1)+1];
	}
	
	/**Method returns the class name of the unit.
	 * @param index The class number of the unit.
	 * @return The class name of the unit.*/
	public String getClassName(int index){
		return getColumnName(index, 0);
	}
	
	/**Method returns the traslation name of the unit.
	 * @param index The class number of the unit.
	 * @return The translation name of the unit.*/
	public String getTranslationName(int index){
		// With DEBUG_MESSAGES set to 1, every unit returns the placeholder.
		if (Global.SETTINGS_DATA.getVal("DEBUG_MESSAGES") == 1){
			return "x-x-x"; // Use this to discover which messages have not been translated
		} else {
			return getColumnName(index, 1);
		}
	    
	}
	
	/**Method returns name of the unit graphic for display.
	 * @param index The class number of the unit.
	 * @return The name of the icongraphic.*/
	public String getIcongraphic(int index){
		return getColumnName(index, 2);
	}
	
}
