/*
 * Final DescribedResult subtype; its constructor forwards errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class ServerError extends DescribedResult {
    public ServerError(String errorId) {
        super(errorId);
    }
}
