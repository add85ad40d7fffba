/*
 * Coroutine body that hides the FlowEventHandler's loading state and then passes a stored value to
 * an optional callback. Calling create copies the scope and callback into a fresh instance and
 * keeps its first argument as pendingValue. Calling invoke builds such an instance and runs it at
 * once.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Set only by create. An instance made directly by the constructor keeps null and passes null
     * to the callback.
     */
    public Object pendingValue;
    public final FlowEventHandler scope;
    public final Function1 callback;

    public CallbackLambda(final FlowEventHandler scope, final Function1 callback, final Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, final Continuation continuation) {
        // Each invocation gets a new instance, so one run's value never carries over into another.
        final CallbackLambda callbackLambda = new CallbackLambda(scope, this.callback, continuation);
        callbackLambda.pendingValue = value;
        return callbackLambda;
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        return ((CallbackLambda)this.create(o, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final Object execute = pendingValue;
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        scope.hideLoading();
        // Loading is already hidden when the callback runs. With no callback, this body only hides
        // loading.
        if (callback != null) {
            callback.invoke(execute);
        }
        return Unit.INSTANCE;
    }
}
