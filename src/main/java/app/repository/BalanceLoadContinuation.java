/*
 * Saved frame that lets a suspended FeatureToggleRemoteSource.fetchFeatureToggles call continue:
 * invokeSuspend stores the delivered value and calls fetchFeatureToggles again with a null
 * argument and itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of FeatureToggleRemoteSource.fetchFeatureToggles.
public final class BalanceLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeatureToggleRemoteSource balanceCalculator;

    public BalanceLoadContinuation(FeatureToggleRemoteSource balanceCalculator, ContinuationImpl continuation) {
        super(continuation);
        this.balanceCalculator = balanceCalculator;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return balanceCalculator.fetchFeatureToggles(null, this);
    }
}
