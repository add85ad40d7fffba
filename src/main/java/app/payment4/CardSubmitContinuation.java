/*
 * Carries a suspended tokenizeCard call: invokeSuspend saves the delivered result, marks state,
 * and calls tokenizeCard again with null or false arguments and this object.
 */
package app.payment4;

import app.core.TaggedHolder;
import com.garvatro.components.card.CardComponent;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Continuation for TaggedHolder.tokenizeCard
 */
public final class CardSubmitContinuation extends ContinuationImpl {
    public final TaggedHolder service;
    public Object result;
    public int state;
    /**
     * cardComponent, flag, callback and holder are never assigned in this class and start as null
     * or false.
     */
    public CardComponent cardComponent;
    public boolean flag;
    public Function1 callback;
    public SuspendLambda holder;

    public CardSubmitContinuation(TaggedHolder service, Continuation<Object> completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so a state of 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return service.tokenizeCard(null, false, null, null, this);
    }
}
