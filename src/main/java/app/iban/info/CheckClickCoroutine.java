/*
 * Defines a two-argument suspend lambda that sends ButtonClickListenerFactory.event to the
 * IbanInfoViewModel it captured. It then completes with Unit without ever suspending.
 */
package app.iban.info;

import app.continuation.Continuation;
import app.coroutine.CoroutineScope;
import app.coroutines2.CoroutineSingletons;
import app.suspension.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckClickCoroutine extends SuspendLambda implements Function2 {
    public final IbanInfoViewModel viewModel;

    public CheckClickCoroutine(IbanInfoViewModel ibanInfoViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = ibanInfoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckClickCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckClickCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, this rethrows it, and the event is not sent.
        ResultKt.throwOnFailure(obj);
        this.viewModel.sendEvent(ButtonClickListenerFactory.event);
        return Unit.INSTANCE;
    }
}
