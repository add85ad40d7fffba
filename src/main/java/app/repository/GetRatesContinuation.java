/*
 * Holds a suspended RateRepositoryImpl.getRates call with from and to currency fields;
 * invokeSuspend calls getRates again with two nulls, 0L and this object.
 */
package app.repository;

import com.jalronex.domain.entities.data.currency.Currency;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetRatesContinuation extends ContinuationImpl {
    public Currency from;
    public int label;
    public final RateRepositoryImpl owner;
    public Object result;
    public Currency to;

    public GetRatesContinuation(RateRepositoryImpl rateRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rateRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // Unlike the currencies, the long argument has no field here; it is 0 on every re-entry.
        return this.owner.getRates(null, null, 0L, this);
    }
}
