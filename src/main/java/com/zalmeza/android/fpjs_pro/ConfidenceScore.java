/*
 * Value type around one double score; equality, hashing and text all depend only on that number.
 */
package com.zalmeza.android.fpjs_pro;

public final class ConfidenceScore {
    public final double score;

    public ConfidenceScore(double score) {
        super();
        this.score = score;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConfidenceScore)) {
            return false;
        } else {
            // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which
            // keeps equals consistent with Double.hashCode, unlike ==.
            return Double.compare(this.score, ((ConfidenceScore) other).score) == 0;
        }
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.score);
    }

    @Override
    public final String toString() {
        return "ConfidenceScore(score=" + this.score + ")";
    }
}
