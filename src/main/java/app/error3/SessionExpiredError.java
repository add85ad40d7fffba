/*
 * Final DescribedResult subtype; its constructor forwards errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class SessionExpiredError extends DescribedResult {
    public SessionExpiredError(String errorId) {
        super(errorId);
    }
}
