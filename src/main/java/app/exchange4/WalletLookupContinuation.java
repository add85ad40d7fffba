/*
 * Holds the state of ExchangeRepositoryImpl.fetchFiatWallet across suspension: a saved currency,
 * the last result and a label.
 */
package app.exchange4;

import kotlin.coroutines.Continuation;

import com.jalronex.domain.entities.data.currency.Currency;

public final class WalletLookupContinuation extends Continuation {
    public Currency.Fiat currency;
    public Object result;
    public int label;
    public final ExchangeRepositoryImpl owner;

    public WalletLookupContinuation(ExchangeRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label and keeps its lower bits, then re-enters fetchFiatWallet with
        // this object and a null second argument.
        this.label |= Integer.MIN_VALUE;
        return ExchangeRepositoryImpl.fetchFiatWallet(this.owner, null, this);
    }
}
