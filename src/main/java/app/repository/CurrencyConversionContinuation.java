/*
 * Resume frame for RateQueryRepositoryImpl.getRateForDates that also carries two Currency values
 * between resumptions. invokeSuspend re-enters getRateForDates with four null arguments and
 * itself.
 */
package app.repository;

import com.jalronex.domain.entities.data.currency.Currency;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of RateQueryRepositoryImpl.getRateForDates.
public final class CurrencyConversionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Nothing in this class writes these two fields, so any values in them come from
     * getRateForDates.
     */
    public Currency fromCurrency;
    public Currency toCurrency;
    public final RateQueryRepositoryImpl converter;

    public CurrencyConversionContinuation(RateQueryRepositoryImpl converter, ContinuationImpl continuation) {
        super(continuation);
        this.converter = converter;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return converter.getRateForDates(null, null, null, null, this);
    }
}
