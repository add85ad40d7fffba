/*
 * Continuation used by FiatWalletViewModel.getWalletProvider. When resumed, it stores the incoming
 * result and calls getWalletProvider again with a null argument and itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProvideContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FiatWalletViewModel owner;

    public ProvideContinuation(FiatWalletViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        label |= Integer.MIN_VALUE;
        return owner.getWalletProvider(null, this);
    }
}
