/*
 * A suspend lambda that performs a local logout for the auth presenter. It reaches the auth
 * mediator through the presenter's interactor. It finishes in a single step and never suspends.
 */
package app.auth4;

import app.interactors.AuthInteractor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionLogoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthLocalPresenter owner;

    public SessionLogoutCoroutine(AuthLocalPresenter authLocalPresenter, Continuation continuation) {
        super(2, continuation);
        this.owner = authLocalPresenter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance bound to the given continuation and runs it immediately with Unit.
        // The scope parameter is cast to CoroutineScope but never read.
        return ((SessionLogoutCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the presenter is carried into the new instance.
        return new SessionLogoutCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, skipping the logout.
        ResultKt.throwOnFailure(obj);
        ((app.interactors.PushTokenRegistrar) (AuthInteractor) this.owner.getInteractor()).authMediator.localLogout();
        return Unit.INSTANCE;
    }
}
