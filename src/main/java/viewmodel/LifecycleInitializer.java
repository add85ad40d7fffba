/*
 * Suspend block that builds a StateHolder whose state starts from
 * FlowUtils.stateOf(Boolean.FALSE). It passes the holder on through U_2.i.f.a and returns the
 * holder itself as its result, not Unit. create ignores its argument and always makes a new
 * instance of arity 2, and invoke runs that instance at once.
 */
package viewmodel;

import app.continuation.Continuation;
import app.coroutine.CoroutineScope;
import app.coroutineimpl.SuspendLambda;
import app.coroutines2.CoroutineSingletons;
import app.flow.FlowUtils;
import app.holder.StateHolder;

import androidx.lifecycle.U_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LifecycleInitializer extends SuspendLambda implements Function2 {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LifecycleInitializer(2, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((LifecycleInitializer) create((CoroutineScope) value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed result is rethrown before any holder is created.
        ResultKt.throwOnFailure(result);
        StateHolder holder = new StateHolder();
        holder.state = FlowUtils.stateOf(Boolean.FALSE);
        // The holder's state is assigned before this call, so the receiver gets a holder whose
        // state is already set.
        U_2.i.f.a(holder);
        return holder;
    }

    public LifecycleInitializer(int arity, Continuation completion) {
        super(arity, completion);
    }
}
