/*
 * Suspension frame for ValuePresenceChecker.awaitPrimaryPresent. It is bound to the checker and
 * re-enters that method with itself when resumed.
 */
package app.state4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveAContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValuePresenceChecker owner;

    public ObserveAContinuation(ValuePresenceChecker owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption, so awaitPrimaryPresent continues from its
        // saved step.
        this.label |= Integer.MIN_VALUE;
        return owner.awaitPrimaryPresent(this);
    }
}
