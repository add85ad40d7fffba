/*
 * Resume object for FiatWalletRepositoryImpl.getFiatWalletState: invokeSuspend stores the incoming
 * result and calls that method again, passing null and this object as its continuation.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerResumeContinuation extends ContinuationImpl {
    public Object result;
    public final FiatWalletRepositoryImpl owner;
    public int label;

    public ControllerResumeContinuation(FiatWalletRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.getFiatWalletState(null, this);
    }
}
