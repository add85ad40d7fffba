/*
 * Suspended state of ExchangeManager.fetchFiatWallet: fiat is kept across a suspension, and
 * invokeSuspend stores the resumed value in result and sets label's sign bit before re-entering
 * fetchFiatWallet with this object.
 */
package app.exchange7;

import com.jalronex.domain.entities.data.currency.Currency;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FiatContinuation extends ContinuationImpl {
    public Currency.Fiat fiat;

    public final ExchangeManager service;
    public Object result;
    public int label;

    public FiatContinuation(ExchangeManager exchangeManager, ContinuationImpl continuation) {
        super(continuation);
        this.service = exchangeManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchFiatWallet(null, this);
    }
}
