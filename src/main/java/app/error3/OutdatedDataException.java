/*
 * TransportException subtype that carries a DateTime and passes a null string to the superclass
 * constructor.
 */
package app.error3;

import app.datetime.DateTime;
import app.errors.TransportException;

public final class OutdatedDataException extends TransportException {
    public final DateTime dateTime;

    public OutdatedDataException(DateTime dateTime) {
        super((String) null);
        this.dateTime = dateTime;
    }
}
