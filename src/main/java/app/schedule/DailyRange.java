/*
 * Value-style ResponseTimeLabel for a span from lowerDays to upperDays. It passes a fixed constant
 * and 3 to the superclass, and both bounds take part in equality, hashing and text.
 */
package app.schedule;

import app.events.Formatting;
import labels.ResponseTimeLabel;

public final class DailyRange extends ResponseTimeLabel {
    public final int lowerDays;
    public final int upperDays;

    public DailyRange(int lowerDays, int upperDays) {
        super(2131888522, 3);
        this.lowerDays = lowerDays;
        this.upperDays = upperDays;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DailyRange)) {
            return false;
        }
        DailyRange dailyRange = (DailyRange) o;
        return this.lowerDays == dailyRange.lowerDays && this.upperDays == dailyRange.upperDays;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Works out to 31 * lowerDays + upperDays, because Integer.hashCode returns its argument.
        // For lowerDays 2 and upperDays 5 the hash is 62 + 5 = 67, while the swapped pair gives 5
        // * 31 + 2 = 157.
        return Integer.hashCode(this.upperDays) + (Integer.hashCode(this.lowerDays) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("DailyRange(lowerDays=");
        sb.append(this.lowerDays);
        sb.append(", upperDays=");
        return Formatting.appendWithSeparator(sb, this.upperDays, ')');
    }
}
