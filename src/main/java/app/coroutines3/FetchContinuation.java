/*
 * Resumes a suspended fetch. invokeSuspend saves the value the call resumed with, sets the sign
 * bit of suspendState to mark the resume, and re-enters owner.fetch with a null first argument and
 * this continuation.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int suspendState;
    public final FetchChallengesContinuation owner;

    public FetchContinuation(FetchChallengesContinuation owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
