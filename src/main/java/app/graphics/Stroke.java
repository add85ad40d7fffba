/*
 * Value type holding a line width. equals uses Float.compare and hashCode uses Float.hashCode, so
 * both work on the float's bits. As a result NaN equals NaN, while 0.0f and -0.0f are unequal and
 * hash differently.
 */
package app.graphics;

import app.support2.BadgeBorder;

public final class Stroke extends BadgeBorder {
    public final float lineWidth;

    public Stroke(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Stroke)) {
            return false;
        }
        Stroke oth = (Stroke) other;
        return Float.compare(this.lineWidth, oth.lineWidth) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.lineWidth);
        return result;
    }

    @Override
    public final String toString() {
        return "Stroke(lineWidth=" + this.lineWidth + ")";
    }
}
