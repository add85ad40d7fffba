/*
 * Final DescribedResult subtype; its constructor hands errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class OfflineError extends DescribedResult {
    public OfflineError(String errorId) {
        super(errorId);
    }
}
