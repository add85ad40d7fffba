/*
 * Two float gap constants, where the medium gap equals the small gap of 8.
 */
package app.constants;

public abstract class Gaps {
    public static final float gapSmall = 8;
    public static final float gapMedium = gapSmall;
}
