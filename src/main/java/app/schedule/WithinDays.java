/*
 * Value-style ResponseTimeLabel holding an upper bound in days. It passes a fixed constant and 3
 * to the superclass, and its equality, hash and text depend only on upperDays.
 */
package app.schedule;

import app.events.Formatting;
import labels.ResponseTimeLabel;

public final class WithinDays extends ResponseTimeLabel {
    public final int upperDays;

    public WithinDays(int upperDays) {
        super(2131888525, 3);
        this.upperDays = upperDays;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WithinDays)) {
            return false;
        }
        return this.upperDays == ((WithinDays) o).upperDays;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so upperDays 2 hashes to 2, and equal
        // instances share a hash.
        return Integer.hashCode(this.upperDays);
    }

    @Override // java.lang.Object
    public final String toString() {
        return Formatting.appendWithSeparator(new StringBuilder("WithinDays(upperDays="), this.upperDays, ')');
    }
}
