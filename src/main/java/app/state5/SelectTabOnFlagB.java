/*
 * Suspending lambda that holds a WalletDetailsViewModel. invoke takes a Boolean and a
 * continuation, creates a new instance tied to that continuation and runs it, and the body sends
 * RefreshEvent to the view model. The flag's value does not change the outcome; only its presence
 * matters.
 */
package app.state5;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectTabOnFlagB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletDetailsViewModel viewModel;

    public SelectTabOnFlagB(WalletDetailsViewModel walletDetailsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletDetailsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SelectTabOnFlagB(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flag = (Boolean) obj;
        // A null flag fails here with NullPointerException, so the view model is not refreshed.
        flag.booleanValue();
        return ((SelectTabOnFlagB) create(flag, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.handleEvent(RefreshEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
