/*
 * Suspending lambda holding a WalletDetailsViewModel. On each invoke with a Boolean and a
 * continuation, it creates a fresh instance for that continuation and runs it; the body passes
 * RefreshEvent to the view model. The flag is unboxed but ignored, so true and false behave alike.
 */
package app.state5;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectTabOnFlagD extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletDetailsViewModel viewModel;

    public SelectTabOnFlagD(WalletDetailsViewModel walletDetailsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletDetailsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SelectTabOnFlagD(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flag = (Boolean) obj;
        // A null flag throws NullPointerException at this unboxing, so no refresh is sent.
        flag.booleanValue();
        return ((SelectTabOnFlagD) create(flag, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.handleEvent(RefreshEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
