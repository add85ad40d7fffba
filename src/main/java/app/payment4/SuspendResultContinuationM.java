/*
 * Resumes RiskManager.fetch with this object and adapts its return value before handing it back to
 * the caller.
 */
package app.payment4;

import app.core4.RiskManager;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for RiskManager.fetch
 */
public final class SuspendResultContinuationM extends ContinuationImpl {
    public final RiskManager target;
    public Object result;
    public int state;

    public SuspendResultContinuationM(RiskManager target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object r = target.fetch(this);
        // The suspension marker is returned as is; every other value, null included, is wrapped in
        // a kotlin.Result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return new Result<>(r);
    }
}
