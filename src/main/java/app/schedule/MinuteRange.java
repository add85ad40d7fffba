/*
 * Value-style ResponseTimeLabel for a span from lowerMinutes to upperMinutes. It passes a fixed
 * constant and 3 to the superclass, and both bounds take part in equality, hashing and the text
 * form.
 */
package app.schedule;

import app.events.Formatting;
import labels.ResponseTimeLabel;

public final class MinuteRange extends ResponseTimeLabel {
    public final int lowerMinutes;
    public final int upperMinutes;

    public MinuteRange(int lowerMinutes, int upperMinutes) {
        super(2131888524, 3);
        this.lowerMinutes = lowerMinutes;
        this.upperMinutes = upperMinutes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MinuteRange)) {
            return false;
        }
        MinuteRange minuteRange = (MinuteRange) o;
        return this.lowerMinutes == minuteRange.lowerMinutes && this.upperMinutes == minuteRange.upperMinutes;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Works out to 31 * lowerMinutes + upperMinutes, because Integer.hashCode returns its
        // argument. For lowerMinutes 10 and upperMinutes 20 the hash is 310 + 20 = 330, while the
        // swapped pair gives 20 * 31 + 10 = 630.
        return Integer.hashCode(this.upperMinutes) + (Integer.hashCode(this.lowerMinutes) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("MinuteRange(lowerMinutes=");
        sb.append(this.lowerMinutes);
        sb.append(", upperMinutes=");
        return Formatting.appendWithSeparator(sb, this.upperMinutes, ')');
    }
}
