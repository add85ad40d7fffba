/*
 * Immutable flow event with one boolean field; equals, hashCode and toString all derive from that
 * field alone, so two events holding the same flag are interchangeable.
 */
package app.fiat;

import app.events.Formatting;

public final class KycChecksEvent implements FlowEvent {
    public final boolean isSkipDisclaimer;

    public KycChecksEvent(boolean isSkipDisclaimer) {
        this.isSkipDisclaimer = isSkipDisclaimer;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // A null argument fails instanceof, so the result is false without a cast.
            return other instanceof KycChecksEvent && this.isSkipDisclaimer == ((KycChecksEvent)other).isSkipDisclaimer;
        }
    }

    public int hashCode() {
        return Boolean.hashCode(this.isSkipDisclaimer);
    }

    public String toString() {
        return Formatting.concatBoolean("KycChecksEvent(isSkipDisclaimer=", ")", this.isSkipDisclaimer);
    }
}
