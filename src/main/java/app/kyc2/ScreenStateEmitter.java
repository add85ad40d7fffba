/*
 * Feeds each received TaxInfoBannerState into DashboardViewModel as a BoundLambda built with the
 * constant 11. create stores the argument on a fresh instance bound to the same view model, and
 * invoke runs it straight away without suspending.
 */
package app.kyc2;

import accountcreation.lambda.BoundLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenStateEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final DashboardViewModel viewModel;

    public ScreenStateEmitter(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ScreenStateEmitter screenStateEmitter = new ScreenStateEmitter(this.viewModel, continuation);
        screenStateEmitter.item = obj;
        return screenStateEmitter;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenStateEmitter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // item is cast only here, so a value of another type fails with ClassCastException at this
        // point rather than in create; a null item passes the cast.
        TaxInfoBannerState taxInfoBannerState = (TaxInfoBannerState) this.item;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Uses the constant 11, against 10 in StatusEventEmitter and 12 in SumsubStatusEmitter.
        viewModel.updateState(new BoundLambda(11, taxInfoBannerState));
        return Unit.INSTANCE;
    }
}
