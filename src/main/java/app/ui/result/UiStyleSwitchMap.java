/*
 * Maps UiStyle ordinals to switch case numbers: STANDARD becomes case 1 and every other style
 * stays 0.
 */
package app.ui.result;

public abstract class UiStyleSwitchMap {
    public static final int[] $SwitchMap$app$ui$result$UiStyle;

    static {
        // Sized from UiStyle.values(), so any current ordinal indexes in range.
        int[] map = new int[UiStyle.values().length];
        try {
            map[UiStyle.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing from this build of UiStyle.
        }
        $SwitchMap$app$ui$result$UiStyle = map;
    }
}
