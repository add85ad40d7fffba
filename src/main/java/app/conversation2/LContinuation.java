package app.conversation2;

import app.form.FormAction;

/**
 * Resumption frame for FlowOwner.submit; owner, source and text are kept while suspended.
 */
public final class LContinuation extends Uo.c_2
{
    public FlowOwner owner;
    public FormAction source;
    public String text;
    public Object result;
    public int label;
    public final FlowOwner outer;

    public LContinuation(FlowOwner flowOwner, So.c_2 continuation)
    {
        super(continuation);
        this.outer = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // The sign bit marks a resume; the low bits of label still hold the state.
        this.label |= Integer.MIN_VALUE;
        return this.outer.submit(null, null, null, this);
    }
}
