/*
 * Suspend lambda of two arguments, run once for each conversation event. create builds a copy for
 * the same owner and stores the incoming event on it, and invoke runs that copy at once.
 * invokeSuspend resets the owning session's retry count and then has the session emit its pending
 * event. It finishes without suspending and returns Unit.
 */
package app.conversation.session;

import app.schedule.ConversationEvent;
import continuations.SuspendLambda;
import coroutines.Continuation;
import app.coroutines2.CoroutineSingletons;
import logging.LoggingTags;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventCollector extends SuspendLambda implements Function2 {
    /**
     * Set only by create on the new instance, so it is null on an instance made directly through
     * the constructor.
     */
    public Object event;
    public final ConversationSession owner;
    public EventCollector(final ConversationSession owner, final Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }
    @Override
    public final Continuation create(final Object event, final Continuation continuation) {
        final EventCollector eventCollector = new EventCollector(this.owner, continuation);
        eventCollector.event = event;
        return eventCollector;
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((EventCollector)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons target = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        Objects.toString((ConversationEvent)this.event);
        int level = LoggingTags.level;
        final ConversationSession owner = this.owner;
        // The reset comes before emitPendingEvent, so that call runs with a retry count of zero.
        owner.retryCount = 0;
        owner.emitPendingEvent();
        return Unit.INSTANCE;
    }
}
