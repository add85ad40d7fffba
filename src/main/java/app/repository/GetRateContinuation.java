/*
 * Carries RateRepositoryImpl.getRate across a suspension with from, to and amount fields;
 * invokeSuspend re-enters getRate with two nulls, 0L and this object.
 */
package app.repository;

import com.jalronex.domain.entities.data.currency.Currency;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetRateContinuation extends ContinuationImpl {
    /**
     * The 0L and null currencies on re-entry are placeholders, so amount, from and to are where
     * the real values can be kept across the suspension.
     */
    public long amount;
    public Currency from;
    public int label;
    public final RateRepositoryImpl owner;
    public Object result;
    public Currency to;

    public GetRateContinuation(RateRepositoryImpl rateRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rateRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRate(null, null, 0L, this);
    }
}
