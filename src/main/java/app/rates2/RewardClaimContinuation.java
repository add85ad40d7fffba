/*
 * Resumption frame for ChallengeRepository.claimReward, with a public rewardData slot.
 * invokeSuspend stores the delivered result, sets label's sign bit, and re-enters claimReward with
 * null and this frame, returning its value.
 */
package app.rates2;

import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData;

public final class RewardClaimContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public ChallengeClaimRewardData rewardData;
    public final app.rates2.ChallengeRepository owner;

    public RewardClaimContinuation(app.rates2.ChallengeRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.claimReward(null, this);
    }
}
