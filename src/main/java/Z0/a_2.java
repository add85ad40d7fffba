package Z0;

/**
 * Outlined string helpers of the app.
 */
public final class a_2 {
    private a_2() {
    }

    /** Appends the four parts to builder and returns its text. */
    public static String u(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }
}
