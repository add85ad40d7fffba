package app.exchange5;

public final class EmitContinuationTwo extends Uo.c_2 {
    public Object result;
    public int label;
    public final ExchangePageFlow owner;

    public EmitContinuationTwo(ExchangePageFlow owner, So.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags re-entry into emit, which gets null and reads its state from here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
