/*
 * Continuation frame for AppUserDtoCompanion.emit that also carries I$0 and L$0. On resume, it
 * stores the result, marks label and re-enters emit with itself.
 */
package flow.collect;

import kotlin.coroutines.Continuation;
import app.util2.FlowSink;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public final AppUserDtoCompanion $collector;
    public int I$0;
    public FlowSink L$0;
    public int label;
    public Object result;

    public StateContinuation(AppUserDtoCompanion appUserDtoCompanion, Continuation continuation) {
        super(continuation);
        this.$collector = appUserDtoCompanion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR-ed in, so label 2 becomes Integer.MIN_VALUE + 2. I$0 and L$0 are left
        // as they were.
        this.label |= Integer.MIN_VALUE;
        return this.$collector.emit(null, this);
    }
}
