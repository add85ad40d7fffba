/*
 * Carries OperationRepository.getFiatTransactions across a suspension, with a wallet and two list
 * fields beside label and result; invokeSuspend calls getFiatTransactions again with three nulls
 * and itself.
 */
package app.repository;

import com.jalronex.domain.entities.data.wallet.FiatWalletData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class GetFiatTransactionsContinuation extends ContinuationImpl {
    /**
     * The three null inputs carry nothing, so wallet, firstList and secondList are the only way
     * those values reach the resumed call.
     */
    public FiatWalletData wallet;
    public int label;
    public List firstList;
    public final OperationRepository owner;
    public Object result;
    public List secondList;

    public GetFiatTransactionsContinuation(OperationRepository operationRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFiatTransactions(null, null, null, this);
    }
}
