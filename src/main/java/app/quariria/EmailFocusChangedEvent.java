/*
 * Immutable event that carries one focus flag. Two instances are equal exactly when their flags
 * match, and the hash follows the same flag, so equal events always hash alike.
 */
package app.quariria;

import app.events.Formatting;

public final class EmailFocusChangedEvent implements EmailEvent {
    public final boolean hasFocus;

    public EmailFocusChangedEvent(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmailFocusChangedEvent)) return false;
        EmailFocusChangedEvent that = (EmailFocusChangedEvent) other;
        return hasFocus == that.hasFocus;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(hasFocus);
    }

    @Override
    public String toString() {
        // Hands the prefix and the closing parenthesis to Formatting.concatBoolean around the
        // flag, so the text building happens there.
        return Formatting.concatBoolean("EmailFocusChangedEvent(hasFocus=", ")", hasFocus);
    }
}
