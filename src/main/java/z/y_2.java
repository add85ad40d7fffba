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

    /** Starts a builder with the five parts, in order. */
    public static StringBuilder m(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
