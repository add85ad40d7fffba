/*
 * Resume object for ProfileRepositoryImpl.removeFavoritePair, with an ExchangeFilterTradingPair
 * slot; invokeSuspend stores the result and calls removeFavoritePair again with a null pair and
 * this continuation.
 */
package app.rates2;

import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TradingPairResumeContinuation extends ContinuationImpl {
    public ExchangeFilterTradingPair pair;
    public Object result;
    public final ProfileRepositoryImpl owner;
    public int label;

    public TradingPairResumeContinuation(ProfileRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE turns a label of 1 into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.removeFavoritePair(null, this);
    }
}
