/*
 * Resumption state for EmittingCollector.emit: when resumed it stores the incoming result, sets
 * the label's sign bit and re-enters emit with itself, so the suspended emit call continues.
 */
package app.flow5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AmountEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Collector whose emit is re-entered each time this continuation resumes.
     */
    public final EmittingCollector this$0;

    public AmountEmitContinuation(EmittingCollector emittingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = emittingCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks a resumed call so emit reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object) null, this);
    }
}
