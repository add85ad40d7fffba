/*
 * Resume object for TransactionUseCase.fetchTransaction, which invokeSuspend re-enters with this
 * object after saving the incoming result.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public final TransactionUseCase owner;
    public int label;

    public ControllerResumeContinuation2(TransactionUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so a label of 2 becomes -2147483646 and its low bits are
        // kept.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchTransaction(this);
    }
}
