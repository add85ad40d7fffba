/*
 * Suspended state for WalletRepository.getWalletByCode; invokeSuspend saves the resumed value,
 * flags label and re-enters getWalletByCode with a null first argument and this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetWalletByCodeContinuation extends ContinuationImpl {
    public int label;
    public final WalletRepository owner;
    public Object result;

    public GetWalletByCodeContinuation(WalletRepository walletRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The first argument is not stored, so it is null on each re-entry.
        return this.owner.getWalletByCode(null, this);
    }
}
