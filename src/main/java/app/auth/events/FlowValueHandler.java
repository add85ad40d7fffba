/*
 * Suspend lambda that receives a TextResolver and stores it in the view model's state. invoke
 * creates a new instance holding the value and runs its body at once. The body passes a
 * StateReducer of kind 0 to updateState, which replaces the resolver in the
 * CountryRestrictedState.
 */
package app.auth.events;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.keyboard.TextResolver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlowValueHandler extends SuspendLambda implements Function2 {
    public final CountryRestrictedViewModel viewModel;
    public Object resolver;

    public FlowValueHandler(CountryRestrictedViewModel countryRestrictedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = countryRestrictedViewModel;
    }

    @Override
    public final Continuation create(Object p, Continuation continuation) {
        FlowValueHandler flowValueHandler = new FlowValueHandler(this.viewModel, continuation);
        // Kept as Object; the cast to TextResolver waits until invokeSuspend.
        flowValueHandler.resolver = p;
        return flowValueHandler;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A p0 that is not a TextResolver fails here with a ClassCastException, before the state
        // is touched.
        FlowValueHandler flowValueHandler = (FlowValueHandler) create((TextResolver) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        flowValueHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TextResolver textResolver = (TextResolver) this.resolver;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        // With kind 0 the reducer copies the current CountryRestrictedState and changes only its
        // resolver.
        StateReducer stateReducer = new StateReducer(0, textResolver);
        this.viewModel.updateState(stateReducer);
        return Unit.INSTANCE;
    }
}
