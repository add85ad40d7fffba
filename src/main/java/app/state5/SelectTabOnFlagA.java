/*
 * Suspending two-argument lambda bound to a WalletDetailsViewModel. Given a Boolean and a
 * continuation, it builds a fresh copy for that continuation and runs its body, which asks the
 * view model to handle RefreshEvent. The Boolean is unboxed, but its value is never read, so true
 * and false lead to the same refresh.
 */
package app.state5;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectTabOnFlagA extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletDetailsViewModel viewModel;

    public SelectTabOnFlagA(WalletDetailsViewModel walletDetailsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletDetailsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SelectTabOnFlagA(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flag = (Boolean) obj;
        // Unboxing throws NullPointerException on a null flag, before any refresh happens.
        flag.booleanValue();
        return ((SelectTabOnFlagA) create(flag, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.handleEvent(RefreshEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
