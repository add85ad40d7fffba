/*
 * Keeps the suspended state of FiatWalletUseCase.fetchFiatWithdrawFee, namely the amount and the
 * step reached in label, and on resume calls that method again with itself.
 */
package app.exchange.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AmountResumeContinuation extends ContinuationImpl {
    public double amount;
    public Object result;
    public int label;
    public final FiatWalletUseCase owner;

    public AmountResumeContinuation(FiatWalletUseCase fiatWalletUseCase, ContinuationImpl completion) {
        super(completion);
        this.owner = fiatWalletUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Setting the sign bit of label flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFiatWithdrawFee(0.0d, this);
    }
}
