/*
 * Value-style ResponseTimeLabel holding an upper bound in hours. It passes a fixed constant and 3
 * to the superclass, and its equality, hash and text depend only on upperHours.
 */
package app.schedule;

import app.events.Formatting;
import labels.ResponseTimeLabel;

public final class WithinHours extends ResponseTimeLabel {
    public final int upperHours;

    public WithinHours(int upperHours) {
        super(2131888526, 3);
        this.upperHours = upperHours;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WithinHours)) {
            return false;
        }
        return this.upperHours == ((WithinHours) o).upperHours;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so upperHours 12 hashes to 12, and equal
        // instances always share a hash.
        return Integer.hashCode(this.upperHours);
    }

    @Override // java.lang.Object
    public final String toString() {
        return Formatting.appendWithSeparator(new StringBuilder("WithinHours(upperHours="), this.upperHours, ')');
    }
}
