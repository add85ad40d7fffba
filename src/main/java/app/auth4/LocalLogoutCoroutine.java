/*
 * A suspend lambda that performs a local logout. It runs the logout through the view model's
 * interactor and its auth mediator. It completes in one step without suspending.
 */
package app.auth4;

import app.interactors.AuthInteractor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LocalLogoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PasscodeViewModel viewModel;

    public LocalLogoutCoroutine(PasscodeViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is built around the given continuation and started at once with Unit.
        // The scope argument is cast but never stored, because create ignores its first argument.
        return ((LocalLogoutCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets its own instance. Only the view model is copied over.
        return new LocalLogoutCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume value that carries a failure is rethrown here, before any logout happens.
        ResultKt.throwOnFailure(obj);
        ((app.interactors.PushTokenRegistrar) (AuthInteractor) viewModel.interactor).authMediator.localLogout();
        return Unit.INSTANCE;
    }
}
