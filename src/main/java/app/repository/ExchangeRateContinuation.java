/*
 * Resume state for WalletEventsRepositoryImpl.validateAddress: invokeSuspend saves the awaited
 * value, flags label and calls validateAddress with two null arguments and itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of WalletEventsRepositoryImpl.validateAddress.
public final class ExchangeRateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WalletEventsRepositoryImpl loader;

    public ExchangeRateContinuation(WalletEventsRepositoryImpl loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The flag bit lets validateAddress tell this resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return loader.validateAddress(null, null, this);
    }
}
