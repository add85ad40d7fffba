/*
 * Resumption frame for the static ExchangeInteractor.getFiatWallet, which takes the interactor as
 * an explicit first argument. It keeps the fiat currency and the last result, and on resume
 * re-enters that method with this frame.
 */
package app.exchange;

import app.coroutineimpl.Continuation;

import com.jalronex.domain.entities.data.currency.Currency;

public final class FiatContinuation extends Continuation
{
    public Currency.Fiat currency;
    public Object result;
    public int flags;
    public final ExchangeInteractor owner;

    public FiatContinuation(final ExchangeInteractor owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sign bit tells the suspend function to resume from this frame
        this.flags |= Integer.MIN_VALUE;
        // The currency argument is null because the resumed call restores its state from this
        // frame, not from its parameters.
        return ExchangeInteractor.getFiatWallet(this.owner, (Currency.Fiat)null, this);
    }
}
