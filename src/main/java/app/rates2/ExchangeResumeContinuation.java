/*
 * Resume object for ProfileRepositoryImpl.uploadTaxesDocuments, with fields for three strings and
 * a HelpCenterRepository; invokeSuspend re-enters the method with null for both arguments and this
 * continuation.
 */
package app.rates2;

import app.repository.HelpCenterRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExchangeResumeContinuation extends ContinuationImpl {
    public int label;
    public String token;
    public String userId;
    public String key;
    public Object result;
    public final ProfileRepositoryImpl owner;
    public HelpCenterRepository session;

    public ExchangeResumeContinuation(ProfileRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.uploadTaxesDocuments(null, null, this);
    }
}
