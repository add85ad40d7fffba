/*
 * Resumption frame for TransferRepository.createTransfer. invokeSuspend stores the result, sets
 * the sign bit of label, and re-enters createTransfer with null and this frame.
 */
package app.rates2;

public final class CacheReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TransferRepository owner;

    public CacheReadContinuation(TransferRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createTransfer(null, this);
    }
}
