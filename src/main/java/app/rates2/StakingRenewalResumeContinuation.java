/*
 * Resume object for StakingRepository.renewStaking, with a StakingRenewalData slot; invokeSuspend
 * saves the result and re-enters renewStaking with a null argument and this continuation.
 */
package app.rates2;

import com.jalronex.domain.entities.data.staking.StakingConfirmData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StakingRenewalResumeContinuation extends ContinuationImpl {
    public StakingConfirmData.StakingRenewalData renewal;
    public Object result;
    public final StakingRepository owner;
    public int label;

    public StakingRenewalResumeContinuation(StakingRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.renewStaking(null, this);
    }
}
