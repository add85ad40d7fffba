/*
 * Resumption frame for RateHistoryLoader.fetchRatePeriod that keeps a RatePeriodData beside result
 * and stateBits; invokeSuspend saves the value, sets the sign bit of stateBits and calls
 * fetchRatePeriod again with this frame.
 */
package app.rates2;

import app.rates.RateHistoryLoader;
import com.jalronex.domain.entities.data.rate.RatePeriodData;

public final class RatePeriodContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RateHistoryLoader source;
    public Object result;
    public RatePeriodData ratePeriod;
    public int stateBits;

    public RatePeriodContinuation(RateHistoryLoader source, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return source.fetchRatePeriod(this);
    }
}
