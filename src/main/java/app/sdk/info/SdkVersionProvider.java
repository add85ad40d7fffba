/*
 * A suspend lambda that yields a fixed version string. The SDK context is held so that create can
 * pass it to each new copy. The context's build info is touched only to check that it is not null.
 */
package app.sdk.info;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SdkVersionProvider extends SuspendLambda implements Function1<Object, Object> {
    public final SdkContext provider;

    public SdkVersionProvider(SdkContext sdkContext, Continuation continuation) {
        super(1, continuation);
        this.provider = sdkContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        return ((SdkVersionProvider) create((Continuation) input)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SdkVersionProvider(this.provider, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // getClass() is called for its side effect alone: a null buildInfo throws
        // NullPointerException here, before the literal is returned.
        this.provider.buildInfo.getClass();
        return "3.13.0";
    }
}
