/*
 * Final TransportException subtype; its constructor forwards its string argument to the
 * superclass.
 */
package app.error3;

import app.errors.TransportException;

public final class ReadTimeoutException extends TransportException {
    public ReadTimeoutException(String value) {
        super(value);
    }
}
