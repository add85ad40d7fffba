/*
 * Holds the Android context and two clocks, one for wall time and one for uptime, that
 * BackendRegistry hands to each backend it creates.
 */
package app.transport.backend;

import android.content.Context;

import time.Clock;

public final class BackendDependencies {
    public final Context appContext;
    public final Clock wallClock;
    public final Clock uptimeClock;

    public BackendDependencies(Context context, Clock wallClock, Clock uptimeClock) {
        this.appContext = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }
}
