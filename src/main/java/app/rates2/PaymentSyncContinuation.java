/*
 * Resumption frame for AuthRepository2.requestOtp. invokeSuspend records the delivered result,
 * sets label's sign bit, and calls requestOtp with null and this frame.
 */
package app.rates2;

public final class PaymentSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository2 owner;

    public PaymentSyncContinuation(AuthRepository2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestOtp(null, this);
    }
}
