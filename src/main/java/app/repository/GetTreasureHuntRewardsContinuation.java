/*
 * Carries TreasureHuntRepository.getCaughtTreasureHoopsRewards across a suspension, despite the
 * class name; invokeSuspend stores the resumed value and calls that method with null and this
 * object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTreasureHuntRewardsContinuation extends ContinuationImpl {
    public int label;
    public final TreasureHuntRepository owner;
    /**
     * Value passed to invokeSuspend, set before the owner method runs again.
     */
    public Object result;

    public GetTreasureHuntRewardsContinuation(TreasureHuntRepository treasureHuntRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = treasureHuntRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCaughtTreasureHoopsRewards(null, this);
    }
}
