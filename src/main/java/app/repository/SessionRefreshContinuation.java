package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ZenriRexRepositoryImpl.getLorlaTia.
public final class SessionRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ZenriRexRepositoryImpl refresher;

    public SessionRefreshContinuation(ZenriRexRepositoryImpl refresher, ContinuationImpl continuation) {
        super(continuation);
        this.refresher = refresher;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells getLorlaTia this call resumes its own frame, so it
        // continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return refresher.getLorlaTia(null, this);
    }
}
