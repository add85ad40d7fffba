/*
 * Final DescribedResult subtype; its constructor hands errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class LockedAccountError extends DescribedResult {
    public LockedAccountError(String errorId) {
        super(errorId);
    }
}
