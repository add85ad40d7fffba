package app.rates2;

import app.di.ComponentHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletStartCoroutine extends Uo.j_2 implements Function2 {
    public final ComponentHolder service;
    public final RateRepository owner;
    public Object scope;

    /**
     * The continuation comes first here, so create must pass its arguments in this order.
     */
    public WalletStartCoroutine(So.c_2 continuation,
                                ComponentHolder service,
                                RateRepository owner) {
        super(2, continuation);
        this.service = service;
        this.owner = owner;
    }

    @Override
    public final So.c_2 create(Object value, So.c_2 continuation) {
        WalletStartCoroutine instance = new WalletStartCoroutine(
                continuation, service, owner);
        instance.scope = value;
        return instance;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WalletStartCoroutine) create((Cq.D_2) coroutineScope, (So.c_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Cq.D_2 scope = (Cq.D_2) this.scope;
        To.a_2 coroutineSingletons = To.a_2.COROUTINE_SUSPENDED;
        // A failed input is rethrown here, so neither action is started.
        ResultKt.throwOnFailure(o);
        RateRepository owner = this.owner;
        // The sync action is started before the collect action, both on the same scope.
        Cq.G_2.B(scope, null, null,
                new RateSyncAction(null, service, owner), 3);
        Cq.G_2.B(scope, null, null,
                new RateCollectAction(null, service, owner), 3);
        return Unit.INSTANCE;
    }
}
