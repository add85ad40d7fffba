/*
 * Immutable set of four colour values stored as longs, two filled and two background, compared,
 * hashed and printed field by field.
 */
package app.draw;

public final class ProgressBarColors {
    public final long filled2;
    public final long background2;
    public final long background1;
    public final long filled1;

    public ProgressBarColors(long filled1, long filled2, long background1, long background2) {
        this.filled1 = filled1;
        this.filled2 = filled2;
        this.background1 = background1;
        this.background2 = background2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressBarColors)) {
            return false;
        }
        ProgressBarColors progressBarColors = (ProgressBarColors) other;
        // All four colours must match for equality.
        return this.filled1 == progressBarColors.filled1 && this.filled2 == progressBarColors.filled2 && this.background1 == progressBarColors.background1 && this.background2 == progressBarColors.background2;
    }

    public int hashCode() {
        // Folds the four hashes with multiplier 31 in the order filled1, filled2, background1,
        // background2; with hashes 1, 2, 3, 4 this gives ((1·31+2)·31+3)·31+4 = 31810, and larger
        // values wrap on int overflow.
        return Long.hashCode(this.background2) + ((((Long.hashCode(this.filled1) * 31 + Long.hashCode(this.filled2)) * 31) + Long.hashCode(this.background1)) * 31);
    }

    public String toString() {
        // Each long is rendered through ColorText.colorToString, and the pieces are joined as
        // ProgressBarColors(filled1=…, filled2=…, background1=…, background2=…).
        String strColorToString = ColorText.colorToString(this.filled1);
        String strColorToString2 = ColorText.colorToString(this.filled2);
        return app.text.OutlinedStrings.appendFour(app.text.OutlinedStrings.builderOfFive("ProgressBarColors(filled1=", strColorToString, ", filled2=", strColorToString2, ", background1="), ColorText.colorToString(this.background1), ", background2=", ColorText.colorToString(this.background2), ")");
    }
}
