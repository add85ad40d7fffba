/*
 * Immutable flow event whose single flag drives equality, hashing and toString; isRefreshing
 * returns the same field, so showRefreshing and isRefreshing never disagree.
 */
package app.fiat;

import app.events.Formatting;

public final class RefreshEvent implements FlowEvent {
    public final boolean showRefreshing;

    public RefreshEvent(boolean showRefreshing) {
        this.showRefreshing = showRefreshing;
    }

    /** The refresh coroutine's name for [showRefreshing]. */
    public final boolean isRefreshing() {
        return showRefreshing;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Null fails instanceof, so comparing against null returns false rather than throwing.
            return other instanceof RefreshEvent && this.showRefreshing == ((RefreshEvent)other).showRefreshing;
        }
    }

    public int hashCode() {
        return Boolean.hashCode(this.showRefreshing);
    }

    public String toString() {
        return Formatting.concatBoolean("RefreshEvent(showRefreshing=", ")", this.showRefreshing);
    }
}
