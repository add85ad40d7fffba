/*
 * Carries ConsentRepositoryImpl.getAgreementsContent across a suspension; invokeSuspend saves the
 * resumed value, flags label and calls getAgreementsContent again with null and this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAgreementsContentContinuation extends ContinuationImpl {
    public int label;
    /**
     * Repository whose getAgreementsContent is re-entered; set once in the constructor.
     */
    public final ConsentRepositoryImpl owner;
    public Object result;

    public GetAgreementsContentContinuation(ConsentRepositoryImpl consentRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consentRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAgreementsContent(null, this);
    }
}
