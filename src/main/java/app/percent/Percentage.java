/*
 * Common type for percentage values, read as an int through getPercentValue.
 */
package app.percent;

public interface Percentage {
    int getPercentValue();
}
