/*
 * Stores where CurrencyUpdater.updateCurrency paused: the caller's continuation, the resumed
 * result, a label and the Currency kept across a suspension.
 */
package app.currency3;

import app.coroutines.impl.ContinuationImpl;
import com.jalronex.domain.entities.data.currency.Currency;

public final class CurrencyUpdateContinuation extends ContinuationImpl {
    public final CurrencyUpdater updater;
    public Object result;
    public int label;
    public Currency currency;

    public CurrencyUpdateContinuation(CurrencyUpdater updater, ContinuationImpl continuation) {
        super(continuation);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as a resumption, while the lower bits keep the resume
        // point.
        this.label |= Integer.MIN_VALUE;
        return this.updater.updateCurrency(null, this);
    }
}
