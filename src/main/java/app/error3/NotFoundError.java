/*
 * Final DescribedResult subtype; its constructor forwards errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class NotFoundError extends DescribedResult {
    public NotFoundError(String errorId) {
        super(errorId);
    }
}
