/*
 * Resumption frame for TreasureHuntRepository.refreshChallenges. invokeSuspend records the
 * delivered result, sets label's sign bit, and calls refreshChallenges with this frame again.
 */
package app.rates2;

public final class VaultReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final app.rates2.TreasureHuntRepository owner;

    public VaultReadContinuation(app.rates2.TreasureHuntRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshChallenges(this);
    }
}
