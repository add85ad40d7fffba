/*
 * Resume object for ProfileRepositoryImpl.sendPoaTokenLegacy; invokeSuspend records the result,
 * then hands this object back to that method.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryResumeContinuation extends ContinuationImpl {
    public Object result;
    public final ProfileRepositoryImpl repository;
    public int label;

    public RepositoryResumeContinuation(ProfileRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return repository.sendPoaTokenLegacy(this);
    }
}
