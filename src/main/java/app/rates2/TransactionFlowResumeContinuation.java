/*
 * Resume object for WalletFlowCollector.emit, with slots for a kotlinx FlowCollector, a
 * Transaction and an int state beside result and label; invokeSuspend saves the result and calls
 * emit again with a null value.
 */
package app.rates2;

import kotlinx.coroutines.flow.FlowCollector;
import app.wallet.flow.lambda.WalletFlowCollector;
import com.jalronex.domain.entities.data.transaction.Transaction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransactionFlowResumeContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public Transaction transaction;
    public Object result;
    public final WalletFlowCollector flow;
    public int label;
    public int state;

    public TransactionFlowResumeContinuation(WalletFlowCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit goes on label here, not on state, so state is left as it was; a label of 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
