/*
 * Final DescribedResult subtype; its constructor hands errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class AccountLockedError extends DescribedResult {
    public AccountLockedError(String errorId) {
        super(errorId);
    }
}
