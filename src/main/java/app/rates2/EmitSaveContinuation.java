/*
 * Resumption frame for FeatureFlowMapper.emit. invokeSuspend stores the result, sets the sign bit
 * of label, and re-enters emit with null and this frame.
 */
package app.rates2;

public final class EmitSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FeatureFlowMapper owner;

    public EmitSaveContinuation(FeatureFlowMapper owner, kotlin.coroutines.Continuation completion) {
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
