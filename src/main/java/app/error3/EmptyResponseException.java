/*
 * Final TransportException subtype; its constructor passes the given string to the superclass.
 */
package app.error3;

import app.errors.TransportException;

public final class EmptyResponseException extends TransportException {
    public EmptyResponseException(String value) {
        super(value);
    }
}
