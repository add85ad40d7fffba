/*
 * FeatureFlowMapper emit continuation. It stores the resumed value in result, sets the resume flag
 * in label and returns whatever the mapper's emit returns when called again with this object.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletEmitContinuationH extends ContinuationImpl {
    public int label;
    public final FeatureFlowMapper mapper;
    public Object result;

    public WalletEmitContinuationH(FeatureFlowMapper featureFlowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = featureFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
