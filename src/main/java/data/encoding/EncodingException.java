package data.encoding;

/**
 * Unchecked, so callers need not declare encoding failures.
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String str) {
        super(str);
    }

    public EncodingException(String str, Throwable th) {
        super(str, th);
    }
}
