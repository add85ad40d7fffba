package app.rates2;

import app.flow.emit.SuspendingEmitter;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for SuspendingEmitter.emit holding a collector, a list and an index beside
 * result and stateBits. On resume it stores the value, ORs the sign bit into stateBits and calls
 * emit again with null and itself.
 */
public final class FlowEmitContinuationB extends ContinuationImpl {
    public final SuspendingEmitter owner;
    public Object result;
    public Fq.k_2 collector;
    public List list;
    public int stateBits;
    public int index;

    public FlowEmitContinuationB(SuspendingEmitter suspendingEmitter, Continuation completion) {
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
