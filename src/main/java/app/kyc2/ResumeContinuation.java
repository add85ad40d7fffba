/*
 * Continuation for the view model's suspending checkEddNonPepPending call. When resumed, it stores
 * the result and calls that method again with itself.
 */
package app.kyc2;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object state;
    public int result;

    public final DashboardViewModel owner;

    public ResumeContinuation(DashboardViewModel dashboardViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = dashboardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept in state, where checkEddNonPepPending can read it when it is
        // re-entered.
        this.state = obj;
        // sign bit marks the call as a resumption
        this.result |= 0x80000000;
        // Passing this continuation, not a new one, lets the method continue from its saved
        // position rather than start over.
        return this.owner.checkEddNonPepPending(this);
    }
}
