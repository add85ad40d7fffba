package org.bouncycastle.jcajce.provider.digest;

/**
 * Outlined string helpers of the app (they only share the library's package).
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * The prefix followed by the number, e.g. e(3, "at index ") gives "at index 3".
     */
    public static String e(int value, String prefix) {
        return prefix + value;
    }

    /**
     * A toString's middle part: the first number, the next label, the second number and the label
     * after it, e.g. s(sb, 1, ", b=", 2, ", c=") appends "1, b=2, c=".
     */
    public static void s(StringBuilder sb, int first, String label, int second, String next) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(next);
    }
}
