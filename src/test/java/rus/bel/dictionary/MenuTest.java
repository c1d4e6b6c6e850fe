/*
 * Runs the whole program end to end: run swaps System.in and System.out for byte-array streams,
 * calls Menu.main, restores the originals and splits the captured UTF-8 text into lines. Because
 * the dictionary map is static, each run in one JVM reuses data loaded by earlier runs and tests,
 * which secondLoadAddsNothing relies on.
 */
package rus.bel.dictionary;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

/**
 * Runs Menu.main as the user does, with standard input and output swapped for the test's own
 * streams, and checks what it prints.
 */
public class MenuTest {
    /**
     * Runs Menu.main on the given lines and returns the lines it printed after its prompt.
     *
     * @param input the lines a user would type, each ended by a newline
     * @return the printed lines, prompt left out
     */
    private static String[] run(String input) throws Exception {
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Menu.main(new String[0]);
        } finally {
            // Restored in finally so later tests and the runner print to the real console even
            // when main throws.
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        // \R matches any line break, so the split works whatever separator println uses, and split
        // drops the trailing empty string after the last newline.
        String[] lines = printed.toString(StandardCharsets.UTF_8).split("\\R");
        // Index 0 is the prompt, printed before any input is read.
        return Arrays.copyOfRange(lines, 1, lines.length);
    }

    /** Single, repeated, multi-word and unknown headwords each get their own answer line. */
    @Test
    public void looksWordsUp() throws Exception {
        String[] lines = run("вода\nвид\nзаработная плата\nкомпьютерщик\n");
        assertEquals(4, lines.length);
        assertEquals("вада", lines[0]);
        assertEquals("від, гатунак", lines[1]);
        assertEquals("заробак", lines[2]);
        assertEquals("Not in the dictionary: компьютерщик", lines[3]);
    }

    /**
     * A second load of the table, here before the one Menu.main makes, keeps each value of a
     * headword once, in order.
     */
    @Test
    public void secondLoadAddsNothing() throws Exception {
        // Together with the call inside Menu.main, the table is loaded at least twice here; the
        // expected line shows no value repeated.
        OtherRecords.check();
        assertEquals("паўз, цераз", run("через\n")[0]);
    }
}
