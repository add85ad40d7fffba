package app.text;

/**
 * The text a generated toString of a one-int model builds (TitleSmallState, TransactionPageEvent):
 * prefix, the value, suffix, as {@link StringFormatter#format} builds it.
 */
public final class Formats {
    private Formats() {
    }

    public static String concatInt(int value, String prefix, String suffix) {
        return StringFormatter.format(value, prefix, suffix);
    }
}
