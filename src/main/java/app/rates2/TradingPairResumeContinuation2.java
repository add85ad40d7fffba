/*
 * Resume object for ProfileRepositoryImpl.addFavoritePair, holding an ExchangeFilterTradingPair;
 * invokeSuspend saves the result and re-enters addFavoritePair with a null pair and this
 * continuation.
 */
package app.rates2;

import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TradingPairResumeContinuation2 extends ContinuationImpl {
    public ExchangeFilterTradingPair pair;
    public Object result;
    public final ProfileRepositoryImpl owner;
    public int label;

    public TradingPairResumeContinuation2(ProfileRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 2 becomes -2147483646, and the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return owner.addFavoritePair(null, this);
    }
}
