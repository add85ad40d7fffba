/*
 * Passes each received EddBanner to DashboardViewModel as a BoundLambda built with the constant
 * 10. create keeps the argument in item on a fresh instance bound to the same view model, and
 * invoke runs it at once without suspending.
 */
package app.kyc2;

import accountcreation.lambda.BoundLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusEventEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final DashboardViewModel viewModel;

    public StatusEventEmitter(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        StatusEventEmitter statusEventEmitter = new StatusEventEmitter(this.viewModel, continuation);
        statusEventEmitter.item = obj;
        return statusEventEmitter;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((StatusEventEmitter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // The cast happens here, not in create, so a wrong type throws ClassCastException only
        // when the body runs; a null item passes the cast and reaches the BoundLambda.
        EddBanner eddBanner = (EddBanner) this.item;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.updateState(new BoundLambda(10, eddBanner));
        return Unit.INSTANCE;
    }
}
