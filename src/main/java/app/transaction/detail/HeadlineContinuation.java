package app.transaction.detail;

public final class HeadlineContinuation extends Uo.c_2 {
    public Object headlineState;
    public int label;
    public final TransactionDetailsViewModel this$0;

    public HeadlineContinuation(TransactionDetailsViewModel transactionDetailsViewModel, Uo.c_2 continuation) {
        super(continuation);
        this.this$0 = transactionDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value before re-entering resolveHeadline.
        this.headlineState = result;
        // The sign bit marks the label so that resolveHeadline treats this as a resume of this
        // same continuation.
        this.label |= Integer.MIN_VALUE;
        return TransactionDetailsViewModel.resolveHeadline(this.this$0, this);
    }
}
