/*
 * Resume state for RestrictedOperationRepositoryImpl.isRestricted. invokeSuspend stores the
 * delivered value and re-enters isRestricted with three null arguments and this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of RestrictedOperationRepositoryImpl.isRestricted2.
public final class PriceFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RestrictedOperationRepositoryImpl priceSource;

    public PriceFetchContinuation(RestrictedOperationRepositoryImpl priceSource, Continuation continuation) {
        super(continuation);
        this.priceSource = priceSource;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever isRestricted returns, including the suspension marker if it suspends
        // again.
        return priceSource.isRestricted(null, null, null, this);
    }
}
