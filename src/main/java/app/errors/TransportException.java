/*
 * Abstract IOException subtype whose only constructor passes a message straight up.
 */
package app.errors;

import java.io.IOException;

public abstract class TransportException extends IOException {
    public TransportException(String message) {
        super(message);
    }
}
