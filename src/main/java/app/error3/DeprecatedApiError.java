/*
 * Final DescribedResult subtype; its constructor forwards errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class DeprecatedApiError extends DescribedResult {
    public DeprecatedApiError(String errorId) {
        super(errorId);
    }
}
