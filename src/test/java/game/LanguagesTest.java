/*
 * Reduces each language's data files to one list of comparable items: the placeholder set of each
 * message, unit class and icon names, terrain, technology and leader names and city hexes. These
 * are the parts that must match English whatever the translation. English is built first, then
 * each other language in turn, and the items are compared one by one before the counts, so a
 * failure names the first item where the files part.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Every picker language holds each message, row and code-matched name English holds, as the program reads them. */
public class LanguagesTest {

    private static final Pattern VAR = Pattern.compile("%s\\d+");

    @Test
    public void everyLanguageHoldsWhatEnglishHolds() throws IOException {
        Global.fixPaths();
        final List<String> english = contents(1);
        for (int lang : new int[] {2, 4, 5, 6, 7}) {
            final List<String> other = contents(lang);
            // Comparing up to the shorter list before the size check reports the first differing
            // item, not only that the lengths differ.
            for (int i = 0; i < Math.min(english.size(), other.size()); i++) {
                assertEquals(Global.getLanguageString(), english.get(i), other.get(i));
            }
            assertEquals(Global.getLanguageString() + " items", english.size(), other.size());
        }
    }

    /** One item per message, row or code-matched name; missing files fail before the parsers exit. */
    private static List<String> contents(int lang) throws IOException {
        Global.setLanguage(lang);
        final String code = Global.getLanguageString(), data = Global.getDataPath();
        // Whether English has a city file decides, for every language, whether city files are
        // required and read; without it the unit file is checked again in that slot.
        final boolean cities = new File(data + "ww2_city_eng.txt").isFile();
        for (String f : new String[] {"message", "unit", "terrain", "technology", "leader", cities ? "ww2_city" : "unit"}) {
            assertTrue(f + "_" + code + ".txt missing", new File(data + f + "_" + code + ".txt").isFile());
        }
        final List<String> out = new ArrayList<>();
        final Messages messages = new Messages();
        for (int i = 0; i < messages.message.size(); i++) {
            final Set<String> vars = new TreeSet<>();
            // Collected into a sorted set, so order and repeats inside a message do not matter:
            // "%s2 and %s1, %s1" gives [%s1, %s2].
            for (Matcher m = VAR.matcher(messages.getMessage(i)); m.find(); ) vars.add(m.group());
            out.add("message " + i + " placeholders " + vars);
        }
        final UnitAttributes units = new UnitAttributes();
        out.add("unit header tokens " + units.columnName2.length);
        for (int i = 0; i < units.numColumns(); i++) out.add("unit " + units.getClassName(i) + " " + units.getIcongraphic(i));
        final TerrainPenalties terrain = new TerrainPenalties();
        out.add("terrain translations " + terrain.terrainTranslation2.length);
        for (String name : terrain.terrainName2) out.add("terrain " + name);
        final TechnologyAttributes tech = new TechnologyAttributes();
        out.add("technology names " + tech.rowName.length + " columns " + String.join(" ", tech.columnName));
        // The loop runs over a quarter of rowName's length, reading getRowName(0, i); 40 entries
        // give 10 items.
        for (int i = 0; i < tech.rowName.length / 4; i++) out.add("technology " + tech.getRowName(0, i));
        final LeadersData leaders = new LeadersData();
        out.add("leader names " + leaders.name.length);
        // A third of name's length, with two names per item, e.g. 30 entries give 10 items.
        for (int i = 0; i < leaders.name.length / 3; i++) out.add("leader " + leaders.getName(0, i) + " " + leaders.getName(1, i));
        for (String line : cities ? Files.readAllLines(new File(data + "ww2_city_" + code + ".txt").toPath()) : List.<String>of()) {
            // Lines after the first blank line are never compared; the byte-order mark is removed
            // before the first token, the hex, is taken.
            if (line.isBlank()) break; // the program stops reading there
            out.add("city hex " + line.replace("\uFEFF", "").trim().split("\\s+")[0]);
        }
        return out;
    }
}
