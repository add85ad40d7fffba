package app.exchange5;

public final class EmitContinuationThree extends Uo.c_2 {
    public Object result;
    public int label;
    public final ExchangePageFlow owner;

    public EmitContinuationThree(ExchangePageFlow owner, So.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption; emit is called with null and restores state from this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
