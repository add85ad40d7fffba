/*
 * Value event carrying one boolean, hidden; two instances are equal exactly when their hidden
 * values match.
 */
package app.kyc2;

import app.events.Formatting;

public final class HiddenChangedEvent implements VerificationEvent {
    public final boolean hidden;

    public HiddenChangedEvent(boolean bl) {
        this.hidden = bl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HiddenChangedEvent)) {
            return false;
        }
        HiddenChangedEvent other = (HiddenChangedEvent) obj;
        return hidden == other.hidden;
    }

    public final int hashCode() {
        // Agrees with equals, since both depend on hidden alone.
        return Boolean.hashCode(hidden);
    }

    public String toString() {
        // The text is built by Formatting.concatBoolean from the prefix, the suffix and hidden.
        return Formatting.concatBoolean("HiddenChangedEvent(hidden=", ")", this.hidden);
    }
}
