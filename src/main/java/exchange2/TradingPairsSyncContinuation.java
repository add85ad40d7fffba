/*
 * Holds the state for the suspend function ExchangeViewModel.loadSellPairs. Each resume stores the
 * value, sets the top bit of label, and calls loadSellPairs again with itself.
 */
package exchange2;

import com.jalronex.domain.entities.data.exchange.ExchangeTradingPairsDataOld;

import coroutineimpl.ContinuationImpl;

public final class TradingPairsSyncContinuation extends ContinuationImpl {
    public ExchangeTradingPairsDataOld pairs;
    public int label;
    public final ExchangeViewModel owner;
    public Object result;
    public ExchangeViewModel viewModel;

    /**
     * Wraps the caller's continuation so completion flows back to it.
     */
    public TradingPairsSyncContinuation(ExchangeViewModel exchangeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = exchangeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing in Integer.MIN_VALUE sets only the top bit of label and leaves its other bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return ExchangeViewModel.loadSellPairs(this.owner, null, this);
    }
}
