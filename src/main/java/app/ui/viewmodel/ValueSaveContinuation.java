/*
 * Suspend lambda that takes a String and hands it to its SocketManager, first as the token and
 * then to connect, finishing without suspending. create binds a copy carrying the value to a new
 * continuation, and invoke runs that copy.
 */
package app.ui.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SocketManager owner;

    public ValueSaveContinuation(SocketManager socketManager, Continuation continuation) {
        super(2, continuation);
        this.owner = socketManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ValueSaveContinuation valueSaveContinuation = new ValueSaveContinuation(this.owner, continuation);
        valueSaveContinuation.value = value;
        return valueSaveContinuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a String; each invoke runs on a fresh copy, so separate calls never
        // share the value field.
        return ((ValueSaveContinuation) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str = (String) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the owner is touched.
        ResultKt.throwOnFailure(result);
        SocketManager owner = this.owner;
        owner.setToken(str);
        owner.connect(str);
        return Unit.INSTANCE;
    }
}
