/*
 * Resume state for FlowOwner.handle. invokeSuspend saves the result, sets the sign bit of label
 * and calls handle again with a null argument and this continuation.
 */
package app.conversation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KOuterContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final FlowOwner outer;

    public KOuterContinuation(FlowOwner flowOwner, Continuation continuation)
    {
        super(continuation);
        this.outer = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.handle(null, this);
    }
}
