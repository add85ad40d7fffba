/*
 * Value event that records whether an email has been collected. Two instances are equal exactly
 * when their flags match.
 */
package app.email;

import app.events.Formatting;

public final class EmailCollectedEvent implements ScreenEvent2 {
    public final boolean isEmailCollected;

    public EmailCollectedEvent(boolean isEmailCollected) {
        this.isEmailCollected = isEmailCollected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailCollectedEvent)) {
            return false;
        }
        return this.isEmailCollected == ((EmailCollectedEvent) obj).isEmailCollected;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the only field that equals compares.
        return Boolean.hashCode(this.isEmailCollected);
    }

    @Override
    public final String toString() {
        // The text is built from the flag alone.
        return Formatting.concatBoolean("ScreenEvent(isEmailCollected=", ")", this.isEmailCollected);
    }
}
