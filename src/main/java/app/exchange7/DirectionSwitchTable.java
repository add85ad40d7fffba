/*
 * Table from Direction ordinal to case number, with BUY at 1, SELL at 2 and every other constant
 * left at 0.
 */
package app.exchange7;

import com.jalronex.domain.enums.swap.Direction;

public abstract class DirectionSwitchTable {
    public static final int[] $SwitchMap$com$venga$domain$enums$swap$Direction;

    static {
        int[] is = new int[Direction.values().length];
        // A constant missing at run time is skipped through NoSuchFieldError, so the remaining
        // slots still fill.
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
