/*
 * Checks an OutgoingRequest as a suspend lambda: if the call's request attributes hold any value
 * under BackEvent3.KEY it throws ClassCastException, otherwise it finishes with null.
 */
package app.http.client;

import kotlin.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines2.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.jalvovia.response.OutgoingRequest;

public final class PlainTextCheckLambda extends SuspendLambda implements Function2 {
    public Object data;

    public PlainTextCheckLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call gets a fresh instance with arity 2, so data never carries over between runs.
        PlainTextCheckLambda lambda = new PlainTextCheckLambda(2, completion);
        lambda.data = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PlainTextCheckLambda) create((OutgoingRequest) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // invoke returns null whatever the body yields, but a thrown exception still reaches the
        // caller.
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the check runs.
        ResultKt.throwOnFailure(obj);
        // Fails when the request carries a value under this key
        if (((OutgoingRequest) this.data).getCall().getRequest().getAttributes().getOrNull(BackEvent3.KEY) != null) {
            throw new ClassCastException();
        }
        return null;
    }
}
