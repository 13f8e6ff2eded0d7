/*
 * Joins the text of every Java source under src/main/java and scans it with two patterns:
 * getMessage with a literal index, and createLanguageMessage with a literal index and a new
 * String[] array. Each index found is checked in the English message table; for the second kind
 * countStrings gives the number of placeholders the message must carry. Indices the code computes
 * cannot match the patterns, so they are listed by hand after the scan.
 */
package game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Every message index the code passes must be in data/message_eng.txt, read the way the program
 * reads it, with the placeholders %s1..%sk its createLanguageMessage call fills.
 */
public class MessagesTest {

    private static final Pattern GET = Pattern.compile("getMessage\\s*\\(\\s*(\\d+)\\s*\\)");
    private static final Pattern CREATE = Pattern.compile(
            "createLanguageMessage\\s*\\(\\s*(\\d+)\\s*,\\s*new\\s+String\\s*\\[\\s*\\]\\s*\\{");

    @Test
    public void everyMessageTheCodeUsesIsThereWithItsPlaceholders() throws IOException {
        Global.fixPaths();
        Global.setLanguage(1);
        final Messages messages = new Messages();
        final StringBuilder src = new StringBuilder();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                src.append(Files.readString(p)).append('\n');
            }
        }
        int calls = 0;
        for (Matcher m = GET.matcher(src); m.find(); calls++) {
            check(messages, Integer.parseInt(m.group(1)), 0);
        }
        for (Matcher m = CREATE.matcher(src); m.find(); calls++) {
            check(messages, Integer.parseInt(m.group(1)), countStrings(src, m.end()));
        }
        // More than 400 matches shows the source walk and the patterns found the calls; with none
        // found the loops would check nothing.
        assertTrue(calls > 400);
        // computed indices: tutorial texts, VictoryPanel (129/130), manpower penalty (140 + 1..4)
        for (int i = 0; i <= 20; i++) {
            check(messages, i, 0);
        }
        for (int i : new int[] {129, 130, 141, 142, 143, 144}) {
            check(messages, i, 1);
        }
    }

    private static void check(Messages messages, int index, int vars) {
        assertTrue("message " + index + " missing", index < messages.message.size());
        final String text = messages.getMessage(index);
        assertFalse("message " + index + " is empty", text.trim().isEmpty());
        for (int k = 1; k <= vars; k++) {
            assertTrue("message " + index + " lacks %s" + k, text.contains("%s" + k));
        }
        // The next placeholder must be absent: a message filled with two strings may hold %s1 and
        // %s2 but not %s3. Higher ones such as %s4 are not looked for.
        assertFalse("message " + index + " has %s" + (vars + 1), text.contains("%s" + (vars + 1)));
    }

    /** Counts the elements of the array initializer whose body starts at pos. */
    private static int countStrings(CharSequence s, int pos) {
        int depth = 0, commas = 0;
        boolean quoted = false, empty = true;
        // Starts just after the opening brace at depth 0 and stops once the closing brace takes
        // depth below zero. String literals are skipped, escaped characters included; only commas
        // at depth 0 count, so f(a, b) inside adds none. {c.getName(), "x"} gives one comma, so 2;
        // {} or { } stays empty and gives 0.
        for (int i = pos; depth >= 0; i++) {
            final char c = s.charAt(i);
            if (quoted) {
                if (c == '\\') i++;
                else quoted = c != '"';
                continue;
            }
            quoted = c == '"';
            depth += (c == '(' || c == '{') ? 1 : (c == ')' || c == '}') ? -1 : 0;
            if (depth == 0 && c == ',') commas++;
            if (depth >= 0 && !Character.isWhitespace(c)) empty = false;
        }
        return empty ? 0 : commas + 1;
    }
}
