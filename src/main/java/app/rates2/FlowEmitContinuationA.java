package app.rates2;

import app.flow.emit.SuspendingEmitter;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for SuspendingEmitter.emit that holds a collector, a list, an index and a label
 * next to result and stateBits for emit to use. invokeSuspend records the value, sets the sign bit
 * of stateBits and re-enters emit with a null value and this frame.
 */
public final class FlowEmitContinuationA extends ContinuationImpl {
    public final SuspendingEmitter owner;
    public Object result;
    public Fq.k_2 collector;
    public List list;
    public int stateBits;
    public int index;
    public int label;

    public FlowEmitContinuationA(SuspendingEmitter suspendingEmitter, Continuation completion) {
        super(completion);
        this.owner = suspendingEmitter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
