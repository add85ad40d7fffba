/*
 * Resumption state for PositiveBalanceWalletsSource.loadPositiveBalanceWallets: when resumed it
 * stores the result, sets the label's sign bit and calls the function again with itself, so the
 * suspended load continues.
 */
package app.flow5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Source whose load function is re-entered on each resume.
     */
    public final PositiveBalanceWalletsSource this$0;

    public StateContinuation(PositiveBalanceWalletsSource positiveBalanceWalletsSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = positiveBalanceWalletsSource;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Sign bit marks a resumed call so the suspend function reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPositiveBalanceWallets(this);
    }
}
