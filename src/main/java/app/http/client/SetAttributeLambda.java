/*
 * Suspend lambda that writes its enabled flag into an HttpRequestBuilder's attributes under
 * NotificationSettingsViewModel.ENABLED_KEY through computeIfAbsent, then returns Unit. create
 * binds a builder to a new instance carrying the same flag, and invoke runs it straight away.
 */
package app.http.client;

import app.collections.AttributeKey;
import app.collections.Attributes;
import kotlin.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines2.CoroutineSingletons;
import app.request.HttpRequestBuilder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetAttributeLambda extends SuspendLambda implements Function2 {
    public Object data;
    public final boolean enabled;

    public SetAttributeLambda(boolean z, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetAttributeLambda lambda = new SetAttributeLambda(this.enabled, completion);
        lambda.data = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetAttributeLambda) create((HttpRequestBuilder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the builder is touched.
        ResultKt.throwOnFailure(obj);
        Attributes attributes = ((HttpRequestBuilder) this.data).attributes;
        AttributeKey key = NotificationSettingsViewModel.ENABLED_KEY;
        // The flag is copied to an effectively final local so the supplier can capture it.
        boolean z = this.enabled;
        // The supplier boxes the flag, for example true into Boolean.TRUE.
        attributes.computeIfAbsent(key, () -> Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
