/*
 * Loads name and integer pairs from settings.txt in the install path on construction and answers
 * lookups by exact name. Every set rewrites the whole file. On each line the first token is the
 * name and the second is the value; blank lines, lines whose first token starts with a comment
 * marker, and lines with a non-numeric value are skipped. Looking up or setting an unknown name
 * ends the program.
 */
package game;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
Holds the program's settings
*/

public class SettingsData implements Serializable {

private static final long serialVersionUID = 77;
	
	/**
	 * Filled once by the constructor in file order. saveSettings writes it back in that order, so
	 * skipped and comment lines are not kept on save.
	 */
	StringInt[] allData;
	Vector<StringInt> tempStore = new Vector<StringInt>(10,10);

	private FileReader fileReader;
    private BufferedReader inFile;
    private StringTokenizer stringTokenizer;
	public boolean saveError = false;
        
	public SettingsData()
	{
		try {
			fileReader = new 
	        FileReader(Global.getInstallPath()+"settings.txt");
	        inFile =
	        new BufferedReader(fileReader);
			String s;
	        // reading ends at the end of the file
	        while(true)
	        {
	          String line = inFile.readLine();
	          if (line == null)
	          { break;
	          }
	          stringTokenizer=
	          new StringTokenizer( line);
	          if (!stringTokenizer.hasMoreTokens())
	          { continue;
	          }
			  String name;
	          int num;
			  s = "";
			  s = stringTokenizer.nextToken();
	          // A line with a name but no second token makes nextToken throw, which the outer
	          // catch takes, so reading stops there and later lines are not loaded.
	          if(s.startsWith("/*")||s.startsWith("//")){continue;}
	          
	          name = s;
			  s = stringTokenizer.nextToken();
			  try { num = (Integer.parseInt(s)); }
			  catch (NumberFormatException nfe) { continue; }
	          tempStore.add( new StringInt(name, num));
	
	        } 
		} catch (Exception e){}
		finally { try { if (inFile != null) inFile.close(); } catch (Exception e){} }
		// If the file is missing or reading stops early, allData holds only the pairs read so far,
		// possibly none.
		allData = new StringInt[tempStore.size()];
		for (int i = 0; i < tempStore.size(); i++)
		{
			allData[i] = tempStore.get(i);
		}
	}

    /**
     * Linear search with an exact match; on duplicate names only the first is changed. An unknown
     * name exits with status 987; otherwise the file is rewritten at once.
     */
    public void setVal(String search, int val)
	{		
		int ret = -123456789;
		for (int i = 0; i < allData.length; i++)
		{
	    	if (allData[i].getString().compareTo(search) == 0)
			{
				allData[i].integer = val;
				ret = allData[i].getInteger();
				break;
			}
		}
		if (ret == -123456789)
		{ 
			System.exit(987);
		}
		saveSettings();
	}
	
	/**
	 * Returns the first exact match. An unknown name exits with status 98765.
	 */
	public int getVal(String search)	
	{
		int ret = -123456789;
		for (int i = 0; i < allData.length; i++)
		{
	    	if (allData[i].getString().compareTo(search) == 0)
			{
				ret = allData[i].getInteger();
				break;
			}
		}
		if (ret == -123456789)
		{ System.exit(98765);
		}
		return ret;
	}

	/**
	 * Overwrites the file with one "name value" line per entry. Any failure sets saveError, which
	 * nothing here clears.
	 */
	public void saveSettings()	
	{
		try {
			String path = Global.getInstallPath()+"settings.txt";
			FileWriter fw = new FileWriter(path, false);
			BufferedWriter bw = new BufferedWriter(fw);
			PrintWriter outFile = new PrintWriter(bw);
			for (int i = 0; i < allData.length; i++)
			{
				String s = allData[i].getString()+" ";
				s += allData[i].getInteger();
				outFile.print(s);
				outFile.println();
			}
			outFile.close();
		} catch (Exception ee){saveError = true;}
	}

}
