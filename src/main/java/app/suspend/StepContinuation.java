package app.suspend;

public final class StepContinuation extends Uo.c_2 {
    public Object result;
    public int label;
    public final SuspendStep owner;

    public StepContinuation(SuspendStep owner, Uo.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption so run restores its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
