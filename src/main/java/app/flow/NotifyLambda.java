/*
 * Coroutine body built around a fixed payload: it hides the store's loading state and then hands
 * the payload to the callback, if there is one. Both create and invoke ignore their first argument
 * and rebuild the lambda with the same store, callback and payload, so every run delivers the same
 * payload.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotifyLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final CoroutineEventHandler store;
    public final Function1 callback;
    public final Object payload;

    public NotifyLambda(final CoroutineEventHandler store, final Function1 callback, final Object payload, final Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new NotifyLambda(this.store, this.callback, this.payload, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        return ((NotifyLambda)this.create(o, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final Object execute = this.payload;
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before loading is hidden or the callback
        // runs.
        ResultKt.throwOnFailure(o);
        this.store.hideLoading();
        // With a null callback, this body only hides loading, and the payload goes unused.
        if (this.callback != null) {
            this.callback.invoke(execute);
        }
        return Unit.INSTANCE;
    }
}
