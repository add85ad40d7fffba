/*
 * Holds the suspended state of ExchangeManager.executeSwap: amount and exchangeType keep values
 * across a suspension, result takes the resumed value, and invokeSuspend re-enters executeSwap
 * with this object.
 */
package app.exchange7;

import com.jalronex.domain.enums.exchange.ExchangeType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExchangeContinuation extends ContinuationImpl {
    public double amount;
    public ExchangeType exchangeType;
    public final ExchangeManager service;
    public Object result;
    public int label;

    public ExchangeContinuation(ExchangeManager exchangeManager, ContinuationImpl continuation) {
        super(continuation);
        this.service = exchangeManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.service.executeSwap(null, null, 0.0d, null, this);
    }
}
