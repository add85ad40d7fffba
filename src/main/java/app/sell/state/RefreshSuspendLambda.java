/*
 * Coroutine body that requests focus on its stored FocusRequester and then finishes without
 * suspending. create copies the requester into a fresh instance bound to the given continuation,
 * and invoke runs invokeSuspend on that copy, so each launch gets its own state machine.
 */
package app.sell.state;

import app.coroutine.CoroutineScope;

import app.coroutines2.CoroutineSingletons;

import focus.FocusRequester;

import continuations.Continuation;

import suspending.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshSuspendLambda extends SuspendLambda implements Function2 {
    public final FocusRequester state;

    public RefreshSuspendLambda(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.state = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshSuspendLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is rethrown here, before focus is requested.
        ResultKt.throwOnFailure(obj);
        FocusRequester.requestFocus(this.state);
        return Unit.INSTANCE;
    }
}
