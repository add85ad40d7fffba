/*
 * Suspended state for ProfileRepository.getProfileSections; invokeSuspend saves the resumed value,
 * sets the sign bit of label and calls getProfileSections again with null and this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetProfileSectionsContinuation extends ContinuationImpl {
    /**
     * Step index; 2 becomes 0x80000002 once resumed.
     */
    public int label;
    public final ProfileRepository owner;
    public Object result;

    public GetProfileSectionsContinuation(ProfileRepository profileRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getProfileSections(null, this);
    }
}
