/*
 * Two-argument suspend lambda that, given a CoroutineScope, passes two actions to
 * CoroutineBuilders.launch, both built from the same ComponentHolder and RateRepository: first a
 * RateSyncAction, then a RateCollectAction. create binds a scope to a fresh copy, and invoke runs
 * that copy at once with Unit.
 */
package app.rates2;

import app.coroutine.CoroutineBuilders;
import app.holder.ComponentHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WalletStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComponentHolder service;
    public final RateRepository owner;
    public Object scope;

    public WalletStartCoroutine(Continuation continuation,
                                ComponentHolder service,
                                RateRepository owner) {
        super(2, continuation);
        this.service = service;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WalletStartCoroutine instance = new WalletStartCoroutine(
                continuation, service, owner);
        // Only the copy holds the scope. invokeSuspend casts it back to CoroutineScope, so a scope
        // of another type passed straight to create fails there.
        instance.scope = value;
        return instance;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Throws ClassCastException unless given a CoroutineScope and a Continuation.
        return ((WalletStartCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        RateRepository owner = this.owner;
        CoroutineBuilders.launch(scope, null, null,
                new RateSyncAction(null, service, owner), 3);
        CoroutineBuilders.launch(scope, null, null,
                new RateCollectAction(null, service, owner), 3);
        // Returns Unit.INSTANCE right after the two calls, without reading what either launch call
        // returned.
        return Unit.INSTANCE;
    }
}
