/*
 * Resume object for FiatWalletRepositoryImpl.getFiatWithdrawIbans, with a String key slot;
 * invokeSuspend re-enters that method with null, false and this continuation.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringFlagResumeContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public final FiatWalletRepositoryImpl owner;
    public int label;

    public StringFlagResumeContinuation(FiatWalletRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.getFiatWithdrawIbans(null, false, this);
    }
}
