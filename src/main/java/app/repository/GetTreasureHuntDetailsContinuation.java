/*
 * Holds a suspended TreasureHuntRepository.getTreasureHuntDetails call; on resumption
 * invokeSuspend records the value, flags label and calls getTreasureHuntDetails with two nulls and
 * this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTreasureHuntDetailsContinuation extends ContinuationImpl {
    public int label;
    /**
     * Repository whose getTreasureHuntDetails is re-entered; fixed at construction.
     */
    public final TreasureHuntRepository owner;
    public Object result;

    public GetTreasureHuntDetailsContinuation(TreasureHuntRepository treasureHuntRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = treasureHuntRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // Both inputs are null here; nothing in this class keeps them.
        return this.owner.getTreasureHuntDetails(null, null, this);
    }
}
