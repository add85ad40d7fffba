/*
 * Keeps the suspended state of a ClaimRewardContinuation load call, including the key and path
 * strings. When resumed, it stores the value, flags label and calls load again.
 */
package app.flow.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public String key;
    public String path;
    public Object result;
    public final ClaimRewardContinuation owner;
    public int label;

    public LoadContinuation(ClaimRewardContinuation claimRewardContinuation, ContinuationImpl continuation) {
        super(continuation);
        this.owner = claimRewardContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The four leading arguments are null; the state this call needs travels in this object.
        return this.owner.load(null, null, null, null, this);
    }
}
