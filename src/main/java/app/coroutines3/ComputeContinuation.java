/*
 * Resumes a suspended compute call. invokeSuspend stores the value the call resumed with, sets a
 * flag in suspendState, and then re-enters FetchChallengesContinuation.compute with owner and this
 * continuation.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ComputeContinuation extends ContinuationImpl {
    /**
     * A public slot for keeping the caller across a suspension; nothing in this class reads or
     * writes it.
     */
    public FetchChallengesContinuation caller;
    public Object result;
    public int suspendState;
    public final FetchChallengesContinuation owner;

    public ComputeContinuation(FetchChallengesContinuation owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for the state machine.
        this.suspendState |= Integer.MIN_VALUE;
        return FetchChallengesContinuation.compute(this.owner, this);
    }
}
