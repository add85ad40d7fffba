/*
 * Immutable pair of long bounds, lower and upper, compared field by field and printed as
 * ResponseTime(lower=..., upper=...).
 */
package app.schedule;

public final class ResponseTime {
    public final long lower;
    public final long upper;

    public ResponseTime(long lower, long upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResponseTime)) {
            return false;
        }
        ResponseTime responseTime = (ResponseTime) o;
        return this.lower == responseTime.lower && this.upper == responseTime.upper;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Long.hashCode XORs the high 32 bits into the low 32, so small non-negative values hash
        // to themselves: lower 2 and upper 5 give 2 * 31 + 5 = 67.
        return Long.hashCode(this.upper) + (Long.hashCode(this.lower) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ResponseTime(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
