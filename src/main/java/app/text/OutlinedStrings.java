package app.text;

/**
 * Outlined string helpers of the app. The optimiser named the first two org.bouncycastle.jcajce.provider.digest.a_2,
 * in a package of the signed Bouncy Castle jar, where the JVM refuses to load an unsigned class
 * (SecurityException: signer information does not match): they stand here, with the app's other
 * outlined builder calls that app.events.Formatting does not already hold.
 */
public final class OutlinedStrings {
    private OutlinedStrings() {
    }

    /**
     * The prefix followed by the number, e.g. prefixed(3, "at index ") gives "at index 3".
     */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /**
     * A toString's middle part: the first number, the next label, the second number and the label
     * after it, e.g. appendTwoFields(sb, 1, ", b=", 2, ", c=") appends "1, b=2, c=".
     */
    public static void appendTwoFields(StringBuilder sb, int first, String label, int second, String next) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(next);
    }

    /**
     * The text of builder with value and then end appended (a toString's last field and closing text).
     */
    public static String appendTextAndClose(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** Appends the four parts to builder and returns its text. */
    public static String appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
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
