/*
 * Reacts to each Boolean it receives by handing a BooleanReducer built from that value to the
 * DashboardViewModel's updateState. create copies the value into the enabled field of a new
 * instance, and invoke runs that instance straight away. Each emission gets its own object, and
 * nothing but the view model is shared between calls.
 */
package app.convert;

import app.coroutines2.CoroutineSingletons;

import coroutines.Continuation;
import coroutinesjvm.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import reducers.BooleanReducer;

public final class SecondBooleanFlowCollector extends SuspendLambda implements Function2 {
    public boolean enabled;
    public final DashboardViewModel viewModel;

    public SecondBooleanFlowCollector(DashboardViewModel dashboardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SecondBooleanFlowCollector secondBooleanFlowCollector = new SecondBooleanFlowCollector(viewModel, continuation);
        secondBooleanFlowCollector.enabled = ((Boolean) value).booleanValue();
        return secondBooleanFlowCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean bool = (Boolean) value;
        bool.booleanValue();
        return ((SecondBooleanFlowCollector) create(bool, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendMarker) {
        boolean z = this.enabled;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any state update happens.
        ResultKt.throwOnFailure(suspendMarker);
        // The second argument 9 is what sets this reducer apart from the 8 used by
        // BooleanFlowCollector; both receive the same flag.
        BooleanReducer reducer = new BooleanReducer(z, 9);
        viewModel.updateState(reducer);
        return Unit.INSTANCE;
    }
}
