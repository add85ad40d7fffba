/*
 * Two-argument suspend lambda. When run, it builds a new RateRefreshWorker from its captured
 * RateRepository, RateData and ComponentHolder and passes it to Cq.G_2.B together with the scope
 * it was created for. create copies the captured values into a fresh instance bound to a scope,
 * and invoke chains create into invokeSuspend.
 */
package app.rates2;

import app.di.ComponentHolder;
import com.jalronex.domain.entities.data.rate.RateData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RateRefreshCoroutine extends SuspendLambda implements Function2 {
    public final RateRepository owner;
    public final RateData rate;
    public final ComponentHolder session;
    public Object scope;

    public RateRefreshCoroutine(RateRepository owner, RateData rate,
                                ComponentHolder session,
                                Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.rate = rate;
        this.session = session;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RateRefreshCoroutine instance = new RateRefreshCoroutine(owner, rate, session, continuation);
        // Only the copy holds the scope. invokeSuspend later reads it back and casts it to Cq.D_2.
        instance.scope = value;
        return instance;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The casts throw ClassCastException unless given a Cq.D_2 scope and a Continuation
        // continuation.
        return ((RateRefreshCoroutine) create((Cq.D_2) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Cq.D_2 scope = (Cq.D_2) this.scope;
        To.a_2 coroutineSingletons = To.a_2.COROUTINE_SUSPENDED;
        // A failed Result delivered here is rethrown before the worker is built.
        ResultKt.throwOnFailure(o);
        return Cq.G_2.B(scope, null, null,
                new RateRefreshWorker(owner, rate, session, null), 3);
    }
}
