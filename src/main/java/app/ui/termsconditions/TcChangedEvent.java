package app.ui.termsconditions;

import app.events.Formatting;

/**
 * Event for a change of the terms and conditions checkbox state.
 * @param checked The value of the terms and conditions checkbox.
 */
public final class TcChangedEvent implements TermsEvent {

    /**
     * Equality and hash use only checked, so two events with the same value compare equal.
     */
    public final boolean checked;

    public TcChangedEvent(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TcChangedEvent))
            return false;
        TcChangedEvent tcChangedEvent = (TcChangedEvent) o;
        return this.checked == tcChangedEvent.checked;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode: true gives 1231, false gives 1237.
        return Boolean.hashCode(this.checked);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("TcChangedEvent(checked=", ")", checked);
    }
}
