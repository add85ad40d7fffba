package app.util;

/**
 * Outlined string helpers of the app.
 */
public final class FourPartText {
    private FourPartText() {
    }

    /** Appends the four parts to builder and returns its text. */
    public static String appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }
}
