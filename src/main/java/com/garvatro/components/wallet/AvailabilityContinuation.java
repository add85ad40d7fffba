/*
 * Holds the resume state for WalletComponent.isAvailable. When resumed, invokeSuspend stores the
 * incoming value in result, flags label and calls isAvailable again with this same object, so that
 * call can read where it stopped.
 */
package com.garvatro.components.wallet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AvailabilityContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final WalletComponent component;

    public AvailabilityContinuation(WalletComponent walletcomponent, Continuation continuation) {
        super(continuation);
        component = walletcomponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit tells the suspending function that it is being resumed
        label = label | 0x80000000;
        return component.isAvailable(this);
    }
}
