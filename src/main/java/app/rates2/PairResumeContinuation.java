/*
 * Resume object for StakingRepository.refreshStakingAndOperations, with an Object slot and a Pair
 * slot; invokeSuspend stores its argument as result and re-enters the method with two null
 * arguments.
 */
package app.rates2;

import kotlin.Pair;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairResumeContinuation extends ContinuationImpl {
    public Object value;
    public Pair pair;
    public Object result;
    public final StakingRepository owner;
    public int label;

    public PairResumeContinuation(StakingRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only the sign bit is set, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.refreshStakingAndOperations(null, null, this);
    }
}
