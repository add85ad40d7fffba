package session;

import address.ui.SimpleObjectProvider;
import app.di5.Provider2;

/**
 * The graph's session bindings that depend on nothing (app.di.AppComponent scopes each to one
 * instance).
 */
public final class SessionDefaults {
    /** The auth mediator's push token fetcher (SimpleObjectProvider 13's FcmTokenFetcher). */
    public static final Provider2 TIMEOUT = new SimpleObjectProvider(13);

    private SessionDefaults() {
    }
}
