/*
 * Holds the paused state of ExchangeInteractor.resolveBuyCryptoFlow: the amount, both currency
 * codes, the wallet id and the flow built so far. When resumed, invokeSuspend records the incoming
 * result and calls the function again with this frame.
 */
package app.exchange;

import app.coroutineimpl.Continuation;

import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow;

public final class BuyCryptoContinuation extends Continuation
{
    public UserAcquisitionFlow.BuyCryto flow;
    public double amount;
    public String fromCurrency;
    public String toCurrency;
    public String walletId;
    public Object result;
    public int flags;
    public final ExchangeInteractor owner;

    public BuyCryptoContinuation(final ExchangeInteractor owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sign bit tells the suspend function to resume from this frame
        this.flags |= Integer.MIN_VALUE;
        // The saved arguments are passed back in from this frame's fields, so they must already be
        // stored before the first suspension, or the resumed call sees zero and nulls.
        return this.owner.resolveBuyCryptoFlow(this.amount, this.fromCurrency, this.toCurrency, this.walletId, this);
    }
}
