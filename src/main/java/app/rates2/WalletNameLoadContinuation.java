/*
 * Continuation for StakingRepository.claimStaking. Resuming stores the value in result, flags
 * label and calls claimStaking again with itself, so the method resumes from where it suspended.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletNameLoadContinuation extends ContinuationImpl {

    public int label;
    public final StakingRepository repository;
    public Object result;
    public String text;

    public WalletNameLoadContinuation(StakingRepository stakingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = stakingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.claimStaking(null, this);
    }
}
