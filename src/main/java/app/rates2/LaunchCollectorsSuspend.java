/*
 * Coroutine body that starts two jobs in the scope it runs with: a ProfileFetchCoroutine and a
 * ProfileInfoFetchCoroutine, both built from the same CvvTokenizer and ProfileRepositoryImpl.
 * create copies those captured values into a fresh instance and records the scope, and invoke runs
 * that instance at once with Unit as input.
 */
package app.rates2;

import app.coroutine.CoroutineBuilders;
import app.coroutine.CoroutineScope;
import app.payment4.CvvTokenizer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchCollectorsSuspend extends SuspendLambda implements Function2 {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so it must hold one before the
     * body runs.
     */
    public Object scope;
    public final CvvTokenizer store;
    public final ProfileRepositoryImpl controller;

    public LaunchCollectorsSuspend(CvvTokenizer store, ProfileRepositoryImpl controller, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        LaunchCollectorsSuspend instance = new LaunchCollectorsSuspend(store, controller, completion);
        instance.scope = scope;
        return instance;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh instance, so this object's own fields are left unchanged.
        return ((LaunchCollectorsSuspend) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, so neither job is launched in that case.
        ResultKt.throwOnFailure(result);
        CoroutineBuilders.launch(scope, null, null, new ProfileFetchCoroutine(store, controller, null), 3);
        CoroutineBuilders.launch(scope, null, null, new ProfileInfoFetchCoroutine(store, controller, null), 3);
        return Unit.INSTANCE;
    }
}
