/*
 * A TransportException subtype that passes its message straight to its parent.
 */
package app.error2;

import app.errors.TransportException;

public final class ValidationException extends TransportException {
    public ValidationException(String errorMessage) {
        super(errorMessage);
    }

}
