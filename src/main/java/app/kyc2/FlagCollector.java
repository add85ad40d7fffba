/*
 * Coroutine body that takes each boolean value and pushes it into the dashboard view model as a
 * state update. create stores the value in the enabled field of a fresh instance, and
 * invokeSuspend forwards it without suspending.
 */
package app.kyc2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import state.StateUpdate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlagCollector extends SuspendLambda implements Function2 {
    /**
     * Not final because create assigns it after construction. Each instance has it set before
     * invokeSuspend reads it.
     */
    public boolean enabled;

    public final DashboardViewModel owner;

    public FlagCollector(DashboardViewModel dashboardViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.owner = dashboardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlagCollector flagCollector = new FlagCollector(this.owner, continuation);
        flagCollector.enabled = ((Boolean) obj).booleanValue();
        return flagCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke unboxes and reboxes the Boolean, so a null or non-Boolean first argument throws
        // before create runs.
        return ((FlagCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The flag is read into a local before throwOnFailure. On a failure result the exception
        // is thrown and no update is sent.
        boolean enabled = this.enabled;
        To.a_2 coroutineSingletons = To.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.owner.updateState(new StateUpdate(enabled, 19));
        return Unit.INSTANCE;
    }
}
