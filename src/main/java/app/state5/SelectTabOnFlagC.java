/*
 * Suspending lambda over a WalletDetailsViewModel, called with a Boolean and a continuation.
 * invoke makes a copy bound to the given continuation and runs its body, which hands RefreshEvent
 * to the view model's handleEvent. The Boolean is only unboxed, so either value triggers the same
 * single refresh.
 */
package app.state5;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectTabOnFlagC extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletDetailsViewModel viewModel;

    public SelectTabOnFlagC(WalletDetailsViewModel walletDetailsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletDetailsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SelectTabOnFlagC(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flag = (Boolean) obj;
        // Unboxing rejects a null flag with NullPointerException before handleEvent is reached.
        flag.booleanValue();
        return ((SelectTabOnFlagC) create(flag, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.handleEvent(RefreshEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
