package app.text;

/**
 * Outlined string helpers of the app. The optimiser named them org.bouncycastle.jcajce.provider.digest.a_2,
 * in a package of the signed Bouncy Castle jar, where the JVM refuses to load an unsigned class
 * (SecurityException: signer information does not match): they stand here.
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
}
