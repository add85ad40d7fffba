/*
 * Two-argument suspend lambda that sends a TypingStop event carrying the stored token through the
 * client. The event goes out only when ConversationScreenTracker.current is null and the client's
 * l() returns true; otherwise the body does nothing. It calls no suspending function and returns
 * Unit.
 */
package app.conversation2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import messaging.internal.ConversationScreenTracker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearTokenAction extends SuspendLambda implements Function2
{
    public final com.google.crypto.tink.internal.q_2 client;
    public final String token;

    public ClearTokenAction(com.google.crypto.tink.internal.q_2 client, String s, Continuation continuation)
    {
        super(2, continuation);
        this.client = client;
        this.token = s;
    }

    public final Continuation create(Object obj, Continuation continuation)
    {
        return new ClearTokenAction(this.client, this.token, continuation);
    }

    public final Object invoke(Object obj, Object obj2)
    {
        // A fresh instance is built for each call, so each run gets its own continuation; the
        // first argument is cast to Cq.D_2 and then dropped.
        return ((ClearTokenAction) create((Cq.D_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        To.a_2 coroutineSingletons = To.a_2.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        com.google.crypto.tink.internal.q_2 clientClient = this.client;
        // This throws NullPointerException at once if the client is null.
        clientClient.getClass();
        if(ConversationScreenTracker.current == null)
        {
            if(clientClient.l())
            {
                clientClient.n(new TypingStop(this.token));
            }
        }
        return Unit.INSTANCE;
    }
}
