package game;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Messages is for the textual info of an index (of the message file) to get a translatable message,
 * on the other hand, LeadersData is for the leader data of each row (of the leader files).
 */
public class LeadersData implements Serializable {

    private static final long serialVersionUID = 72L;

    /**
     * Each leader row holds five ints, stored flat and row-major in value.
     */
    int numColumns = 5;
    int numRows;
    int[] value;
    String[] name;// names are per leader, 3 strings each
    private BufferedReader inFile;
    private StringTokenizer stringTokenizer;

    public LeadersData() {
        // Names must be read first. Both passes set numRows, so the value file's count is the one
        // kept.
        readFromScripts(true);// true means: read language-specific names from file!
        readFromScripts(false);// false means: read the numerical values
    }

    /**
     * Reads either the language-specific leader names or the numerical leader values.
     *
     * @param textOrDataTrueMeansText a <code>boolean</code> value
     */
    private void readFromScripts(boolean textOrDataTrueMeansText) {
        try {
            Vector<Integer> tmp_value = new Vector<Integer>(30, 10);
            Vector<String> tmp_name = new Vector<String>(10, 5);

            // Names come from leader_<language>.txt and values from leader.txt.
            String path = Global.getDataPath() + "leader";
            if (textOrDataTrueMeansText) {
                path += "_" + Global.getLanguageString();
            }
            path += ".txt";

            FileInputStream fis = new FileInputStream(path);
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");

            inFile = new BufferedReader(isr);

            String s = "";
            int row = 0;
            do {
                try {
                    stringTokenizer = new StringTokenizer(inFile.readLine());
                } catch (Exception e) {// end of file; the header line is not counted
                    // At end of file readLine returns null and the tokenizer throws. For a header
                    // plus 10 data lines, row reaches 11 and numRows becomes 10.
                    numRows = row - 1;
                    break;
                }
                if (stringTokenizer.hasMoreTokens()) {
                    while (stringTokenizer.hasMoreTokens()) {
                        s = "";
                        s = stringTokenizer.nextToken();
                        if (row > 0)// omit first line with column names!
                        {
                            // The first three tokens of each data row are names. In row 1, name
                            // sizes 0, 1 and 2 pass the test; at size 3 the test 3/3 < 1 fails, so
                            // the rest go to values.
                            if ((tmp_name.size() / 3) < row) {
                                tmp_name.add(s);
                            } else {
                                tmp_value.add(new Integer(s));
                            }
                        }
                    }
                    row++;
                } else {// a line without tokens ends the data
                    numRows = row - 1;
                    break;
                }
            } while (true);
            inFile.close();
            if (!textOrDataTrueMeansText) {
                value = new int[tmp_value.size()];
                for (int i = 0; i < tmp_value.size(); i++) {
                    value[i] = tmp_value.get(i).intValue();
                }
            }
            if (textOrDataTrueMeansText) {
                name = new String[tmp_name.size()];
                for (int i = 0; i < tmp_name.size(); i++) {
                    name[i] = tmp_name.get(i);
                }
            }
        } catch (Exception e) {
            // Any read failure ends the program, including a value token that is not an integer.
            System.exit(7677);
        }// leader file missing or unreadable
    }

    /**
     * Method <code>numColumns</code>.
     *
     * @return the number of columns in the <code>int</code> data array
     */
    public int numColumns() {
        return numColumns;
    }

    public int numRows() {
        return numRows;
    }

    /**
     * Method <code>getValue</code>.
     * <p>
     * note: the first data column has index zero!
     *
     * @param column a <code>int</code> value
     * @param row    a <code>int</code> value
     * @return a <code>int</code> value
     */
    public int getValue(int column, int row) {
        // Rows are zero-based data rows after the header. Column 2 of row 3 is value[2 + 15] =
        // value[17].
        return value[column + (row * numColumns)];
    }

    /**
     * Method <code>getName</code>.
     * <p>
     * note: the first data column has index zero!
     *
     * @param column a <code>int</code> value
     * @param row    a <code>int</code> value
     * @return a <code>String</code> value
     */
    public String getName(int column, int row) {
        // Three names per row, so the column must be 0 to 2.
        return name[column + (row * 3)];
    }

    public String getTranslationName(int index) {
        // With DEBUG_MESSAGES set to 1, every leader shows the same placeholder.
        if (Global.SETTINGS_DATA.getVal("DEBUG_MESSAGES") == 1) {
            return "x-x-x";
        } else {
            return getName(2, index);// translation name is at third column!
        }
    }
}
