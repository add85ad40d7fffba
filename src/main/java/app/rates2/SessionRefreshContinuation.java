/*
 * Resumption frame for AuthRepository2.checkLivenessToken. invokeSuspend records the result, sets
 * the sign bit of label, and calls checkLivenessToken with this frame again.
 */
package app.rates2;

public final class SessionRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository2 owner;

    public SessionRefreshContinuation(AuthRepository2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.checkLivenessToken(this);
    }
}
