/*
 * Resumption state for MappingCollector.emit: when resumed it stores the incoming result, sets the
 * label's sign bit and re-enters emit with itself, so the suspended emit continues.
 */
package app.flow5;

import address.ui.MappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Collector whose emit is re-entered on each resume.
     */
    public final MappingCollector this$0;

    public StreamEmitContinuation(MappingCollector mappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks a resumed call so emit reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object) null, this);
    }
}
