/*
 * A coroutine body taking a scope and a continuation: invoke builds a fresh copy through create
 * and runs it, and invokeSuspend picks one of two calls on the held s_2 based on the state's
 * focusRequested flag. It never suspends and always finishes with Unit.
 */
package app.screen;

import Cq.D_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import d1.s_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigateBackAction extends SuspendLambda implements Function2 {
    public final OtpState state;
    public final s_2 focusRequester;

    public NavigateBackAction(OtpState otpState, s_2 focusRequester, Continuation continuation) {
        // Arity 2 matches Function2, taking the scope and the continuation.
        super(2, continuation);
        this.state = otpState;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateBackAction) create((D_2) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.a(result);
        if (this.state.focusRequested) {
            s_2.c(focusRequester);
        } else {
            this.focusRequester.b();
        }
        return Unit.INSTANCE;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call gets a new instance sharing the same state and requester.
        return new NavigateBackAction(state, focusRequester, continuation);
    }

}
