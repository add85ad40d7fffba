/*
 * Continuation for ReferralProgramRepository.getReferralProgram. On resume it stores the value in
 * result, flags label and calls getReferralProgram again with itself, so the method continues
 * where it stopped; the constructor requires a ContinuationImpl as the outer continuation.
 */
package app.rates2;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransactionLoadContinuation extends ContinuationImpl {

    public int counter;
    public final ReferralProgramRepository repository;
    public Object result;
    public int label;
    public Mutex lock;

    public TransactionLoadContinuation(ReferralProgramRepository referralProgramRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = referralProgramRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getReferralProgram(this);
    }
}
