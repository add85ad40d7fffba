/*
 * Suspend lambda that takes a Boolean and writes it into the view model's state. invoke makes a
 * fresh instance through create, which stores the flag in showRefreshing, then runs invokeSuspend
 * straight away; the body never suspends and finishes with Unit.
 */
package app.exchange10;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import feature.otp.lambda.StateUpdater;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HideRefreshingCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean showRefreshing;
    public final ExchangeProviderViewModel viewModel;

    public HideRefreshingCollector(ExchangeProviderViewModel exchangeProviderViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = exchangeProviderViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HideRefreshingCollector hideRefreshingCollector = new HideRefreshingCollector(this.viewModel, continuation);
        hideRefreshingCollector.showRefreshing = (Boolean) obj;
        return hideRefreshingCollector;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Unboxing the argument throws NullPointerException for null and ClassCastException for a
        // non-Boolean, before any state is touched.
        return ((HideRefreshingCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean refreshing = this.showRefreshing;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The updater gets the flag and the number 18; ShowRefreshingCollector passes 17 instead.
        this.viewModel.updateState(new StateUpdater(refreshing, 18));
        return Unit.INSTANCE;
    }
}
