/*
 * Resume frame for MetaRepository.getServerStatus. invokeSuspend stores the resumed value, sets
 * the label's sign bit to signal re-entry, and hands this frame back to getServerStatus.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoFContinuation extends ContinuationImpl {

    public final MetaRepository repository;
    public int label;
    public Object result;

    public RepoFContinuation(MetaRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return repository.getServerStatus(this);
    }
}
