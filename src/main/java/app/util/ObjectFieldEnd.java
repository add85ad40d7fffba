package app.util;

/**
 * An outlined string helper of the app: appends a value and a closing character to a builder and
 * returns the text.
 */
public final class ObjectFieldEnd {
    private ObjectFieldEnd() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
