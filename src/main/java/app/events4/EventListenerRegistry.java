/*
 * Pairs an identifier, a label and a list of items, and exposes one listener set shared across the
 * process. Both getters first ask CrashReporter whether the class or instance is disabled, and
 * return null if so.
 */
package app.events4;

import app.crash.CrashReporter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventListenerRegistry {
    public static final CopyOnWriteArraySet listeners;
    public final String identifier;
    public final List items;
    public final String label;

    static {
        // A CopyOnWriteArraySet allows adds and removes while others iterate and keeps out
        // duplicates; every instance shares this single set.
        listeners = new CopyOnWriteArraySet();
    }

    public EventListenerRegistry(String identifier, List items, String label) {
        this.identifier = identifier;
        this.label = label;
        this.items = items;
    }

    public static final CopyOnWriteArraySet getListeners() {
        if (CrashReporter.isDisabled(EventListenerRegistry.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable throwable) {
            // Any Throwable is reported against the class and turned into a null result.
            CrashReporter.report(EventListenerRegistry.class, throwable);
            return null;
        }
    }

    public final String getIdentifier() {
        if (CrashReporter.isDisabled(this)) {
            return null;
        }
        try {
            return this.identifier;
        } catch (Throwable throwable) {
            CrashReporter.report(this, throwable);
            return null;
        }
    }
}
