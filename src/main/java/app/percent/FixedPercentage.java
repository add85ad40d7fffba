/*
 * A Percentage that holds whatever int it is given at construction and compares by value. Two
 * instances are equal exactly when their percentValue matches, and the hash is that int's hash.
 */
package app.percent;

import app.events.Formatting;

public final class FixedPercentage implements Percentage {
    private final int percentValue;

    /**
     * There is no range check, so negative values or values above 100 are kept as given.
     */
    public FixedPercentage(int percentValue) {
        this.percentValue = percentValue;
    }

    @Override
    public int getPercentValue() {
        return this.percentValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FixedPercentage)) {
            return false;
        } else {
            FixedPercentage that = (FixedPercentage)other;
            return this.percentValue == that.percentValue;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.percentValue);
    }

    @Override
    public String toString() {
        return Formatting.concatWrapped(this.percentValue, "Percent(percentValue=", ")");
    }
}
