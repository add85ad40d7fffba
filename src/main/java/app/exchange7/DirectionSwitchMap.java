/*
 * Builds a lookup from Direction ordinal to a case number: BUY gives 1, SELL gives 2, and any
 * other constant keeps 0.
 */
package app.exchange7;

import com.jalronex.domain.enums.swap.Direction;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$com$venga$domain$enums$swap$Direction;

    static {
        int[] is = new int[Direction.values().length];
        // NoSuchFieldError from a constant missing at run time is ignored, leaving that slot 0.
        try {
            is[Direction.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[Direction.SELL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$venga$domain$enums$swap$Direction = is;
    }
}
