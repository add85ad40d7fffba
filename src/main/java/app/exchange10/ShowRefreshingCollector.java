/*
 * Suspend lambda mirroring HideRefreshingCollector: it takes a Boolean, and invoke creates a copy
 * via create that holds the flag. It then runs invokeSuspend at once, which pushes the flag into
 * the view model's state without suspending and returns Unit.
 */
package app.exchange10;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import feature.otp.lambda.StateUpdater;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowRefreshingCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean showRefreshing;
    public final ExchangeProviderViewModel viewModel;

    public ShowRefreshingCollector(ExchangeProviderViewModel exchangeProviderViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = exchangeProviderViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowRefreshingCollector showRefreshingCollector = new ShowRefreshingCollector(this.viewModel, continuation);
        showRefreshingCollector.showRefreshing = (Boolean) obj;
        return showRefreshingCollector;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The Boolean cast and unboxing make null or non-Boolean input throw before the view model
        // is reached.
        return ((ShowRefreshingCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean refreshing = this.showRefreshing;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Same call shape as HideRefreshingCollector except for the number: 17 here, 18 there. A
        // failed resume value is rethrown just above, so no update is sent then.
        this.viewModel.updateState(new StateUpdater(refreshing, 17));
        return Unit.INSTANCE;
    }
}
