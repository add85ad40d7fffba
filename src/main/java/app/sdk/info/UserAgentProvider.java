/*
 * A suspend lambda that builds a user agent string from fixed product and variant tokens, with the
 * device OS version between them. The version comes from the network data of the SDK context. Each
 * copy that create makes shares that context, and the string is rebuilt on every run.
 */
package app.sdk.info;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class UserAgentProvider extends SuspendLambda implements Function1<Object, Object> {
    public final SdkContext provider;

    public UserAgentProvider(SdkContext sdkContext, Continuation continuation) {
        super(1, continuation);
        this.provider = sdkContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        return ((UserAgentProvider) create((Continuation) input)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UserAgentProvider(this.provider, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        NetworkData networkData = this.provider.networkData;
        StringBuilder builder = new StringBuilder();
        builder.append("Zendesk-SDK/3.13.0 Android/");
        // An osVersion of "14" yields "Android/14" between the product token and " Variant/" plus
        // its name. A null osVersion is appended as the text "null".
        String osVersion = networkData.deviceInfo.osVersion;
        builder.append(osVersion);
        builder.append(" Variant/Zendesk");
        return builder.toString();
    }
}
