/*
 * Resumption frame for FeatureFlowMapper.emit. invokeSuspend stores the result, sets label's sign
 * bit, and re-enters emit with null and this frame, returning its value.
 */
package app.rates2;

public final class ReceiptRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FeatureFlowMapper owner;

    public ReceiptRetryContinuation(FeatureFlowMapper owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
