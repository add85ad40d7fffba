/*
 * Carries WalletEventsRepositoryImpl.getWallet across a suspension; invokeSuspend records the
 * resumed value in result and calls getWallet again with two nulls and this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetWalletContinuation extends ContinuationImpl {
    public int label;
    /**
     * Repository whose getWallet is re-entered; set once in the constructor.
     */
    public final WalletEventsRepositoryImpl owner;
    public Object result;

    public GetWalletContinuation(WalletEventsRepositoryImpl walletEventsRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = walletEventsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getWallet(null, null, this);
    }
}
