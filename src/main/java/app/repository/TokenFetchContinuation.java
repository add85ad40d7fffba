/*
 * Resume state for AuthRepository.getAuthToken. invokeSuspend keeps the awaited value and calls
 * getAuthToken with this frame as its only argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepository.getAuthToken.
public final class TokenFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository tokenProvider;

    public TokenFetchContinuation(AuthRepository tokenProvider, ContinuationImpl continuation) {
        super(continuation);
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumption without clearing the saved label.
        this.label |= Integer.MIN_VALUE;
        return tokenProvider.getAuthToken(this);
    }
}
