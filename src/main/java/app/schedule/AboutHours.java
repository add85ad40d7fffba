/*
 * Value-style ResponseTimeLabel holding an upper bound in hours. It passes a fixed constant and 3
 * to the superclass, and its equality, hash and text depend only on upperHours.
 */
package app.schedule;

import app.events.Formatting;
import labels.ResponseTimeLabel;

public final class AboutHours extends ResponseTimeLabel {
    public final int upperHours;

    public AboutHours(int upperHours) {
        super(2131888519, 3);
        this.upperHours = upperHours;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AboutHours)) {
            return false;
        }
        return this.upperHours == ((AboutHours) o).upperHours;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so upperHours 6 hashes to 6, and equal
        // instances share a hash.
        return Integer.hashCode(this.upperHours);
    }

    @Override // java.lang.Object
    public final String toString() {
        return Formatting.appendWithSeparator(new StringBuilder("AboutHours(upperHours="), this.upperHours, ')');
    }
}
