/*
 * Exchange event carrying whether quotes are loaded. equals compares only that flag and hashCode
 * is the flag's Boolean hash, so two instances with the same flag are interchangeable as keys.
 * toString hands a prefix, a suffix and the flag to Formatting.concatBoolean.
 */
package app.exchange10;

import app.events.Formatting;

public final class SubmitEvent implements ExchangeEvent {
    public final boolean areQuotesLoaded;

    public SubmitEvent(boolean areQuotesLoaded) {
        this.areQuotesLoaded = areQuotesLoaded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SubmitEvent) && areQuotesLoaded == ((SubmitEvent) obj).areQuotesLoaded;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(areQuotesLoaded);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("SubmitEvent(areQuotesLoaded=", ")", areQuotesLoaded);
    }
}
