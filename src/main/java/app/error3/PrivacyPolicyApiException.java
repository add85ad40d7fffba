/*
 * Final DescribedResult subtype; its constructor forwards errorId unchanged to the superclass.
 */
package app.error3;

import app.errors.DescribedResult;

public final class PrivacyPolicyApiException extends DescribedResult {
    public PrivacyPolicyApiException(String errorId) {
        super(errorId);
    }
}
