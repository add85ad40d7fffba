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
}
