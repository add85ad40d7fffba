/*
 * Holds the suspended state of ContentState.emit. invokeSuspend stores the resumed result, sets
 * the sign bit of label, and re-enters emit with a null value and this continuation.
 */
package address.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContentState owner;

    public EmitContinuation(ContentState owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
