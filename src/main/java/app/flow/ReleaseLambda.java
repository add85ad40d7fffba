/*
 * Coroutine body whose only effect is to hide the store's loading state. Both create and invoke
 * ignore their argument and build a fresh copy around the same store.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReleaseLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final CoroutineEventHandler store;

    public ReleaseLambda(final CoroutineEventHandler store, final Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ReleaseLambda(this.store, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        return ((ReleaseLambda)this.create(o, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, and in that case this body does not hide
        // loading.
        ResultKt.throwOnFailure(o);
        store.hideLoading();
        return Unit.INSTANCE;
    }
}
