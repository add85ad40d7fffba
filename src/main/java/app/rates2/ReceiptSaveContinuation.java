/*
 * Resumption frame for ConsentRepositoryImpl.getAgreement. invokeSuspend records the result, sets
 * the sign bit of label, and calls getAgreement with null and this frame again.
 */
package app.rates2;

public final class ReceiptSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ConsentRepositoryImpl owner;

    public ReceiptSaveContinuation(ConsentRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.getAgreement(null, this);
    }
}
