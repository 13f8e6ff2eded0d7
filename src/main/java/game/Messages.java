package game;

import gui.OkDialog;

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
public class Messages implements Serializable {

    private static final long serialVersionUID = 73L;

    Vector<String> message = new Vector<String>(50, 10);
    private BufferedReader inFile;
    private StringTokenizer stringTokenizer;

    /**
     * Reads all messages of the current language; a message ends with a quote character.
     */
    public Messages() {
        // Lines are joined until one ends with a quote, with "\n" between them. Tokens containing
        // "INDEX-" and ending in "|" are dropped. Messages are numbered by their order in the
        // file, from zero, not by that marker. A blank line adds "\n", so blank lines between
        // messages become leading newlines of the next one. An unterminated last message is lost.
        boolean completeMessage;
        try {
            FileInputStream fis = new FileInputStream(Global.getDataPath() + "message_" + Global.getLanguageString() + ".txt");
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            inFile = new BufferedReader(isr);
            String s, mess = "";
            completeMessage = false;
            do {
                String startsWithDelimiter = null;
                stringTokenizer = new StringTokenizer(inFile.readLine());
                if (stringTokenizer != null) {
                    Vector<String> tmp = new Vector<String>(5, 3);
                    while (stringTokenizer.hasMoreTokens()) {
                        tmp.add(stringTokenizer.nextToken());
                    }
                    for (int j = 0; j < tmp.size(); j++) {
                        startsWithDelimiter = tmp.get(0);
                        // A space goes before every token except the first, and except the second
                        // when the first is an INDEX- marker.
                        if ((j > 1) || (j == 1 && (startsWithDelimiter.indexOf("INDEX-") == -1 || !startsWithDelimiter.endsWith("|")))) {
                            mess += " ";
                        }
                        s = tmp.get(j).toString();
                        if (s.indexOf("INDEX-") == -1 || !s.endsWith("|")) {
                            mess += s;
                        }
                    }
                    // This test must come before the quotes are stripped below, or no message
                    // would ever complete.
                    if (mess.endsWith("\"")) {
                        completeMessage = true;
                    }
                    mess = mess.replaceAll("\"", "");// remove all remaining quotes (")!
                    if (completeMessage) {
                        message.add(new String(mess));
                        mess = "";
                        completeMessage = false;
                    } else {
                        mess += "\n";
                    }
                }
            } while (stringTokenizer != null);
        } catch (Exception e) {
        } finally {
            try { inFile.close(); } catch (Exception e) { }
        }
        if (message.size() == 0) {
            // Language file (translation) for this language seems not to exist:
            OkDialog wrongLanguage = new OkDialog(null, null);
            wrongLanguage.showDialog(" Error:  Could not find the Language Files!");
            System.exit(112);
        }
    }

    public String getMessage(int index) {
        return message.get(index);
    }

}
