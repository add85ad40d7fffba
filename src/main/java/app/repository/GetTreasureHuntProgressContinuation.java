/*
 * Suspended state for TreasureHuntRepository.getTreasureHuntProgress; invokeSuspend saves the
 * resumed value and re-enters getTreasureHuntProgress with a null first argument and this
 * continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTreasureHuntProgressContinuation extends ContinuationImpl {
    /**
     * Step index; after a resumption, 2 reads as 0x80000002 with the same low bits.
     */
    public int label;
    public final TreasureHuntRepository owner;
    public Object result;

    public GetTreasureHuntProgressContinuation(TreasureHuntRepository treasureHuntRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = treasureHuntRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getTreasureHuntProgress(null, this);
    }
}
