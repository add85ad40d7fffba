/*
 * Final TransportException subtype; its constructor passes the given string to the superclass.
 */
package app.error3;

import app.errors.TransportException;

public final class AgreementsApiException extends TransportException {
    public AgreementsApiException(String value) {
        super(value);
    }
}
