/*
 * Builds two ordinal-to-case tables when the class loads, one for IndicatorColor and one for
 * ValueTrend. Each table fills indices 0, 1 and 2 with cases 1, 2 and 3. The published field holds
 * the ValueTrend table.
 */
package ui.widgets;

public abstract class ModeSwitchMap {

    public static final int[] $SwitchMap$ui$widgets$IndicatorColor;

    static {
        int[] colors = new int[IndicatorColor.values().length];
        // Each write has its own guard, so an error in one leaves the other writes in place and
        // any unset slot at 0.
        try {
            colors[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            IndicatorColor color = IndicatorColor.RED;
            colors[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            IndicatorColor color = IndicatorColor.RED;
            colors[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] trends = new int[ValueTrend.values().length];
        try {
            trends[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ValueTrend trend = ValueTrend.POSITIVE;
            trends[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ValueTrend trend = ValueTrend.POSITIVE;
            trends[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ui$widgets$IndicatorColor = trends;
    }
}
