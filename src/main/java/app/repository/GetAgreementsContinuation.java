/*
 * Holds a suspended ConsentRepositoryImpl.getAgreements call; getAgreements takes only the
 * continuation, so invokeSuspend passes this object and nothing else when resuming.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAgreementsContinuation extends ContinuationImpl {
    /**
     * Step index; setting the sign bit keeps the step, so 2 becomes 0x80000002.
     */
    public int label;
    public final ConsentRepositoryImpl owner;
    public Object result;

    public GetAgreementsContinuation(ConsentRepositoryImpl consentRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = consentRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAgreements(this);
    }
}
