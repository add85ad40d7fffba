/*
 * Value-style ResponseTimeLabel holding an upper bound in minutes. It passes a fixed constant and
 * 3 to the superclass, and its equality, hash and text depend only on upperMinutes.
 */
package app.schedule;

import app.events.Formatting;
import labels.ResponseTimeLabel;

public final class WithinMinutes extends ResponseTimeLabel {
    public final int upperMinutes;

    public WithinMinutes(int upperMinutes) {
        super(2131888528, 3);
        this.upperMinutes = upperMinutes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WithinMinutes)) {
            return false;
        }
        return this.upperMinutes == ((WithinMinutes) o).upperMinutes;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so upperMinutes 30 hashes to 30, which keeps
        // the hash consistent with equals.
        return Integer.hashCode(this.upperMinutes);
    }

    @Override // java.lang.Object
    public final String toString() {
        return Formatting.appendWithSeparator(new StringBuilder("WithinMinutes(upperMinutes="), this.upperMinutes, ')');
    }
}
