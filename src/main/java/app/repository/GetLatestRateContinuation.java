/*
 * Holds a suspended RateQueryRepositoryImpl.getLatestRate call, with from and to currency fields
 * beside label and result; invokeSuspend re-enters getLatestRate with three nulls and this object.
 */
package app.repository;

import com.jalronex.domain.entities.data.currency.Currency;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLatestRateContinuation extends ContinuationImpl {
    public int label;
    public final RateQueryRepositoryImpl owner;
    public Object result;
    /**
     * Because the re-entry passes null currencies, from and to here are where the pair can survive
     * the suspension.
     */
    public Currency from;
    public Currency to;

    public GetLatestRateContinuation(RateQueryRepositoryImpl rateQueryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rateQueryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLatestRate(null, null, null, this);
    }
}
