/*
 * Suspend lambda over a CoroutineScope whose body does no work: it rethrows a failed resume value
 * and otherwise returns Unit at once.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies are built with arity 2 whatever arity this instance got, and the scope argument
        // is not kept.
        return new EmptyCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A non-scope argument fails the cast with ClassCastException.
        return ((EmptyCollector) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
