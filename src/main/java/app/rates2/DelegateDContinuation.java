package app.rates2;

public final class DelegateDContinuation extends Uo.c_2 {
    public final ConsentRepositoryImpl service;
    public Object result;
    public int stateBits;

    public DelegateDContinuation(ConsentRepositoryImpl service, So.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit tells syncConsents that this frame is being resumed, not freshly created.
        this.stateBits |= Integer.MIN_VALUE;
        return service.syncConsents(this);
    }
}
