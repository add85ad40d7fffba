/*
 * A suspend lambda that sends ConsentEvent to the local auth fragment when it runs. It completes
 * in one step without suspending, so the event is sent on the first resume.
 */
package app.auth4;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthLocalFragment presenter;

    public ResetStateCoroutine(AuthLocalFragment authLocalFragment, Continuation continuation) {
        super(2, continuation);
        this.presenter = authLocalFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is created around the given continuation and started with Unit. The
        // scope is cast to CoroutineScope but not used, because create ignores its first argument.
        return ((ResetStateCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment carries over to the new instance, so each launch starts independently.
        return new ResetStateCoroutine(this.presenter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the event is not sent in that case.
        ResultKt.throwOnFailure(obj);
        // The fragment is the only receiver. The event goes through its sendEvent, just as the
        // dialog listener's events do.
        this.presenter.sendEvent(ConsentEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
