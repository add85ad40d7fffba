package app.rates2;

public final class StreamCollectContinuation extends Uo.c_2 {
    public Object result;
    public int label;
    public final Gq.j_2 owner;

    public StreamCollectContinuation(Gq.j_2 owner, So.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the top bit, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
