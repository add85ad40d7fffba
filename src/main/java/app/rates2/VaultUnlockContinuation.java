/*
 * Resumption frame for TreasureHuntRepository.loadChallenges, with public force, mutex, marker and
 * index slots. invokeSuspend stores the result, sets the sign bit of label, and calls
 * loadChallenges with false, not the stored force value, plus this frame.
 */
package app.rates2;

public final class VaultUnlockContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean force;
    public kotlinx.coroutines.sync.Mutex mutex;
    public Object result;
    public int label;
    public int marker;
    public int index;
    public final app.rates2.TreasureHuntRepository owner;

    public VaultUnlockContinuation(app.rates2.TreasureHuntRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.loadChallenges(false, this);
    }
}
