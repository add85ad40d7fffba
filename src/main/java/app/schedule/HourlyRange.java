/*
 * Value-style ResponseTimeLabel for a span from lowerHours to upperHours. It passes a fixed
 * constant and 3 to the superclass, and both bounds take part in equality, hashing and text.
 */
package app.schedule;

import app.events.Formatting;
import labels.ResponseTimeLabel;

public final class HourlyRange extends ResponseTimeLabel {
    public final int lowerHours;
    public final int upperHours;

    public HourlyRange(int lowerHours, int upperHours) {
        super(2131888523, 3);
        this.lowerHours = lowerHours;
        this.upperHours = upperHours;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HourlyRange)) {
            return false;
        }
        HourlyRange hourlyRange = (HourlyRange) o;
        return this.lowerHours == hourlyRange.lowerHours && this.upperHours == hourlyRange.upperHours;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Works out to 31 * lowerHours + upperHours, because Integer.hashCode returns its
        // argument. For lowerHours 1 and upperHours 3 the hash is 31 + 3 = 34, while the swapped
        // pair gives 3 * 31 + 1 = 94.
        return Integer.hashCode(this.upperHours) + (Integer.hashCode(this.lowerHours) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("HourlyRange(lowerHours=");
        sb.append(this.lowerHours);
        sb.append(", upperHours=");
        return Formatting.appendWithSeparator(sb, this.upperHours, ')');
    }
}
