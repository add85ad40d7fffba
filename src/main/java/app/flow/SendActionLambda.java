/*
 * Coroutine body that hides the store's loading state, turns the captured payload into an event
 * through the ExchangeQuotesHandler, and hands that event to the store's action-post-event
 * function. Both create and invoke ignore their first argument and copy the store, action and
 * payload into a new instance.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.exchange10.ExchangeQuotesHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendActionLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final CoroutineEventHandler store;
    public final ExchangeQuotesHandler action;
    public final Object payload;

    public SendActionLambda(final CoroutineEventHandler store, final ExchangeQuotesHandler action, final Object payload, final Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SendActionLambda(this.store, this.action, this.payload, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        return ((SendActionLambda)this.create(o, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(invoke);
        final BaseEventHandler store = this.store;
        // Loading is hidden before the action runs, so it stays hidden even if building or posting
        // the event fails.
        store.hideLoading();
        // The action's result is cast to BaseEvent, so a result of another type throws
        // ClassCastException before anything is posted.
        invoke = this.action.invoke(this.payload);
        store.getActionPostEvent().invoke((com.jalronex.application.ui.base.events.BaseEvent) invoke);
        return Unit.INSTANCE;
    }
}
