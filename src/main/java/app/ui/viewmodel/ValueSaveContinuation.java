package app.ui.viewmodel;

import app.coroutines1.Continuation;
import app.coroutines2.CoroutineSingletons;
import app.coroutines3.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that takes a String, stores it as the owner's token and then connects with it.
 */
public final class ValueSaveContinuation extends SuspendLambda implements Function2 {
    public Object value;
    public final SocketManager owner;

    public ValueSaveContinuation(SocketManager socketManager, Continuation continuation) {
        this.owner = socketManager;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ValueSaveContinuation valueSaveContinuation = new ValueSaveContinuation(this.owner, continuation);
        valueSaveContinuation.value = value;
        return valueSaveContinuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call gets a fresh instance holding its own value, so concurrent invocations do not
        // share state.
        return ((ValueSaveContinuation) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str = (String) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.a(result);
        SocketManager owner = this.owner;
        // The token is assigned before connect runs, so owner already holds the new token while
        // connecting.
        owner.token = str;
        owner.connect(str);
        return Unit.INSTANCE;
    }
}
