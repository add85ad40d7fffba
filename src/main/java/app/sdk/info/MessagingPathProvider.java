/*
 * A suspend lambda returning a fixed relative path string for messaging requests. It takes no
 * input besides its continuation and completes without suspending.
 */
package app.sdk.info;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class MessagingPathProvider extends SuspendLambda implements Function1<Object, Object> {
    public MessagingPathProvider(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // A new instance is built per call around the caller's continuation and run at once with
        // Unit.
        return ((MessagingPathProvider) create((Continuation) input)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new MessagingPathProvider(1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows when the lambda is resumed with a failure. Otherwise the fixed path is
        // returned.
        ResultKt.throwOnFailure(result);
        return "mobile/android/sdk/messaging";
    }
}
