/*
 * Final DescribedResult subtype; its constructor hands errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class TermsOfUseApiException extends DescribedResult {
    public TermsOfUseApiException(String errorId) {
        super(errorId);
    }
}
