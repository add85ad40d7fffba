/*
 * Holds two static singletons that other code shares: an IsoTimestamp companion and a
 * ScreenHandler built with argument 1.
 */
package app.coroutines3;

import org.jetbrains.annotations.NotNull;

import app.event.ScreenHandler;

public abstract class DefaultsHolder {
    @NotNull
    public static final IsoTimestamp Companion = new IsoTimestamp();
    public static final ScreenHandler handler = new ScreenHandler(1);
}
