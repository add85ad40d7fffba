/*
 * Resumption frame for FeatureFlowMapper.emit; on resume it stores the value, ORs the sign bit
 * into stateBits and re-enters emit with null as the value and itself.
 */
package app.rates2;

public final class EmitContinuationG extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FeatureFlowMapper sink;
    public Object result;
    public int stateBits;

    public EmitContinuationG(FeatureFlowMapper sink, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.sink = sink;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return sink.emit(null, this);
    }
}
