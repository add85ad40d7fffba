/*
 * Resumption frame for TransactionRepository.fetchExchangeTransactions, with public slots for
 * three lists and a TransactionRequestData. invokeSuspend stores the delivered result, sets the
 * sign bit of label, and calls fetchExchangeTransactions with three nulls and this frame,
 * returning its value unchanged.
 */
package app.rates2;

import com.jalronex.domain.entities.data.transaction.TransactionRequestData;

import java.util.List;

public final class TransactionSubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TransactionRepository owner;

    public TransactionSubmitContinuation(TransactionRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    public List firstList;
    public List secondList;
    public List thirdList;
    public TransactionRequestData request;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchExchangeTransactions(null, null, null, this);
    }
}
