/*
 * Saves the suspended progress of TransactionDetailsViewModel.resolveHeadline. On resumption it
 * stores the delivered value and calls the static method again with the view model and itself.
 */
package app.transaction.detail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HeadlineContinuation extends ContinuationImpl {
    public Object headlineState;
    public int label;
    public final TransactionDetailsViewModel this$0;

    public HeadlineContinuation(TransactionDetailsViewModel transactionDetailsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = transactionDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.headlineState = result;
        // The sign bit marks this continuation as resumed before the method is entered again.
        this.label |= Integer.MIN_VALUE;
        return TransactionDetailsViewModel.resolveHeadline(this.this$0, this);
    }
}
