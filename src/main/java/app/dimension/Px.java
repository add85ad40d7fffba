/*
 * Wraps a pixel count that must be positive, and zero or a negative value throws
 * IllegalArgumentException. Equality and hash use only that count, and toString gives the bare
 * number, so new Px(12) prints 12.
 */
package app.dimension;

import app.support.StringCaseUtils;

public final class Px extends StringCaseUtils {

    public Px(int i11) {
        this.px = i11;
        if (i11 <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Px) || this.px != ((Px) obj).px) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.px);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }

    public final int px;
}
