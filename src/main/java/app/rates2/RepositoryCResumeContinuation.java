/*
 * Resume object for ProfileRepositoryImpl.isUserProfileVerified; invokeSuspend saves the result
 * and calls that method again with this object.
 */
package app.rates2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCResumeContinuation extends ContinuationImpl {
    public Object result;
    public final ProfileRepositoryImpl repository;
    public int label;

    public RepositoryCResumeContinuation(ProfileRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the sign bit, so a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return repository.isUserProfileVerified(this);
    }
}
