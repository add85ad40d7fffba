/*
 * Carries a suspended emit on collector across a resume. It records the result, sets the label
 * flag and calls emit again so the call continues from this saved object.
 */
package app.feature.ha;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationThird extends ContinuationImpl {
    public Object result;
    public int label;
    public final dm.l collector;

    public EmitContinuationThird(dm.l collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
