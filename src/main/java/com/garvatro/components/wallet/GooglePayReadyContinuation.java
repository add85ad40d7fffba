/*
 * Keeps the suspended state of GooglePayMediator.isGooglePayReady: four spill slots, the last
 * resumed value and the step label. On resume it stores the value, sets the flag bit on label and
 * calls isGooglePayReady again with this continuation.
 */
package com.garvatro.components.wallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GooglePayReadyContinuation extends ContinuationImpl {

    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public Object result;

    public int label;

    public final GooglePayMediator mediator;

    public GooglePayReadyContinuation(GooglePayMediator googlepaymediator, Continuation continuation) {
        super(continuation);
        mediator = googlepaymediator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit tells the suspending function that it is being resumed
        label = label | 0x80000000;
        return mediator.isGooglePayReady(this);
    }
}
