/*
 * Resume state for FlowOwner.submit, keeping the owner, a FormAction and a text across a
 * suspension. On resume it stores the result, sets the sign bit of label and calls submit with
 * three nulls and itself.
 */
package app.conversation2;

import app.form.FormAction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LContinuation extends ContinuationImpl
{
    public FlowOwner owner;
    public FormAction source;
    public String text;
    public Object result;
    public int label;
    public final FlowOwner outer;

    public LContinuation(FlowOwner flowOwner, Continuation continuation)
    {
        super(continuation);
        this.outer = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.submit(null, null, null, this);
    }
}
