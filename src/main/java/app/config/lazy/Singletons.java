/*
 * Two distinct shared instances, so primary != secondary by identity.
 */
package app.config.lazy;

public final class Singletons {

    public static final Singletons primary = new Singletons();
    public static final Singletons secondary = new Singletons();
}
