package hashing;

/**
 * Outlined hashCode steps of the app's data classes (they only share this package's name): each
 * adds one field's hash to the running hash and multiplies by the factor, as a data class hashCode
 * does, e.g. combineInt(2, 31, 31) gives (31 + 2) * 31.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The running hash plus the float field's hash, times the factor. */
    public static int combineFloat(int hash, float value, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /** The running hash plus the int field's hash, times the factor. */
    public static int combineInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
