/*
 * Suspension state for the owner collector's emit call. It keeps the last resumed result and a
 * label, and on resume it calls owner.emit again with a null value and itself, so emit can
 * continue from its saved state.
 */
package app.flow.continuations2;

import address.ui.MappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public EmitContinuation(MappingCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as being resumed.
        this.label |= Integer.MIN_VALUE;
        Object emitted = this.owner.emit(null, this);
        return emitted;
    }
}
