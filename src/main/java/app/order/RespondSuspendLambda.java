/*
 * Coroutine body that dispatches DismissAction to a SellReviewViewModel and completes without
 * suspending. invoke builds a fresh instance through create with the given continuation and runs
 * it with Unit, so each launch has its own state.
 */
package app.order;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RespondSuspendLambda extends SuspendLambda implements Function2 {

    public final SellReviewViewModel presenter;

    public RespondSuspendLambda(SellReviewViewModel presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RespondSuspendLambda(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RespondSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resumption is rethrown here, before the dismiss is
        // dispatched.
        ResultKt.throwOnFailure(obj);
        this.presenter.dispatch(DismissAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
