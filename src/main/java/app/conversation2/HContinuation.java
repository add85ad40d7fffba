/*
 * Resume state for FlowOwner.refresh. On resume it stores the result, sets the sign bit of label
 * and calls refresh again, passing itself.
 */
package app.conversation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HContinuation extends ContinuationImpl
{
    public Object result;

    public int label;

    public final FlowOwner outer;

    public HContinuation(FlowOwner flowOwner, Continuation continuation)
    {
        super(continuation);
        this.outer = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // The sign bit is set on top of the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.refresh(this);
    }
}
