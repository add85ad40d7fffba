/*
 * Resumption state for a suspended emit on a ClaimRewardContinuation. On resume it records the
 * result on this object, sets the label flag and re-enters that collector's emit with itself as
 * the continuation.
 */
package app.feature.ha;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClaimRewardContinuation collector;

    public StateEmitContinuation(ClaimRewardContinuation claimRewardContinuation, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = claimRewardContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
