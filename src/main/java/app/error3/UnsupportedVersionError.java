/*
 * Final DescribedResult subtype; its constructor hands errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class UnsupportedVersionError extends DescribedResult {
    public UnsupportedVersionError(String errorId) {
        super(errorId);
    }
}
