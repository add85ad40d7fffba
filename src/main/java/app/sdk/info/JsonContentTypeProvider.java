/*
 * A suspend lambda that yields the JSON media type string without suspending, so invoke returns
 * the value directly.
 */
package app.sdk.info;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class JsonContentTypeProvider extends SuspendLambda implements Function1<Object, Object> {
    public JsonContentTypeProvider(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // Every call builds a new instance tied to the given continuation, then runs its body
        // immediately with Unit as the resume value.
        return ((JsonContentTypeProvider) create((Continuation) input)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new JsonContentTypeProvider(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result makes throwOnFailure rethrow its exception, so the literal is returned
        // only on a normal resume.
        ResultKt.throwOnFailure(result);
        return "application/json";
    }
}
