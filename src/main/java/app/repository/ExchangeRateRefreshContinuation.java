/*
 * Resume state for WalletEventsRepositoryImpl.validateAddressWithType. invokeSuspend stores the
 * incoming value and re-enters validateAddressWithType with three null arguments and itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of WalletEventsRepositoryImpl.validateAddressWithType.
public final class ExchangeRateRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WalletEventsRepositoryImpl loader;

    public ExchangeRateRefreshContinuation(WalletEventsRepositoryImpl loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The flag bit is set with OR, so the resume point stored in the low bits stays intact.
        this.label |= Integer.MIN_VALUE;
        return loader.validateAddressWithType(null, null, null, this);
    }
}
