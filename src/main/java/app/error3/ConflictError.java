/*
 * Final DescribedResult subtype; its constructor hands errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class ConflictError extends DescribedResult {
    public ConflictError(String errorId) {
        super(errorId);
    }
}
