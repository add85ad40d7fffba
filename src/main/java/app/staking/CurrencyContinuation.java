/*
 * Holds suspension state for WalletUuidUseCase.findWalletUuid: invokeSuspend saves the resumed
 * value in result, marks label, and re-enters findWalletUuid with a null first argument and this
 * object.
 */
package app.staking;

import com.jalronex.domain.entities.data.currency.Currency;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CurrencyContinuation
extends ContinuationImpl {
    /**
     * A slot for the Crypto value the suspended call needs on resume; this class never writes it
     * itself.
     */
    public Currency.Crypto currency;
    public int label;
    public Object result;
    public final WalletUuidUseCase useCase;

    public CurrencyContinuation(WalletUuidUseCase walletUuidUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = walletUuidUseCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.useCase.findWalletUuid(null, this);
    }
}
