/*
 * Carries ConsentRemoteDataSourceImpl.postConsentsForUser across a suspension, with a consent
 * field beside label and result; invokeSuspend re-enters postConsentsForUser with three nulls and
 * this object.
 */
package app.repository;

import com.jalronex.domain.entities.network.consent.consent.NwConsentData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendConsentContinuation extends ContinuationImpl {
    /**
     * The re-entry passes null inputs, so the consent data can reach the resumed call only through
     * this field.
     */
    public NwConsentData consent;
    public int label;
    public final ConsentRemoteDataSourceImpl owner;
    public Object result;

    public SendConsentContinuation(ConsentRemoteDataSourceImpl consentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.postConsentsForUser(null, null, null, this);
    }
}
