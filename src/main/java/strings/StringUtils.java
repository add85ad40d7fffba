package strings;

/**
 * Outlined string helpers of the app.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The three parts one after the other, as "a + b + c" would give.
     */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
