/*
 * Forwards each received boolean to DashboardViewModel as a StateReducer built with the constant
 * 17. create copies the flag into a fresh instance bound to the same view model, and invoke runs
 * that copy at once without suspending.
 */
package app.kyc2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.StateReducer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitFlagEventB extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;
    public final DashboardViewModel viewModel;

    public EmitFlagEventB(DashboardViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        EmitFlagEventB emitFlagEventB = new EmitFlagEventB(this.viewModel, continuation);
        emitFlagEventB.flag = ((Boolean) obj).booleanValue();
        return emitFlagEventB;
    }

    /**
     * obj must be a non-null Boolean: it is unboxed here and again in create, so null throws
     * NullPointerException before the view model is touched.
     */
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((EmitFlagEventB) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        boolean flag = this.flag;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only this constant sets it apart from EmitFlagEventA and EmitFlagEventC, which use 20
        // and 18.
        viewModel.updateState(new StateReducer(flag, 17));
        return Unit.INSTANCE;
    }
}
