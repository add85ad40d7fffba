package exceptions;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * An input error raised where the reader cannot throw a checked one (app.xml.Scanner's refill).
 */
public class ReadException extends UncheckedIOException {
    public ReadException(IOException cause) {
        super(cause);
    }
}
