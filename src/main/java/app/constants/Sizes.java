/*
 * Three float sizes, each 16 through chained assignment, and class load also evaluates getSp(13).
 */
package app.constants;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class Sizes {
    public static final float baseSize = 16;
    public static final float mediumSize = baseSize;
    public static final float largeSize = mediumSize;

    static {
        TextUnitKt.getSp(13);
    }
}
