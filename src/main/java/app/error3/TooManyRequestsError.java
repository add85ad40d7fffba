/*
 * Final DescribedResult subtype; its constructor hands errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class TooManyRequestsError extends DescribedResult {
    public TooManyRequestsError(String errorId) {
        super(errorId);
    }
}
