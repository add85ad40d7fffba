/*
 * Runs payByGooglePay on the component's mediator from inside a coroutine scope. invoke makes a
 * fresh instance through create and runs its body right away. The body has no suspension point, so
 * one pass finishes it and returns Unit.
 */
package com.garvatro.components.wallet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PayByGooglePayCoroutine extends SuspendLambda implements Function2 {

    public final WalletComponent component;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PayByGooglePayCoroutine(component, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        CoroutineScope coroutinescope = (CoroutineScope)obj;
        Continuation continuation = (Continuation)obj1;
        // A new instance per invoke keeps this run's step state apart from the object that was
        // invoked.
        return ((PayByGooglePayCoroutine)create(coroutinescope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before the mediator is reached, so payByGooglePay
        // never runs after a failure.
        ResultKt.throwOnFailure(obj);
        component.getMediator$wallet_standardRelease().payByGooglePay();
        return Unit.INSTANCE;
    }

    public PayByGooglePayCoroutine(WalletComponent walletcomponent, Continuation continuation) {
        super(2, continuation);
        component = walletcomponent;
    }
}
