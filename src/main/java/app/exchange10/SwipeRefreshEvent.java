/*
 * Exchange event holding one showRefreshing flag. equals and hashCode depend only on that flag, so
 * events with equal flags compare equal and hash alike. toString delegates to
 * Formatting.concatBoolean with the class prefix.
 */
package app.exchange10;

import app.events.Formatting;

public final class SwipeRefreshEvent implements ExchangeEvent {
    public final boolean showRefreshing;

    public SwipeRefreshEvent(boolean showRefreshing) {
        this.showRefreshing = showRefreshing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SwipeRefreshEvent) && showRefreshing == ((SwipeRefreshEvent) obj).showRefreshing;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(showRefreshing);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("SwipeRefreshEvent(showRefreshing=", ")", showRefreshing);
    }
}
