/*
 * Resumption frame for AuthRepository2.requestAuthSession. invokeSuspend saves the result, sets
 * label's sign bit, and calls requestAuthSession with three nulls and this frame.
 */
package app.rates2;

public final class RateSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository2 owner;

    public RateSyncContinuation(AuthRepository2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.requestAuthSession(null, null, null, this);
    }
}
