/*
 * Suspend lambda that takes a Boolean and feeds it to DepositInfoViewModel.updateState. invoke
 * calls create, which builds a new instance storing the flag, and then runs invokeSuspend on that
 * instance right away. invokeSuspend pairs the flag with the constant 26 in a StateReducer.
 */
package app.welrazo;

import app.ui.StateReducer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ExpandCollectorAlt extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DepositInfoViewModel viewModel;
    public boolean value;

    public ExpandCollectorAlt(DepositInfoViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ExpandCollectorAlt expandCollector = new ExpandCollectorAlt(viewModel, continuation);
        expandCollector.value = (Boolean) value;
        return expandCollector;
    }

    @Override
    public final Object invoke(Object bool, Object continuation) {
        return ((ExpandCollectorAlt) create(bool, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final boolean value = this.value;
        // throwOnFailure rethrows only if result carries a failure; invoke passes Unit, so the
        // update runs.
        ResultKt.throwOnFailure(result);
        viewModel.updateState(new StateReducer(value, 26));
        return Unit.INSTANCE;
    }
}
