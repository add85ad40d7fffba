/*
 * Resume state for FlowOwner.sync. Its fields keep an owner, a User, a text and two flags across a
 * suspension. On resume it records the result, sets the sign bit of label and calls sync with null
 * and false arguments plus itself.
 */
package app.conversation2;

import app.conversation.model.User;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IContinuation extends ContinuationImpl
{
    public FlowOwner owner;
    public User request;
    public String text;
    public boolean focused;
    public boolean enabled;
    public Object result;
    public int label;
    public final FlowOwner outer;

    public IContinuation(FlowOwner flowOwner, Continuation continuation)
    {
        super(continuation);
        this.outer = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object result)
            throws Throwable
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The real inputs are not passed again here; only this continuation carries them.
        return this.outer.sync(null, false, false, this);
    }
}
