/*
 * Coroutine body that builds a new CurrencySyncer over its CurrencyRepository and launches
 * LaunchSyncJobsSuspend with both. The launch goes into the repository's own scope field, not into
 * the scope this body is invoked with.
 */
package app.rates2;

import app.coroutine.CoroutineBuilders;
import app.coroutine.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchSyncSuspend extends SuspendLambda implements Function2 {
    public final CurrencyRepository holder;

    public LaunchSyncSuspend(CurrencyRepository holder, Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is dropped; only holder is carried into the new instance.
        return new LaunchSyncSuspend(holder, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LaunchSyncSuspend) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A fresh syncer is made on every run, so two runs give two separate syncers.
        CurrencySyncer syncer = new CurrencySyncer(holder);
        // holder.scope is cast to app.buffer.CoroutineScope, so it must be one or the cast throws.
        CoroutineBuilders.launch((app.buffer.CoroutineScope) holder.scope, null, null, new LaunchSyncJobsSuspend(null, syncer, holder), 3);
        return Unit.INSTANCE;
    }
}
