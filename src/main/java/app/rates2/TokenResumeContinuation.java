/*
 * Resume object for FiatWalletRepositoryImpl.getFiatWithdrawIban, with an IbanCache slot and three
 * String slots; invokeSuspend saves the result and re-enters the method with null, null, false and
 * this continuation.
 */
package app.rates2;

import app.state4.IbanCache;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenResumeContinuation extends ContinuationImpl {
    public IbanCache config;
    public Object result;
    public int label;
    public final FiatWalletRepositoryImpl owner;
    public String key;
    public String userId;
    public String token;

    public TokenResumeContinuation(FiatWalletRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.getFiatWithdrawIban(null, null, false, this);
    }
}
