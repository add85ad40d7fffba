/*
 * Continuation that saves the resumed result, sets a flag bit in labelBits, then calls owner.emit
 * again with a null value and itself.
 */
package app.compose.state;

import B7.S_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final S_2 owner;

    public EmitContinuation(S_2 mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the top bit, leaving the lower bits of labelBits as they
        // were.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
