/*
 * Resume state for FlowOwner.load, keeping an owner and a key across a suspension. invokeSuspend
 * records the result, sets the sign bit of label and calls load again with two nulls and itself.
 */
package app.conversation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KContinuation extends ContinuationImpl
{
    public FlowOwner owner;
    public String key;
    public Object result;
    public int label;
    public final FlowOwner outer;

    public KContinuation(FlowOwner flowOwner, Continuation continuation)
    {
        super(continuation);
        this.outer = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.load(null, null, this);
    }
}
