package app.flow.continuations2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for the owner's handle call; on resume it stores the result, flags the label
 * and calls owner.handle again with null and itself so handle can pick up its saved state.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResumeHandler owner;

    public ResumeContinuation(ResumeHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as being resumed.
        this.label |= Integer.MIN_VALUE;
        Object resumed = this.owner.handle(null, this);
        return resumed;
    }
}
