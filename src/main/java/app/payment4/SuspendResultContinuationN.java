/*
 * Resumes RiskManager.process after saving the delivered result and flagging state, passing null
 * and this object, and returns that call's value unchanged.
 */
package app.payment4;

import app.core4.RiskManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for RiskManager.process
 */
public final class SuspendResultContinuationN extends ContinuationImpl {
    public final RiskManager target;
    public Object result;
    public int state;

    public SuspendResultContinuationN(RiskManager target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return target.process(null, this);
    }
}
