/*
 * Resumption frame for TreasureHuntRepository.forceRefreshChallenges. invokeSuspend stores the
 * delivered result, sets label's sign bit, and re-enters forceRefreshChallenges with this frame,
 * returning what it returns.
 */
package app.rates2;

public final class SessionOpenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final app.rates2.TreasureHuntRepository owner;

    public SessionOpenContinuation(app.rates2.TreasureHuntRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.forceRefreshChallenges(this);
    }
}
