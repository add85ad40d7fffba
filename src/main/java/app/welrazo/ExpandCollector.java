/*
 * Suspend lambda of two arguments that pushes a Boolean into the DepositInfoViewModel state.
 * invoke asks create for a fresh instance holding the flag, then runs invokeSuspend on it at once
 * with Unit. invokeSuspend wraps the flag with the constant 25 in a StateReducer and passes that
 * to updateState.
 */
package app.welrazo;

import app.ui.StateReducer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DepositInfoViewModel viewModel;
    public boolean value;

    public ExpandCollector(DepositInfoViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ExpandCollector expandCollector = new ExpandCollector(viewModel, continuation);
        // A non-Boolean argument throws ClassCastException, and null fails on unboxing.
        expandCollector.value = (Boolean) value;
        return expandCollector;
    }

    @Override
    public final Object invoke(Object bool, Object continuation) {
        return ((ExpandCollector) create(bool, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final boolean value = this.value;
        ResultKt.throwOnFailure(result);
        viewModel.updateState(new StateReducer(value, 25));
        return Unit.INSTANCE;
    }
}
