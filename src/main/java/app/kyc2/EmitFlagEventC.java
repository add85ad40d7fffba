/*
 * Forwards each received boolean to DashboardViewModel as a StateReducer built with the constant
 * 18. create puts the flag on a fresh instance bound to the same view model, and invoke evaluates
 * that instance straight away without suspending.
 */
package app.kyc2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.StateReducer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitFlagEventC extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;
    public final DashboardViewModel viewModel;

    public EmitFlagEventC(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        EmitFlagEventC emitFlagEventC = new EmitFlagEventC(this.viewModel, continuation);
        emitFlagEventC.flag = ((Boolean) obj).booleanValue();
        return emitFlagEventC;
    }

    /**
     * obj must be a non-null Boolean: it is unboxed here and again in create, so null throws
     * NullPointerException before any state change.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((EmitFlagEventC) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        boolean flag = this.flag;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The constant 18 is all that differs from EmitFlagEventA and EmitFlagEventB, which pass
        // 20 and 17.
        viewModel.updateState(new StateReducer(flag, 18));
        return Unit.INSTANCE;
    }
}
