/*
 * Resumption frame for ChallengeRepository.fetchAndCacheChallenges. invokeSuspend stores the
 * delivered result, sets the sign bit of label, calls that method again with this frame and
 * returns its value; the state field is not read here.
 */
package app.rates2;

import app.state4.NullableStateHolder;

public final class AccountLinkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final app.rates2.ChallengeRepository owner;

    public AccountLinkContinuation(app.rates2.ChallengeRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    public NullableStateHolder state;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchAndCacheChallenges(this);
    }
}
