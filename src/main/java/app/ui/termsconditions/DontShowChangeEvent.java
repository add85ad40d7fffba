package app.ui.termsconditions;

import app.events.Formatting;

/**
 * Event for a change of the "don't show again" flag.
 * @param checked The value of the flag.
 */
public final class DontShowChangeEvent implements TermsEvent {

    /**
     * Sole field behind equals and hashCode; events carrying the same value are interchangeable.
     */
    public final boolean checked;

    public DontShowChangeEvent(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DontShowChangeEvent))
            return false;
        DontShowChangeEvent dontShowChangeEvent = (DontShowChangeEvent) o;
        return this.checked == dontShowChangeEvent.checked;
    }

    @Override
    public final int hashCode() {
        // Yields 1231 when checked is true, 1237 when false, matching equals.
        return Boolean.hashCode(this.checked);
    }

    @Override
    public final String toString() {
        return Formatting.concatBoolean("DontShowChangeEvent(checked=", ")", checked);
    }
}
