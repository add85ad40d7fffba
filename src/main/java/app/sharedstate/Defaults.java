/*
 * Holds one shared SimpleObjectProvider constant, built with the argument 6.
 */
package app.sharedstate;

import address.ui.SimpleObjectProvider;

public abstract class Defaults {
    public static final SimpleObjectProvider DEFAULT_SHAPE = new SimpleObjectProvider(6);
}
