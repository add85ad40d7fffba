/*
 * A suspend lambda that yields the SDK context's current locale as a BCP 47 language tag. For
 * example, a locale for English in the United States gives "en-US". The context is kept so that
 * each copy made by create reads from the same source.
 */
package app.sdk.info;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class LocaleTagProvider extends SuspendLambda implements Function1<Object, Object> {
    public final SdkContext provider;

    public LocaleTagProvider(SdkContext sdkContext, Continuation continuation) {
        super(1, continuation);
        this.provider = sdkContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        return ((LocaleTagProvider) create((Continuation) input)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LocaleTagProvider(this.provider, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The locale is fetched on every run rather than stored, so a changed locale shows up on
        // the next call.
        return this.provider.localeProvider.locale().toLanguageTag();
    }
}
