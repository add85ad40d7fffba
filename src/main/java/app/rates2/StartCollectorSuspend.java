/*
 * Coroutine body that wraps its ProfileRepositoryImpl in a new ProfileLoader and launches a
 * WalletRefreshCollector with both, in the repository's scope field rather than the scope it runs
 * in.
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

public final class StartCollectorSuspend extends SuspendLambda implements Function2 {
    public final ProfileRepositoryImpl owner;

    public StartCollectorSuspend(ProfileRepositoryImpl owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartCollectorSuspend(owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StartCollectorSuspend) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed input is rethrown before the loader is built.
        ResultKt.throwOnFailure(result);
        // A new loader is made per run, so two runs launch two collectors with separate loaders.
        ProfileLoader loader = new ProfileLoader(owner);
        // owner.scope must be an app.buffer.CoroutineScope, or the cast throws.
        CoroutineBuilders.launch((app.buffer.CoroutineScope) owner.scope, null, null, new WalletRefreshCollector(loader, owner, null), 3);
        return Unit.INSTANCE;
    }
}
