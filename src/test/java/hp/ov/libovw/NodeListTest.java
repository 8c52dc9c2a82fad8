/*
 * Runs NodeList.main with System.out sent to a buffer and checks that it prints 1 through 10 and
 * then 2, 4, 6, 8, 10, one value per line.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class NodeListTest {
    @Test
    public void mainListsTenThenRemovesEveryOther() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            NodeList.main(new String[0]);
        } finally {
            // This is in finally so that a main that throws still gives System.out back to the
            // console.
            System.setOut(out);
        }
        StringBuilder expected = new StringBuilder();
        for (int i : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 2, 4, 6, 8, 10})
            expected.append(i).append(System.lineSeparator());
        assertEquals(expected.toString(), printed.toString());
    }
}
