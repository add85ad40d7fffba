package app.rates2;

public final class LimitCheckContinuation extends Uo.c_2 {
    public Object result;
    public int label;
    public boolean force;
    public Mq.a_2 mutex;
    public int marker;
    public int index;
    public final app.rates2.FeatureToggleRepository owner;

    public LimitCheckContinuation(app.rates2.FeatureToggleRepository owner, Uo.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit; the call passes false directly, and the force field is not read
        // here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncToggles(false, this);
    }
}
