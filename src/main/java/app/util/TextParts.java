package app.util;

/**
 * Outlined string helpers of the app.
 */
public final class TextParts {
    private TextParts() {
    }

    /** Returns prefix, then the number, then suffix. */
    public static String numberBetween(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Starts a builder with the five parts, in order. */
    public static StringBuilder builderOfFive(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }
}
