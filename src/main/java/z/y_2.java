package z;

/**
 * Outlined string helpers of the app.
 */
public final class y_2 {
    private y_2() {
    }

    /** Returns prefix, then the number, then suffix. */
    public static String d(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
