/*
 * Keeps the suspended state of FiatWalletUseCase.getWalletBalance, including the fiat currency in
 * use, and re-enters that method with itself once the awaited result arrives.
 */
package app.exchange.flow;

import com.jalronex.domain.entities.data.currency.Currency;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CurrencyResumeContinuation extends ContinuationImpl {
    public Currency.Fiat fiat;
    public Object result;
    public int label;
    public final FiatWalletUseCase owner;

    public CurrencyResumeContinuation(FiatWalletUseCase fiatWalletUseCase, ContinuationImpl completion) {
        super(completion);
        this.owner = fiatWalletUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // The sign bit in label marks this call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getWalletBalance(null, this);
    }
}
