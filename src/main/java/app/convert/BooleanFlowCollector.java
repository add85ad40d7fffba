/*
 * Reacts to each Boolean it receives by passing a BooleanReducer built from that value to the
 * DashboardViewModel's updateState. invoke goes through create, which stores the value in the
 * enabled field of a new instance. Every emission therefore gets its own instance, and the view
 * model is the only state carried from one call to the next.
 */
package app.convert;

import app.coroutines2.CoroutineSingletons;

import coroutines.Continuation;
import coroutinesjvm.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import reducers.BooleanReducer;

public final class BooleanFlowCollector extends SuspendLambda implements Function2 {
    public boolean enabled;
    public final DashboardViewModel viewModel;

    public BooleanFlowCollector(DashboardViewModel dashboardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BooleanFlowCollector booleanFlowCollector = new BooleanFlowCollector(viewModel, continuation);
        booleanFlowCollector.enabled = ((Boolean) value).booleanValue();
        return booleanFlowCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean bool = (Boolean) value;
        bool.booleanValue();
        return ((BooleanFlowCollector) create(bool, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendMarker) {
        boolean z = this.enabled;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(suspendMarker);
        // The second argument 8 is what sets this reducer apart from the one
        // SecondBooleanFlowCollector builds with 9.
        BooleanReducer reducer = new BooleanReducer(z, 8);
        viewModel.updateState(reducer);
        return Unit.INSTANCE;
    }
}
