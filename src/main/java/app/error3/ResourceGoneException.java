/*
 * Final TransportException subtype; its constructor forwards its string argument to the
 * superclass.
 */
package app.error3;

import app.errors.TransportException;

public final class ResourceGoneException extends TransportException {
    public ResourceGoneException(String value) {
        super(value);
    }
}
