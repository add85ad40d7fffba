/*
 * Carries the state saved between calls of handler.a: spill slots for two objects, a long and a
 * double, plus the resumed value and the step label. On resume it stores the value, sets the flag
 * bit on label and re-enters a with null and this continuation.
 */
package com.garvatro.risk;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RiskDataContinuation extends ContinuationImpl {

    public int label;

    public C_2 L$0;

    public Object L$1;

    public long J$0;

    public double D$0;

    public Object result;

    public final C_2 handler;

    public RiskDataContinuation(C_2 confighandler, ContinuationImpl continuation) {
        super(continuation);
        handler = confighandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit tells the suspending function that it is being resumed
        label = label | 0x80000000;
        return handler.a(null, this);
    }
}
