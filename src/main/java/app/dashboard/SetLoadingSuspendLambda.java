/*
 * Runs a coroutine body that sets a Compose MutableState to true and finishes without suspending.
 * invoke uses create to build a fresh copy bound to the same state, then runs that copy with Unit,
 * so each launch gets its own continuation. The scope argument is cast but otherwise unused.
 */
package app.dashboard;

import kotlinx.coroutines.CoroutineScope;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class SetLoadingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState loadingState;

    public SetLoadingSuspendLambda(MutableState loadingState, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches the (CoroutineScope, Continuation) arguments of invoke.
        super(2, completion);
        this.loadingState = loadingState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SetLoadingSuspendLambda(this.loadingState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLoadingSuspendLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, before the state is changed.
        ResultKt.throwOnFailure(obj);
        this.loadingState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
