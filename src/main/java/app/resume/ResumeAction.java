/*
 * Coroutine body that has the owning AuthWelcomeViewModel handle NavigateBackAction.instance, then
 * completes with Unit. invoke uses create to build a fresh instance on the given continuation and
 * runs its invokeSuspend. That method never suspends and rethrows a failed incoming result before
 * dispatching.
 */
package app.resume;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import app.coroutines.impl.SuspendLambda;

import app.coroutines2.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResumeAction extends SuspendLambda implements Function2 {
    public final AuthWelcomeViewModel owner;

    public ResumeAction(AuthWelcomeViewModel owner, Continuation continuation) {
        // Arity 2 counts the scope and the continuation.
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResumeAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResumeAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.owner.handleAction(NavigateBackAction.instance);
        return Unit.INSTANCE;
    }
}
