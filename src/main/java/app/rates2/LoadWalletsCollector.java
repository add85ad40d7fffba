/*
 * Suspend lambda that, given a CoroutineScope, starts two jobs in it: an InitialSyncContinuation
 * and a WalletsLoader, both built from the holder and repository captured here. It returns Unit as
 * soon as the two launch calls return and does not suspend itself.
 */
package app.rates2;

import app.cardcvv.lambda.TaggedHolder;
import kotlin.coroutines.Continuation;
import app.coroutine.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadWalletsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaggedHolder taggedHolder;
    public final WalletRepository walletRepository;
    /**
     * Holds the scope handed to invoke; create sets it on the fresh copy and invokeSuspend casts
     * it back.
     */
    public Object value;

    public LoadWalletsCollector(Continuation continuation, TaggedHolder taggedHolder, WalletRepository walletRepository) {
        super(2, continuation);
        this.walletRepository = walletRepository;
        this.taggedHolder = taggedHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WalletRepository walletRepository = this.walletRepository;
        LoadWalletsCollector loadWalletsCollector = new LoadWalletsCollector(continuation, this.taggedHolder, walletRepository);
        loadWalletsCollector.value = obj;
        return loadWalletsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A non-scope argument fails the cast with ClassCastException.
        return ((LoadWalletsCollector) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both jobs get the same holder and repository instances, so any state kept in those
        // objects is shared between them.
        CoroutineBuilders.launch(coroutineScope, null, null, new InitialSyncContinuation(null, this.taggedHolder, this.walletRepository), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new WalletsLoader(null, this.taggedHolder, this.walletRepository), 3);
        return Unit.INSTANCE;
    }
}
