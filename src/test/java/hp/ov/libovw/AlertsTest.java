/*
 * Checks the symbol alert calls: creating alerts on two symbols, setting alert text, reading the
 * alert fields back through OVwGetSymbolInfo, deleting one alert, and the SYMBOL_NOT_FOUND error
 * for a deleted alert or an unknown symbol.
 */
package hp.ov.libovw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Symbol alerts. */
public class AlertsTest extends StandInTestBase {
    @Test
    public void createTextAndDelete() {
        int a = symbolFor("a", "Computer:Workstation");
        int b = symbolFor("b", "Computer:Workstation");
        // The assertions below pin the argument order: action app, creating app, alert type,
        // action.
        int alert = ovw.OVwCreateSymbolAlert(map, a, "ovevent", "tester", "Critical", "disk", 0);
        int other = ovw.OVwCreateSymbolAlert(map, b, "ovevent", "tester", "Minor", "cpu", 0);
        assertNotEquals(alert, other);
        ovw.OVwSetSymbolAlertText(map, alert, "disk full", 2);
        OVwSymbolInfo info = ovw.OVwGetSymbolInfo(map, a);
        assertEquals("Critical", info.symbol_alert_type);
        assertEquals("ovevent", info.symbol_alert_action_app);
        assertEquals("tester", info.symbol_alert_creating_app);
        assertEquals("disk", info.symbol_alert_action);
        assertEquals("disk full", info.symbol_alert_text);
        assertEquals(2, info.symbol_alert_text_alignment);

        // Deleting a's alert must null its alert fields while leaving b's alert untouched.
        ovw.OVwDeleteSymbolAlert(map, alert);
        info = ovw.OVwGetSymbolInfo(map, a);
        assertNull(info.symbol_alert_type);
        assertNull(info.symbol_alert_text);
        assertEquals("Minor", ovw.OVwGetSymbolInfo(map, b).symbol_alert_type);
        // A deleted alert id reports SYMBOL_NOT_FOUND, the same code as an unknown symbol id.
        assertEquals(LibOvwException.SYMBOL_NOT_FOUND, errorOf(() -> ovw.OVwSetSymbolAlertText(map, alert, "x", 0)));
        assertEquals(LibOvwException.SYMBOL_NOT_FOUND,
            errorOf(() -> ovw.OVwCreateSymbolAlert(map, 999, "ovevent", "tester", "Minor", "cpu", 0)));
    }
}
