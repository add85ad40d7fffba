/*
 * Final DescribedResult subtype; its constructor hands errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class ServiceUnavailableError extends DescribedResult {
    public ServiceUnavailableError(String errorId) {
        super(errorId);
    }
}
