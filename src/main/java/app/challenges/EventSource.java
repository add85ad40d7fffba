/*
 * Holds the Palette value given at construction as an event's source.
 */
package app.challenges;

import app.ui.events.Palette;

public final class EventSource {
    public final Palette source;

    public EventSource(Palette uMTSourcePage) {
        this.source = uMTSourcePage;
    }
}
