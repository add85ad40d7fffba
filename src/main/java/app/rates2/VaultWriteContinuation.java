package app.rates2;

public final class VaultWriteContinuation extends Uo.c_2 {
    public int marker;
    public int index;
    public Object result;
    public int label;
    public Mq.a_2 mutex;
    public final app.rates2.TreasureHuntRepository owner;

    public VaultWriteContinuation(app.rates2.TreasureHuntRepository owner, Uo.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets label's sign bit with the low bits kept; marker, index and mutex are never assigned
        // by this class.
        this.label |= Integer.MIN_VALUE;
        return owner.loadStatus(this);
    }
}
