/*
 * Resumption frame for ConsentRepositoryImpl.fetchAgreement. invokeSuspend records the result,
 * sets the sign bit of label, and re-enters fetchAgreement with null and this frame.
 */
package app.rates2;

public final class BalanceSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ConsentRepositoryImpl owner;

    public BalanceSaveContinuation(ConsentRepositoryImpl owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAgreement(null, this);
    }
}
