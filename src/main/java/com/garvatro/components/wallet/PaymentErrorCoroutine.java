/*
 * Reports a failed payment attempt from inside a coroutine. The body passes five values to
 * WalletComponent.Companion.handlePaymentAttemptError: the component, getLogger() and
 * getLogDetails() from component.a, field e of getComponentCallback(), and the stored message.
 * invoke copies the lambda through create and runs the body once, and nothing suspends.
 */
package com.garvatro.components.wallet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PaymentErrorCoroutine extends SuspendLambda implements Function2 {

    public final WalletComponent component;

    public final String errorMessage;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores the scope argument; only the component and the error message are carried
        // into the new instance.
        return new PaymentErrorCoroutine(component, errorMessage, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        CoroutineScope coroutinescope = (CoroutineScope)obj;
        Continuation continuation = (Continuation)obj1;
        return ((PaymentErrorCoroutine)create(coroutinescope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // obj is reused to hold the companion, because the resume value is no longer needed once
        // the failure check has passed.
        obj = WalletComponent.Companion;
        WalletComponent walletcomponent = component;
        ((WalletComponent.Companion) (obj)).handlePaymentAttemptError$wallet_standardRelease(walletcomponent, walletcomponent.a.getLogger(), component.a.getLogDetails(), component.getComponentCallback().e, errorMessage);
        return Unit.INSTANCE;
    }

    public PaymentErrorCoroutine(WalletComponent walletcomponent, String s, Continuation continuation) {
        super(2, continuation);
        component = walletcomponent;
        errorMessage = s;
    }
}
