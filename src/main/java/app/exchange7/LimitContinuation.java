/*
 * Suspended state of ExchangeManager.fetchFeeSummary, keeping the two currencies and the
 * ExchangeLimitData across suspensions. invokeSuspend stores the resumed value, sets label's sign
 * bit and re-enters fetchFeeSummary with itself.
 */
package app.exchange7;

import com.jalronex.domain.entities.data.currency.Currency;
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LimitContinuation extends ContinuationImpl {
    public Currency fromCurrency;
    public ExchangeLimitData limits;
    public final ExchangeManager service;
    public Object result;
    public Currency toCurrency;
    public int label;

    public LimitContinuation(ExchangeManager exchangeManager, ContinuationImpl continuation) {
        super(continuation);
        this.service = exchangeManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchFeeSummary(null, null, null, this);
    }
}
