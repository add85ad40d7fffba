/*
 * Immutable terms event carrying the new checkbox value. Equality and hash depend only on that
 * boolean, so any two events with the same value compare equal. Both checks in equals come before
 * the cast, so a null or other-typed argument returns false without throwing.
 */
package app.ui.termsconditions;

import app.events.Formatting;

/**
 * Event for a change of the terms and conditions confirmation state.
 * @param checked The checkbox value.
 */
public final class ConfirmationChangedEvent implements TermsEvent {

    public final boolean checked;

    public ConfirmationChangedEvent(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ConfirmationChangedEvent))
            return false;
        ConfirmationChangedEvent confirmationChangedEvent = (ConfirmationChangedEvent) o;
        return this.checked == confirmationChangedEvent.checked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.checked);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("ConfirmationChangedEvent(checked=", ")", checked);
    }
}
