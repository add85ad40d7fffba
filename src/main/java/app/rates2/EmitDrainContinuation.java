/*
 * Resumption frame for FeatureFlowMapper.emit. invokeSuspend saves the result, sets the sign bit
 * of label, and calls emit(null, this) again.
 */
package app.rates2;

public final class EmitDrainContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FeatureFlowMapper owner;

    public EmitDrainContinuation(FeatureFlowMapper owner, kotlin.coroutines.Continuation completion) {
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
