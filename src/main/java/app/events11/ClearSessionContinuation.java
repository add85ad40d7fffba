/*
 * Two-argument suspend lambda that, when run in a coroutine scope, asks the held FocusRequester
 * for focus and finishes with Unit. It never suspends. invoke builds a fresh instance through
 * create on each call, so one instance can be started many times without sharing state.
 */
package app.events11;

import app.coroutine.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.coroutines.core.SuspendLambda;

import app.coroutines2.CoroutineSingletons;

import app.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearSessionContinuation extends SuspendLambda implements Function2 {

    public final FocusRequester session;

    public ClearSessionContinuation(FocusRequester session, Continuation completion) {
        super(2, completion);
        this.session = session;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearSessionContinuation(session, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearSessionContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before focus is requested.
        ResultKt.throwOnFailure(result);
        FocusRequester.requestFocus(session);
        return Unit.INSTANCE;
    }
}
