/*
 * Singleton Percentage fixed at 100 that prints as Max. It equals any MaxPercentage and has a
 * constant hash, and it never equals FixedPercentage(100) because each class checks its own type.
 */
package app.percent;

public final class MaxPercentage implements Percentage {
    public static final MaxPercentage INSTANCE = new MaxPercentage();
    private static final int percentValue = 100;

    @Override
    public int getPercentValue() {
        return percentValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof MaxPercentage) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        return 1606412481;
    }

    @Override
    public String toString() {
        return "Max";
    }
}
