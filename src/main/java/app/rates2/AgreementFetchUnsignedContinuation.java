/*
 * Resumption frame for ConsentRepositoryImpl.acceptAgreement. Its result, label and public slots
 * (agreementType, service, index, firstText, secondText) stay on the object between calls.
 * invokeSuspend re-enters acceptAgreement with null, 0 and this frame.
 */
package app.rates2;

import app.network.AgreementsService;
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AgreementFetchUnsignedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String firstText;
    public String secondText;
    public final app.rates2.ConsentRepositoryImpl owner;

    public AgreementFetchUnsignedContinuation(app.rates2.ConsentRepositoryImpl owner,
                                              ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    public NwAgreementsUnsignedResponse.AgreementType agreementType;
    public AgreementsService service;
    public int index;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // OR-ing in bit 31 keeps the lower label bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.acceptAgreement(null, 0, this);
    }
}
