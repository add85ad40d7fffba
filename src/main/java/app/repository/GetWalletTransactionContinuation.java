/*
 * Suspended state for TransactionRepository2.getWalletTransaction, with a wallet field beside
 * label and result; invokeSuspend re-enters getWalletTransaction with two nulls and this object.
 */
package app.repository;

import com.jalronex.domain.entities.data.wallet.WalletData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetWalletTransactionContinuation extends ContinuationImpl {
    public int label;
    public final TransactionRepository2 owner;
    public Object result;
    /**
     * Re-entry passes null inputs, so this field is the way a wallet can reach the resumed call.
     */
    public WalletData wallet;

    public GetWalletTransactionContinuation(TransactionRepository2 transactionRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = transactionRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getWalletTransaction(null, null, this);
    }
}
