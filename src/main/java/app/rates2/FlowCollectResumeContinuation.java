/*
 * Resume object for WalletFlowCollector.emit: invokeSuspend stores the incoming result, sets the
 * sign bit of label and calls emit again with a null value and this continuation.
 */
package app.rates2;

import app.wallet.flow.lambda.WalletFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectResumeContinuation extends ContinuationImpl {
    public Object result;
    public final WalletFlowCollector flow;
    public int label;

    public FlowCollectResumeContinuation(WalletFlowCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
