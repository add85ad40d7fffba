/*
 * Immutable value event carrying two floats, x and y, and two ints, width and height. equals and
 * hashCode cover all four fields, and toString prints them in the order width, height, x, y.
 */
package app.events2;

import app.text.StringFormatter;

public final class DataEvent implements DataEventType {
    public final int width;
    public final int height;
    public final float x;
    public final float y;

    /**
     * The constructor order is x, y, width, height, which differs from the field order, so
     * argument positions must be checked at call sites.
     */
    public DataEvent(float x, float y, int width, int height) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataEvent)) {
            return false;
        }
        DataEvent dataEvent = (DataEvent) obj;
        if (this.width != dataEvent.width || this.height != dataEvent.height) {
            return false;
        }
        // Float.compare is used instead of ==, so two NaN values count as equal, while 0.0f and
        // -0.0f count as different.
        if (Float.compare(this.x, dataEvent.x) != 0) {
            return false;
        }
        return Float.compare(this.y, dataEvent.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines width, height, x and y with the multiplier 31 in that order; height is an int
        // widened to float before Float.hashCode.
        return Float.hashCode(this.y) + ((((Integer.hashCode(this.width) * 31 + Float.hashCode(this.height)) * 31) + Float.hashCode(this.x)) * 31);
    }

    @Override
    public final String toString() {
        // StringFormatter.buildWithInts supplies the leading text and the two ints; x and y are
        // appended after it, so the text ends like ", x=1.0, y=2.0)".
        StringBuilder builder = StringFormatter.buildWithInts(this.width, this.height, "DataEvent(width=", ", height=", ", x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        builder.append(")");
        return builder.toString();
    }
}
