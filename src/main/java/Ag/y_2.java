package Ag;

/**
 * An outlined string helper of the app: appends a value and a closing character to a builder and
 * returns the text.
 */
public final class y_2 {
    private y_2() {
    }

    public static String n(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
