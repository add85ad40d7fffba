/*
 * A suspend lambda whose only input is its continuation and which completes at once with the JSON
 * media type string. It never suspends, so a call through invoke hands back the string itself.
 * Each call creates a fresh copy bound to the caller's continuation and runs its body with Unit as
 * the resume value.
 */
package app.sdk.info;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class JsonAcceptProvider extends SuspendLambda implements Function1<Object, Object> {
    public JsonAcceptProvider(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        return ((JsonAcceptProvider) create((Continuation) input)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new JsonAcceptProvider(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception held in result when the lambda is resumed with a
        // failed Result.
        ResultKt.throwOnFailure(result);
        return "application/json";
    }
}
