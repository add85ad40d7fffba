/*
 * Continuation tied to a WalletFlowCollector. When resumed it records the value in result, marks
 * label and calls emit on that collector again, passing itself, so emit resumes from the state it
 * stored earlier.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.wallet.flow.lambda.WalletFlowCollector;

public final class StakingEmitContinuation extends ContinuationImpl {
    public int label;
    public final WalletFlowCollector collector;
    public Object result;

    public StakingEmitContinuation(WalletFlowCollector walletFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = walletFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
