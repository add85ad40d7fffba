/*
 * Coroutine body that takes the CvvTokenizer in owner.changeCallback and reads that tokenizer's
 * store as a ProfileRepositoryImpl. It then launches LaunchCollectorsSuspend with both in that
 * repository's scope; the scope it is invoked with goes unused.
 */
package app.rates2;

import app.coroutine.CoroutineBuilders;
import app.coroutine.CoroutineScope;
import app.payment4.CvvTokenizer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionCollectSuspend extends SuspendLambda implements Function2 {
    public final ProfileRepositoryImpl owner;

    public SessionCollectSuspend(ProfileRepositoryImpl owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only owner is carried over; the scope argument is dropped.
        return new SessionCollectSuspend(owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SessionCollectSuspend) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CvvTokenizer store = owner.changeCallback;
        // The cast throws ClassCastException if store holds anything other than a
        // ProfileRepositoryImpl.
        ProfileRepositoryImpl controller = (ProfileRepositoryImpl) store.store;
        // The launched job's handle is not kept, and Unit is returned once launch returns.
        CoroutineBuilders.launch((app.buffer.CoroutineScope) controller.scope, null, null, new LaunchCollectorsSuspend(store, controller, null), 3);
        return Unit.INSTANCE;
    }
}
