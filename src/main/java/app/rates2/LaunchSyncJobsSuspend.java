/*
 * Coroutine body that launches three jobs in the scope it runs in: SyncStakingCoroutine,
 * FetchAndEmitCoroutine and CurrencySyncCollector. All three share one CurrencySyncer and one
 * CurrencyRepository. create copies both into a new instance and records the scope; invoke runs
 * that instance straight away with Unit.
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

public final class LaunchSyncJobsSuspend extends SuspendLambda implements Function2 {
    /**
     * Filled by create and cast to CoroutineScope in invokeSuspend.
     */
    public Object scope;
    public final CurrencySyncer controller;
    public final CurrencyRepository holder;

    /**
     * The completion comes first in this constructor, before the two captured values; callers here
     * pass either null or the completion handed to create.
     */
    public LaunchSyncJobsSuspend(Continuation completion, CurrencySyncer controller, CurrencyRepository holder) {
        super(2, completion);
        this.controller = controller;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LaunchSyncJobsSuspend launchSyncJobsSuspend = new LaunchSyncJobsSuspend(completion, this.controller, this.holder);
        launchSyncJobsSuspend.scope = value;
        return launchSyncJobsSuspend;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LaunchSyncJobsSuspend) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed input result is rethrown before any job starts.
        ResultKt.throwOnFailure(result);
        CoroutineBuilders.launch(scope, null, null, new SyncStakingCoroutine(null, this.controller, this.holder), 3);
        CoroutineBuilders.launch(scope, null, null, new FetchAndEmitCoroutine(null, this.controller, this.holder), 3);
        CoroutineBuilders.launch(scope, null, null, new CurrencySyncCollector(null, this.controller, this.holder), 3);
        // The handles of the launched jobs are not kept, and Unit is returned right after the
        // three launch calls.
        return Unit.INSTANCE;
    }
}
