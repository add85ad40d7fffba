/*
 * Holds one shared MiscProvider, built with 2 when the class loads.
 */
package app.defaults;

import di.providers.MiscProvider;

public abstract class Defaults {
   public static final MiscProvider defaultShape = new MiscProvider(2);
}
