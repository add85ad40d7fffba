/*
 * A coroutine body run in a scope: it rethrows any failure passed in, otherwise asks its stored
 * focus requester for focus once, and finishes with Unit without suspending.
 */
package app.buy.ui;

import app.continuation.Continuation;

import app.coroutine.CoroutineScope;

import app.coroutines2.CoroutineSingletons;

import app.focus.FocusRequester;

import app.suspend.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectContinuation extends SuspendLambda implements Function2 {
    public final FocusRequester refresher;

    public CollectContinuation(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.refresher = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectContinuation(this.refresher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once with Unit, so
        // each invoke gets its own state.
        return ((CollectContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws here, before focus is ever requested.
        ResultKt.throwOnFailure(obj);
        FocusRequester.requestFocus(this.refresher);
        return Unit.INSTANCE;
    }
}
