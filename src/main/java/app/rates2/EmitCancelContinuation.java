/*
 * Resumption frame for FeatureFlowMapper.emit. invokeSuspend stores the result, sets the sign bit
 * of label, and calls emit(null, this), returning its value.
 */
package app.rates2;

public final class EmitCancelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FeatureFlowMapper owner;

    public EmitCancelContinuation(FeatureFlowMapper owner, kotlin.coroutines.Continuation completion) {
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
