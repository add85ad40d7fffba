/*
 * Suspend lambda that ignores the scope it is invoked with. It launches a LoadWalletsCollector in
 * the wallet repository's own scope instead, so the loading it starts is tied to the repository
 * rather than to the caller.
 */
package app.rates2;

import app.cardcvv.lambda.TaggedHolder;
import kotlin.coroutines.Continuation;
import app.coroutine.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.jalronex.application.App;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletRefreshLaunchCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletRepository walletRepository;

    public WalletRefreshLaunchCollector(WalletRepository walletRepository, Continuation continuation) {
        super(2, continuation);
        this.walletRepository = walletRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped here; only the repository carries over to the copy.
        return new WalletRefreshLaunchCollector(this.walletRepository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((WalletRefreshLaunchCollector) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        WalletRepository walletRepository = this.walletRepository;
        // A new holder with the number 21 is made on each run. It is shared with the
        // LoadWalletsCollector and, through that collector, with both jobs it launches.
        TaggedHolder taggedHolder = new TaggedHolder(21, walletRepository);
        // The loaders run in the repository's own scope (its kind-17 holder's CoroutineScope).
        CoroutineBuilders.launch(walletRepository.getScope(), null, null, new LoadWalletsCollector(null, taggedHolder, walletRepository), 3);
        return Unit.INSTANCE;
    }
}
