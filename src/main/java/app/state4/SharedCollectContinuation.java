/*
 * Suspension frame for FlowLookup.emit. It keeps the emitter and the resumed result, and on
 * resumption calls emit with null and this frame.
 */
package app.state4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.staking.FlowLookup;

public final class SharedCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowLookup emitter;

    public SharedCollectContinuation(FlowLookup emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label signals a resumption, so emit resumes from its saved step rather
        // than starting anew.
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
