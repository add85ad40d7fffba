/*
 * Resume object for ProfileRepositoryImpl.sendPoaToken; the incoming result is stored and the
 * method re-entered with this continuation.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryFlagResumeContinuation extends ContinuationImpl {
    public Object result;
    public final ProfileRepositoryImpl repository;
    public int label;

    public RepositoryFlagResumeContinuation(ProfileRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The existing low bits stay, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return repository.sendPoaToken(this);
    }
}
