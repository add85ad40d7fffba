package app.exchange5;

public final class EmitContinuationFour extends Uo.c_2 {
    public Object result;
    public int label;
    public final ExchangePageFlow owner;

    public EmitContinuationFour(ExchangePageFlow owner, So.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells emit it is resuming, so the null value argument is expected.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
