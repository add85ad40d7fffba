package com.garvatro.risk;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for this f_2's a; only result and label persist between suspensions.
 */
public final class RiskTokenContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final f_2 provider;

    public RiskTokenContinuation(f_2 riskProvider, ContinuationImpl continuation) {
        super(continuation);
        provider = riskProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit tells the suspending function that it is being resumed
        label = label | 0x80000000;
        return provider.a(null, this);
    }
}
