/*
 * Two float spacing constants, small at 2 and tiny at 1.
 */
package app.constants;

public abstract class Spacing {
    public static final float spacingSmall = 2;
    public static final float spacingTiny = 1;
}
