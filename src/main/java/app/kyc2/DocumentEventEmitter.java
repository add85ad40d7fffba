/*
 * Turns each received Balance into a state update on DashboardViewModel by wrapping it in an
 * ActionMapper built with the constant 0. invoke builds a fresh instance through create, which
 * stores the argument in item, then runs invokeSuspend, which finishes without suspending.
 */
package app.kyc2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.widgets.Balance;

public final class DocumentEventEmitter extends SuspendLambda implements Function2 {
    /**
     * Holds the argument given to create, untyped until invokeSuspend casts it to Balance, so a
     * value of another type fails there with ClassCastException.
     */
    public Object item;
    public final DashboardViewModel viewModel;

    public DocumentEventEmitter(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        DocumentEventEmitter documentEventEmitter = new DocumentEventEmitter(this.viewModel, continuation);
        documentEventEmitter.item = obj;
        return documentEventEmitter;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((DocumentEventEmitter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Balance balance = (Balance) this.item;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when obj carries a failure result; invoke always passes Unit, so no update is
        // lost on that path.
        ResultKt.throwOnFailure(obj);
        this.viewModel.updateState(new ActionMapper(balance, 0));
        return Unit.INSTANCE;
    }
}
