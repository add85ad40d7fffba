/*
 * Keeps the suspended state of a ClaimRewardContinuation delete call. When resumed, it stores the
 * value, flags label and calls delete again with itself.
 */
package app.flow.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public Object result;
    public final ClaimRewardContinuation owner;
    public int label;

    public DeleteContinuation(ClaimRewardContinuation claimRewardContinuation, ContinuationImpl continuation) {
        super(continuation);
        this.owner = claimRewardContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 leaves the low bits as they were, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.delete(null, this);
    }
}
