/*
 * Suspend lambda that takes a Boolean and pushes it into the view model's state. Each call makes a
 * fresh instance holding the flag and runs its body at once. The body hands a StateReducer built
 * from the flag to CountryRestrictedViewModel.updateState.
 */
package app.auth.events;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.StateReducer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagUpdateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CountryRestrictedViewModel viewModel;
    public boolean flag;

    public FlagUpdateHandler(CountryRestrictedViewModel countryRestrictedViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = countryRestrictedViewModel;
    }

    @Override
    public final Continuation create(Object p, Continuation continuation) {
        FlagUpdateHandler flagUpdateHandler = new FlagUpdateHandler(this.viewModel, continuation);
        // Unboxes the argument into the new instance, so a call never changes the instance it was
        // created from.
        flagUpdateHandler.flag = ((Boolean) p).booleanValue();
        return flagUpdateHandler;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Boolean) p0).getClass();
        FlagUpdateHandler flagUpdateHandler = (FlagUpdateHandler) create((Boolean) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so invoke can discard its result and return Unit.
        flagUpdateHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean currentFlag = this.flag;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // StateReducer here is the app.ui class named in the imports, not the one in this package.
        StateReducer stateReducer = new StateReducer(currentFlag, 5);
        this.viewModel.updateState(stateReducer);
        return Unit.INSTANCE;
    }
}
