/*
 * Suspended state for OperationRepository.getFiatTransaction; besides label and result it has a
 * fiat wallet and two lists, and invokeSuspend re-enters getFiatTransaction with four nulls and
 * this object.
 */
package app.repository;

import com.jalronex.domain.entities.data.wallet.FiatWalletData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class GetFiatTransactionContinuation extends ContinuationImpl {
    /**
     * Re-entry passes null inputs, so the wallet and both lists can reach the resumed method only
     * through these fields.
     */
    public FiatWalletData wallet;
    public int label;
    public List firstList;
    public final OperationRepository owner;
    public Object result;
    public List secondList;

    public GetFiatTransactionContinuation(OperationRepository operationRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFiatTransaction(null, null, null, null, this);
    }
}
