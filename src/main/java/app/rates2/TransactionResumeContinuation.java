/*
 * Resume object for TransactionUseCase.loadTransaction, with a Transaction slot; invokeSuspend
 * stores the result and hands this object back to loadTransaction.
 */
package app.rates2;

import com.jalronex.domain.entities.data.transaction.Transaction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransactionResumeContinuation extends ContinuationImpl {
    public Transaction transaction;
    public Object result;
    public final TransactionUseCase owner;
    public int label;

    public TransactionResumeContinuation(TransactionUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set, so a label of 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return owner.loadTransaction(this);
    }
}
