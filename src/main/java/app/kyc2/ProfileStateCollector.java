/*
 * Wraps the LazyListState in a LoadDataCoroutine and passes it, together with the
 * DashboardFragment's effects, into a Fq.U_2 handed to Fq.z_2.B along with the captured scope.
 * Each invocation runs this once, without suspending, and returns Unit.
 */
package app.kyc2;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.coroutines.Continuation;
import app.coroutine.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileStateCollector extends SuspendLambda implements Function2 {
    public final DashboardFragment host;
    public final CoroutineScope scope;
    public final LazyListState store;

    public ProfileStateCollector(DashboardFragment dashboardFragment, CoroutineScope coroutineScope, LazyListState store, Continuation continuation) {
        super(2, continuation);
        this.host = dashboardFragment;
        this.scope = coroutineScope;
        this.store = store;
    }

    /**
     * The argument is ignored: every copy keeps the host, scope and store given at construction,
     * so the receiver scope passed to invoke is never used.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileStateCollector(this.host, this.scope, this.store, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // effects is read when invokeSuspend runs, not at construction, so the host's value at
        // that moment is used.
        Fq.E0_2 effects = this.host.effects;
        LoadDataCoroutine loadDataCoroutine = new LoadDataCoroutine(this.store);
        Fq.z_2.B(new Fq.U_2(1, effects, loadDataCoroutine), this.scope);
        return Unit.INSTANCE;
    }
}
