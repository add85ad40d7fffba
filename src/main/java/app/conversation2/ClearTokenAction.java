package app.conversation2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import messaging.internal.ConversationScreenTracker;

public final class ClearTokenAction extends Uo.j_2 implements Function2
{
    public final com.google.crypto.tink.internal.q_2 client;
    public final String token;

    public ClearTokenAction(com.google.crypto.tink.internal.q_2 client, String s, So.c_2 continuation)
    {
        super(2, continuation);
        this.client = client;
        this.token = s;
    }

    public final So.c_2 create(Object obj, So.c_2 continuation)
    {
        // Each coroutine run gets a fresh instance carrying the same client and token.
        return new ClearTokenAction(this.client, this.token, continuation);
    }

    public final Object invoke(Object obj, Object obj2)
    {
        return ((ClearTokenAction) create((Cq.D_2) obj, (So.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        To.a_2 coroutineSingletons = To.a_2.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any message is sent.
        ResultKt.throwOnFailure(obj);
        com.google.crypto.tink.internal.q_2 clientClient = this.client;
        // Throws NullPointerException here if client is null.
        clientClient.getClass();
        // TypingStop is sent only when no conversation screen is tracked and the client's l()
        // check passes; otherwise nothing happens.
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
