package app.kyc2;

/**
 * Carries state and the result flags between calls into checkEddNonPepPending.
 */
public final class ResumeContinuation extends Uo.c_2 {
    public Object state;
    public int result;

    public final DashboardViewModel owner;

    public ResumeContinuation(DashboardViewModel dashboardViewModel, Uo.c_2 continuation) {
        super(continuation);
        this.owner = dashboardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored first so the re-entered call can read it.
        this.state = obj;
        // sign bit marks the call as a resumption
        this.result |= 0x80000000;
        return DashboardViewModel.checkEddNonPepPending(this.owner, this);
    }
}
