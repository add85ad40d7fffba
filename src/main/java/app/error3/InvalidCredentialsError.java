/*
 * Final DescribedResult subtype; its constructor forwards errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class InvalidCredentialsError extends DescribedResult {
    public InvalidCredentialsError(String errorId) {
        super(errorId);
    }
}
