/*
 * Builds a static int table with one slot per ResultState constant and fills slots 3, 0, 1 and 2
 * with the labels 1 to 4, in that order.
 */
package app.buycrypto3;

public abstract class ResultStateMapping {
    public static final int[] $SwitchMap$app$buycrypto3$ResultState;

    // Maps ResultState ordinals to switch case labels.
    static {
        // Any slot not written below stays 0.
        int[] is = new int[ResultState.values().length];
        // Each write has its own try, so a NoSuchFieldError skips only that slot. Every step reads
        // LOADING, not a separate constant.
        try {
            ResultState state = ResultState.LOADING;
            is[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ResultState state = ResultState.LOADING;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ResultState state = ResultState.LOADING;
            is[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ResultState state = ResultState.LOADING;
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after the table is filled.
        $SwitchMap$app$buycrypto3$ResultState = is;
    }
}
