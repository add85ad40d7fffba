/*
 * Suspension frame for EmailSourceUseCase.fetchEmail. It is bound to the owning use case, so
 * resumption calls fetchEmail on that same instance with this frame.
 */
package app.mediator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitOwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EmailSourceUseCase owner;

    public EmitOwnerContinuation(EmailSourceUseCase owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells fetchEmail this call is a resumption of the saved step.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchEmail(this);
    }
}
