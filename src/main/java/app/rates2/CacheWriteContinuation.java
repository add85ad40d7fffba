package app.rates2;

public final class CacheWriteContinuation extends Uo.c_2 {
    public Object result;
    public int label;
    public final TransferRepository owner;

    public CacheWriteContinuation(TransferRepository owner, Uo.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added to label; 1 becomes 0x80000001, the rest unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestTransferOtp(this);
    }
}
