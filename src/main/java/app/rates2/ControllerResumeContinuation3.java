/*
 * Resume object for TransactionSync.fetchWalletCryptoTransactions: invokeSuspend records the
 * result, flags label and calls the method again with this continuation.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerResumeContinuation3 extends ContinuationImpl {
    public Object result;
    public final TransactionSync owner;
    public int label;

    public ControllerResumeContinuation3(TransactionSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the existing label bits, so 0 becomes Integer.MIN_VALUE itself.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchWalletCryptoTransactions(this);
    }
}
