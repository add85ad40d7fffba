/*
 * Suspend lambda that, given a scope, launches two jobs in it: a ProfileCacheUpdateContinuation
 * and a ProfileSectionsFetchContinuation, both sharing the loader and repository captured here. It
 * returns Unit once both launch calls return.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import app.coroutine.CoroutineBuilders;
import app.coroutine.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletRefreshCollector extends SuspendLambda implements Function2 {
    public final ProfileLoader loader;
    public final ProfileRepositoryImpl repository;
    /**
     * Holds the scope passed to invoke; create sets it on the fresh copy.
     */
    public Object value;

    public WalletRefreshCollector(ProfileLoader profileLoader, ProfileRepositoryImpl profileRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.loader = profileLoader;
        this.repository = profileRepositoryImpl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WalletRefreshCollector walletRefreshCollector = new WalletRefreshCollector(this.loader, this.repository, continuation);
        walletRefreshCollector.value = obj;
        return walletRefreshCollector;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The cast is to app.coroutine.CoroutineScope, not the kotlinx type the other collectors
        // here use, so callers must pass that type or get ClassCastException.
        return ((WalletRefreshCollector) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so neither job starts in that case.
        ResultKt.throwOnFailure(obj);
        CoroutineBuilders.launch(coroutineScope, null, null, new ProfileCacheUpdateContinuation(this.loader, this.repository, null), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new ProfileSectionsFetchContinuation(this.loader, this.repository, null), 3);
        return Unit.INSTANCE;
    }
}
