/*
 * Resume frame for MetaRepository.getTokenQuote. invokeSuspend keeps the resumed value, sets the
 * sign bit of label so the call counts as a resume, and re-enters getTokenQuote with this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoHContinuation extends ContinuationImpl {

    public final MetaRepository repository;
    public int label;
    public Object result;

    public RepoHContinuation(MetaRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return repository.getTokenQuote(null, this);
    }
}
