/*
 * Resumption frame for TreasureHuntRepository.loadStatus, with public marker, index and mutex
 * slots. invokeSuspend records the result, sets label's sign bit, and calls loadStatus with this
 * frame, returning its value.
 */
package app.rates2;

public final class VaultWriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int marker;
    public int index;
    public Object result;
    public int label;
    public kotlinx.coroutines.sync.Mutex mutex;
    public final app.rates2.TreasureHuntRepository owner;

    public VaultWriteContinuation(app.rates2.TreasureHuntRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.loadStatus(this);
    }
}
