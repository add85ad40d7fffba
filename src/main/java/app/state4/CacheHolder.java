package app.state4;

import app.contracts.CountryFormatter;

import java.util.HashMap;

/**
 * Unsynchronized HashMap that starts empty. Access from several threads needs outside locking.
 */
public final class CacheHolder implements CountryFormatter {
    public final HashMap cache = new HashMap();

    /** The consents cached for the session, as the sign-out clears them. */
    public HashMap getConsents() {
        return cache;
    }
}
