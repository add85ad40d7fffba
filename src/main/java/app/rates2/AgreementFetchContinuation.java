/*
 * Resumption frame for ChallengeRepository.activateChallenge. invokeSuspend records the incoming
 * result, sets the sign bit of label, and calls activateChallenge again with null as the first
 * argument and this frame as the second.
 */
package app.rates2;

public final class AgreementFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final app.rates2.ChallengeRepository owner;

    public AgreementFetchContinuation(app.rates2.ChallengeRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.activateChallenge(null, this);
    }
}
