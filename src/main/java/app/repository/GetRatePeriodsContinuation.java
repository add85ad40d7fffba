package app.repository;

import com.jalronex.domain.entities.data.currency.Currency;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetRatePeriodsContinuation extends ContinuationImpl {
    public int label;
    public final RateQueryRepositoryImpl owner;
    public Object result;
    /**
     * from and to are kept here because getRatePeriods is re-entered with four null arguments and
     * the continuation last.
     */
    public Currency from;
    public Currency to;

    public GetRatePeriodsContinuation(RateQueryRepositoryImpl rateQueryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rateQueryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRatePeriods(null, null, null, null, this);
    }
}
