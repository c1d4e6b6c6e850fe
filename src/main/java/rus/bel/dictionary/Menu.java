/*
 * Keeps a static map from each Russian headword to an insertion-ordered set of Belarusian
 * equivalents, which OtherRecords.check fills through loadrecords before main answers lookups from
 * standard input. The map lives for the whole JVM, so repeated loads or repeated runs of main in
 * one process share the same data, and the sets' dedup keeps it unchanged.
 */
package rus.bel.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds the Russian-to-Belarusian dictionary and lets a user look words up in it. Each Russian
 * headword maps to its Belarusian equivalents in the order they were passed to loadrecords. The
 * program starts here: main fills the dictionary from OtherRecords and then answers one headword
 * a line from standard input.
 */
public class Menu {
    /** Each Russian headword with its Belarusian equivalents, in the order they were passed. */
    private static final Map<String, Set<String>> records = new HashMap<>();

    /**
     * Adds one pair to the dictionary. A headword passed again with another value keeps both, in
     * the order they arrive, and a pair that is already held is not added twice, so a second run
     * of OtherRecords.check changes nothing.
     *
     * @param russian the Russian headword, matched later exactly as given
     * @param belarusian one Belarusian equivalent of the headword
     */
    public static void loadrecords(String russian, String belarusian) {
        // computeIfAbsent creates the set only on a headword's first pair, and later pairs reuse
        // it; for example (вид, від), (вид, гатунак), (вид, від) leaves від, гатунак, since
        // LinkedHashSet ignores the repeat and keeps arrival order.
        records.computeIfAbsent(russian, key -> new LinkedHashSet<>()).add(belarusian);
    }

    /**
     * Fills the dictionary, then reads standard input line by line until it ends. Each whole line
     * is a headword, matched as typed with String.equals, so multi-word headwords are found too.
     * For each line it prints the equivalents joined by ", ", or a not-found line when the
     * dictionary has no such headword. Input and output are UTF-8 whatever the locale.
     *
     * @param args not used
     * @throws IOException if standard input cannot be read
     */
    public static void main(String[] args) throws IOException {
        // Loading must come before the first read, otherwise every line would be answered as not
        // found.
        OtherRecords.check();
        BufferedReader in =
                new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Autoflush makes each println reach the stream at once, and System.out is read at call
        // time, so a stream swapped in beforehand receives the output.
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        out.println("Type a Russian word and press Enter; end the input to quit.");
        String line;
        // readLine drops the line terminator, so a word ended by either a newline or a carriage
        // return and newline is matched bare; null at end of input ends main.
        while ((line = in.readLine()) != null) {
            Set<String> found = records.get(line);
            out.println(
                    found == null ? "Not in the dictionary: " + line : String.join(", ", found));
        }
    }
}
