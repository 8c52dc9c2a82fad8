package hp.ov.session;

import java.util.Locale;

/**
 * Stand-in for the session class of the map-server product, which cannot be had here. It holds
 * only what MsgHandler calls: the user's locale, which is this machine's default locale.
 */
public class Session {
    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
