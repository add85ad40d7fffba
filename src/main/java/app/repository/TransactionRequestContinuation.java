/*
 * Resume frame for TransactionRepository2.getExchangeTransactions. Its request field carries a
 * TransactionRequestData between resumptions. invokeSuspend saves the resumed value, flags
 * re-entry with the label's sign bit, and calls getExchangeTransactions again with this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.jalronex.domain.entities.data.transaction.TransactionRequestData;

public final class TransactionRequestContinuation extends ContinuationImpl {

    public final TransactionRepository2 service;
    public int label;
    public TransactionRequestData request;
    public Object result;

    public TransactionRequestContinuation(TransactionRepository2 service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return service.getExchangeTransactions(null, this);
    }
}
