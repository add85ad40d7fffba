/*
 * Holds the suspended state of isFiatFeeVisible on a TransactionDetailsViewModel. When it is
 * resumed, it stores the delivered value and calls that same method again, passing itself.
 */
package app.transaction.detail;

public final class FiatFeeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object fiatFeeShown;
    public int label;
    public final TransactionDetailsViewModel this$0;

    public FiatFeeContinuation(TransactionDetailsViewModel transactionDetailsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = transactionDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.fiatFeeShown = result;
        // Setting the sign bit lets the re-entered method tell a resumption apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isFiatFeeVisible(this);
    }
}
