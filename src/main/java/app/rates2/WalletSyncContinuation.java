/*
 * Continuation for StakingRepository.fetchStakingMeta. On resume it records the value in result,
 * flags label and calls fetchStakingMeta again with itself; text and value are public slots this
 * class does not use.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletSyncContinuation extends ContinuationImpl {

    public int label;
    public final StakingRepository repository;
    public Object result;
    public String text;
    public Object value;

    public WalletSyncContinuation(StakingRepository stakingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = stakingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchStakingMeta(null, this);
    }
}
