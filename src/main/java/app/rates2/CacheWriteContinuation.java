/*
 * Resumption frame for TransferRepository.requestTransferOtp. invokeSuspend saves the delivered
 * result, sets label's sign bit, and calls requestTransferOtp with this frame, returning whatever
 * it returns.
 */
package app.rates2;

public final class CacheWriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TransferRepository owner;

    public CacheWriteContinuation(TransferRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestTransferOtp(this);
    }
}
