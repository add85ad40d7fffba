/*
 * Holds the paused state of Action.recordTiming, keeping the Action, a String, a LocalDateTime and
 * a SuspendLock while the method waits.
 */
package app.conversation5;

import app.actions.SuspendLock;

import java.time.LocalDateTime;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordTimingContinuation extends ContinuationImpl {
    public Action L$0;
    public String L$1;
    public LocalDateTime L$2;
    public SuspendLock L$3;
    public Object result;
    public int label;
    public final Action this$0;

    public RecordTimingContinuation(Action action, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Two null placeholders and this frame re-enter recordTiming at the point given by label.
        return this.this$0.recordTiming(null, null, this);
    }
}
