/*
 * Suspended state for FeatureFlowMapper.emit; when resumed, invokeSuspend stores the value and
 * calls emit again, passing null for the emitted item and itself as the continuation.
 */
package app.repository;

import app.rates2.FeatureFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeatureFlowMapperEmitContinuation extends ContinuationImpl {
    public int label;
    /**
     * The mapper whose emit is re-entered; fixed at construction.
     */
    public final FeatureFlowMapper owner;
    public Object result;

    public FeatureFlowMapperEmitContinuation(FeatureFlowMapper featureFlowMapper, Continuation continuation) {
        super(continuation);
        this.owner = featureFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
