/*
 * Flow event carrying one flag with value semantics: equality and hash code depend only on that
 * flag, and toString shows it through Formatting.concatBoolean.
 */
package app.fiat;

import app.events.Formatting;

public final class FiatConfirmedEvent implements FlowEvent {
    public final boolean isDontShowAgain;

    public FiatConfirmedEvent(boolean isDontShowAgain) {
        this.isDontShowAgain = isDontShowAgain;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // instanceof is false for null, so equals(null) returns false without casting.
            return !(other instanceof FiatConfirmedEvent) ? false : this.isDontShowAgain == ((FiatConfirmedEvent) other).isDontShowAgain;
        }
    }

    public int hashCode() {
        return Boolean.hashCode(this.isDontShowAgain);
    }

    public String toString() {
        return Formatting.concatBoolean("FiatConfirmedEvent(isDontShowAgain=", ")", this.isDontShowAgain);
    }
}
