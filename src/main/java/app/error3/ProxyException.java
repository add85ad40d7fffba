/*
 * Final TransportException subtype; its constructor passes the given string to the superclass.
 */
package app.error3;

import app.errors.TransportException;

public final class ProxyException extends TransportException {
    public ProxyException(String value) {
        super(value);
    }
}
