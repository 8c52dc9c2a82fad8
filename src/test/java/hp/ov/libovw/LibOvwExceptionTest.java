/*
 * Checks that LibOvwException keeps the numeric code it is built with and that toString maps that
 * code to its message text, giving an empty message for codes that have no text.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LibOvwExceptionTest {
    @Test
    public void codesKeepTheirNumberAndGiveTheirText() {
        LibOvwException notFound = new LibOvwException(LibOvwException.OBJECT_NOT_FOUND);
        assertEquals(80, notFound.getError());
        assertEquals("Object not found", notFound.toString());
        assertEquals("Field exists", new LibOvwException(61).toString());
        assertEquals("Database not available", new LibOvwException(25).toString());
        assertEquals("Ovw is unable to resume (from a paused state)", new LibOvwException(214).toString());
        // codes between the defined ones, and past the last, have no text
        assertEquals("", new LibOvwException(18).toString());
        assertEquals("", new LibOvwException(LibOvwException.MAX_OVW_ERROR).toString());
        // A negative code is neither rejected nor changed, and getError returns it exactly as it
        // was given.
        assertEquals(-7, new LibOvwException(-7).getError());
    }
}
