package app.exchange5;

public final class EmitContinuationOne extends Uo.c_2 {
    public Object result;
    public int label;
    public final ExchangePageFlow owner;

    public EmitContinuationOne(ExchangePageFlow owner, So.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption; the low bits keep the state index.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
