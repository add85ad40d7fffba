/*
 * Suspend lambda of two arguments bound to a ConversationSession. create ignores the incoming
 * value and returns a new instance for the same owner, and invoke runs that new instance at once.
 */
package app.conversation.session;

import continuations.SuspendLambda;
import coroutines.Continuation;
import app.coroutines2.CoroutineSingletons;
import logging.LoggingTags;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OwnerAction extends SuspendLambda implements Function2 {
    public final ConversationSession owner;
    public OwnerAction(final ConversationSession owner, final Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }
    @Override
    public final Continuation create(final Object event, final Continuation continuation) {
        return new OwnerAction(this.owner, continuation);
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((OwnerAction)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons target = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure. Otherwise the body only reads the
        // owner's tag and the log level, then ends with Unit without ever suspending.
        ResultKt.throwOnFailure(o);
        String tag = this.owner.tag;
        int level = LoggingTags.level;
        return Unit.INSTANCE;
    }
}
