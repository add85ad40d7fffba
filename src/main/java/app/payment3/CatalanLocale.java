/*
 * Holds one shared customised Locale built from the code "ca".
 */
package app.payment3;

import com.garvatro.components.interfaces.localisation.Locale;

public final class CatalanLocale {

    public static final Locale.Customised CATALAN = new Locale.Customised("ca");

}
