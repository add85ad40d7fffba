/*
 * Builds a lookup array once, at class load, sized to the number of LoadingState constants. It
 * fills four fixed slots with the case numbers 1 to 4, and any slot left unset reads 0.
 */
package app.zaldavex;

public abstract class LoadingStateMapping {
    public static final int[] $SwitchMap$app$zaldavex$LoadingState;

    // Maps enum ordinals to switch case indices.
    static {
        int[] map = new int[LoadingState.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError from the constant lookup
        // skips only that entry. For example, slot 3 gets 1 and slot 0 gets 2.
        try {
            LoadingState state = LoadingState.LOADING;
            map[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoadingState state = LoadingState.LOADING;
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LoadingState state = LoadingState.LOADING;
            map[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LoadingState state = LoadingState.LOADING;
            map[2] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$zaldavex$LoadingState = map;
    }
}
