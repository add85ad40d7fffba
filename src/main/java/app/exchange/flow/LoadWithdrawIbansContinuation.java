/*
 * Coroutine continuation for FiatWalletUseCase.loadWithdrawIbans: it stores the awaited result,
 * flags label with the sign bit as a resumption and calls the method again with itself.
 */
package app.exchange.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadWithdrawIbansContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FiatWalletUseCase owner;

    public LoadWithdrawIbansContinuation(FiatWalletUseCase fiatWalletUseCase, ContinuationImpl completion) {
        super(completion);
        this.owner = fiatWalletUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadWithdrawIbans(this);
    }
}
