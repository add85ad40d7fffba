/*
 * Final DescribedResult subtype; its constructor forwards errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class TermsOfUseNetworkException extends DescribedResult {
    public TermsOfUseNetworkException(String errorId) {
        super(errorId);
    }
}
