/*
 * Reads name and integer value pairs from general.txt once, in the constructor, and getVal looks a
 * value up by name. Exceptions while reading are swallowed, so a missing file leaves an empty
 * table, and any later getVal call then ends the process with exit code 999.
 */
package game;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The GeneralData object reads the general settings file at startup.
 */
public class GeneralData implements Serializable {

    private static final long serialVersionUID = 71L;

    /**
     * Filled at the end of the constructor from tempStore; getVal scans it in file order, so with
     * duplicate names the first entry wins.
     */
    StringInt[] allData;
    Vector<StringInt> tempStore = new Vector<StringInt>(10, 10);
    private FileReader fileReader;
    private BufferedReader inFile;
    private StringTokenizer stringTokenizer;

    public GeneralData() {
        try {
            fileReader = new FileReader(Global.getDataPath() + "general.txt");
            inFile = new BufferedReader(fileReader);
            int num;
            String name, s;
            do {
                String line = inFile.readLine();
                // A null line means end of file, which both skips the body and ends the do-while;
                // a blank line yields no tokens and is passed over.
                stringTokenizer = (line == null) ? null : new StringTokenizer(line);
                if (stringTokenizer != null && stringTokenizer.hasMoreTokens()) {
                    s = "";
                    s = stringTokenizer.nextToken();
                    // Only the first token is tested, so a comment marker must begin the first
                    // word; tokens after the value are ignored.
                    if (!s.startsWith("/*") && !s.startsWith("//")) {
                        name = s;
                        if (!stringTokenizer.hasMoreTokens()) {
                            System.err.println("general.txt: no value for setting " + name);
                            // In a do-while, continue jumps to the loop test, which is still true
                            // here, so reading goes on with the next line.
                            continue;
                        }
                        s = stringTokenizer.nextToken();
                        try {
                            num = Integer.parseInt(s);
                            tempStore.add(new StringInt(name, num));
                        } catch (NumberFormatException e) {
                            System.err.println("general.txt: non-numeric value for setting " + name + ": " + s);
                        }
                    }
                }
            } while (stringTokenizer != null);
        } catch (Exception e) {
        } finally {
            try {
                if (inFile != null) {
                    inFile.close();
                } else if (fileReader != null) {
                    fileReader.close();
                }
            } catch (Exception e) {
            }
        }
        // shift the data from the vector to the array:
        allData = new StringInt[tempStore.size()];
        for (int i = 0; i < tempStore.size(); i++) {
            allData[i] = tempStore.get(i);
        }
    }

    /**
     * Looks up a setting by name; exits the program if it is missing.
     *
     * @param search a <code>String</code> value
     * @return an <code>int</code> value
     */
    public int getVal(String search) {
        // Sentinel for not found; a setting whose stored value is exactly -123456789 is treated as
        // missing too.
        int ret = -123456789;
        for (int i = 0; i < allData.length; i++) {
            if (allData[i].getString().compareTo(search) == 0) {
                ret = allData[i].getInteger();
                break;
            }
        }

        if (ret == -123456789) {
            System.exit(999);
        }
        return ret;
    }

}
