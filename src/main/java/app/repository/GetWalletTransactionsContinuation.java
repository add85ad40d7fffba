/*
 * Carries TransactionRepository2.getWalletTransactions across a suspension, with a request field
 * beside label and result; invokeSuspend calls getWalletTransactions again with two nulls and
 * itself.
 */
package app.repository;

import com.jalronex.domain.entities.data.transaction.TransactionRequestData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetWalletTransactionsContinuation extends ContinuationImpl {
    public int label;
    public final TransactionRepository2 owner;
    public Object result;
    /**
     * Both inputs are null on re-entry, so the request can only reach the resumed method through
     * this field.
     */
    public TransactionRequestData request;

    public GetWalletTransactionsContinuation(TransactionRepository2 transactionRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = transactionRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getWalletTransactions(null, null, this);
    }
}
