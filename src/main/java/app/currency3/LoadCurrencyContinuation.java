/*
 * Keeps the paused state of ChallengeRepository.loadCurrency: its caller's continuation, the
 * resumed result and the label of the resume point.
 */
package app.currency3;

import app.coroutines.impl.ContinuationImpl;

public final class LoadCurrencyContinuation extends ContinuationImpl {
    public final ChallengeRepository repository;
    public Object result;
    public int label;

    public LoadCurrencyContinuation(ChallengeRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption before loadCurrency is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadCurrency(this);
    }
}
