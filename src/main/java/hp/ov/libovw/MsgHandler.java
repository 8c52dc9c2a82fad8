package hp.ov.libovw;

import hp.ov.session.Session;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 *	For the routines in this package, the exceptions carry a language-dependent
 *	string that describes the exception. This is the class that loads the
 *	message catalog for the exception strings.
 */

public class MsgHandler {
    /**
     * The bundle and locale are fixed on the first call for the life of the class, so later locale
     * changes have no effect.
     */
    private static ResourceBundle bundle;
    private static boolean loaded = false;

	/**
	 *	Return a particular message corresponding to the given ID from
	 *	a ResourceBundle.
	 * @param id message ID within the bundle
	 * @param defaultMsg message to return in the result if the bundle is
	 * 	not available
	 */
	public static String getString (String id, String defaultMsg) {
    	if (!loaded) {
           	Locale locale = null;
           	try {
           		// Prefer the session locale when the Session class is available.
               	Class.forName("hp.ov.session.Session");
               	locale = Session.getLocale();
               	if (locale == null) {
                   	locale = Locale.getDefault();
               	}
           	} catch (Exception e) {
                if (locale == null) {
                    locale = Locale.getDefault();
                }
            }
            // A locale whose language names itself "English" skips the bundle entirely, so the
            // built-in default strings are returned.
            if (!locale.getDisplayLanguage(locale).equals("English")) {
               	try {
            		// A missing bundle for the locale throws, which leaves bundle null and makes
            		// every call return its default.
            		bundle = ResourceBundle.getBundle
            			("hp.ov.libovw.libovwRes", locale);
               	} catch (Exception e) {
            		bundle = null;
               	}
            } else {
            	bundle = null;
            }       
       		loaded = true;
    	}
    	
    	if (bundle == null) {
    		return defaultMsg;
    	}
    	
    	String message = null;
    	try {
    		// A missing key throws MissingResourceException, which is swallowed so the default
    		// text is used.
    		message = bundle.getString(id);
    	} catch (Exception e) {}
    	return message != null ? message : defaultMsg;
	}
}
