/*
 * An unchecked exception that carries a message and, through the second constructor, a cause.
 */
package data.encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
