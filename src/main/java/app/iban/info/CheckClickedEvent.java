/*
 * Immutable event holding one checkbox flag. It compares, hashes and prints by that flag alone.
 */
package app.iban.info;

import app.events.Formatting;

public final class CheckClickedEvent extends CheckableEvent {
    public final boolean isChecked;

    public CheckClickedEvent(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckClickedEvent)) {
            return false;
        }
        CheckClickedEvent checkClickedEvent = (CheckClickedEvent) obj;
        // Two events are equal exactly when their flags match; the hash uses the same flag, so the
        // two stay consistent.
        return this.isChecked == checkClickedEvent.isChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("CheckClickedEvent(isChecked=", ")", this.isChecked);
    }
}
