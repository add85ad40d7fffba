/*
 * Resumes a suspended load. invokeSuspend saves the value the call resumed with, sets the sign bit
 * of suspendState, and re-enters owner.load with a null first argument and this continuation.
 */
package app.coroutines3;

import agreements.ConsentEvent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    /**
     * caller and loader are public slots for keeping state across the suspension; nothing in this
     * class sets or reads them.
     */
    public FetchChallengesContinuation caller;
    public ConsentEvent loader;
    public Object result;
    public int suspendState;
    public final FetchChallengesContinuation owner;

    public LoadContinuation(FetchChallengesContinuation owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
