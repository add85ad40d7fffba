/*
 * Final TransportException subtype; its constructor passes the given string to the superclass.
 */
package app.error3;

import app.errors.TransportException;

public final class PayloadTooLargeException extends TransportException {
    public PayloadTooLargeException(String value) {
        super(value);
    }
}
