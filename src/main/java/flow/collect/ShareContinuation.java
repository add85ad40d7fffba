/*
 * Continuation frame bound to AppUserDtoCompanion.emit. Resuming it saves the result, flags label
 * and re-enters emit with this frame and null.
 */
package flow.collect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareContinuation extends ContinuationImpl {
    public final AppUserDtoCompanion $collector;
    public int label;
    public Object result;

    public ShareContinuation(AppUserDtoCompanion appUserDtoCompanion, Continuation continuation) {
        super(continuation);
        this.$collector = appUserDtoCompanion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The existing bits are kept, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.$collector.emit(null, this);
    }
}
